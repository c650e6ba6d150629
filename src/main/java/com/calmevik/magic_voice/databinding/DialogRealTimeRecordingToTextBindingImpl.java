/*
 * Concrete data binding for the real-time recording-to-text dialog: it maps the inflated views
 * into the base class's fields and keeps the language label in step with the view model.
 * mapBindings fills a 13-slot array. Slot 0 is the root, slot 1 is the language text view, which
 * is found through its binding tag rather than its id, and slots 2 to 12 are the views listed in
 * sViewsWithIds. Changes are recorded as bits in mDirtyFlags, and executeBindings later consumes
 * them. A bit is set for a new view model (0x2), a changed language LiveData (0x1) or a full
 * invalidation (0x4). Every change re-reads vm.languageName and sets the label text.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class DialogRealTimeRecordingToTextBindingImpl extends DialogRealTimeRecordingToTextBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing to bind recursively.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the slot numbers must match the indexes
     * read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 2);
        sViewsWithIds.put(R.id.constraint, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.scroll_layout, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.waveView, 7);
        sViewsWithIds.put(R.id.shadow_option, 8);
        sViewsWithIds.put(R.id.tv_timer, 9);
        sViewsWithIds.put(R.id.ll_control, 10);
        sViewsWithIds.put(R.id.iv_recording, 11);
        sViewsWithIds.put(R.id.iv_complete, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogRealTimeRecordingToTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: root plus the tagged label plus the 11 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRealTimeRecordingToTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, which is why the indexes
        // jump around.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.calmevik.magic_voice.widget.WaveView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the binding tags that mapBindings relied on stops them from being mistaken for
        // unbound views later.
        this.mboundView0.setTag(null);
        this.txtLanguage.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding and bind can find
        // it again from that view.
        setRootTag(root);
        // Forces a first binding pass so the label reflects the model as soon as it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 alone already satisfies the 0x7 test in
                // executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy) variable);
        }
        else {
            // Returns false for variables this layout does not declare, so callers can tell the
            // value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read languageName from the new model and re-register
            // the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners observing this binding's vm property, separately from the view
        // refresh requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered for vm.languageName in executeBindings, so its
                // changes arrive here.
                return onChangeVmLanguageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLanguageName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLanguageName, int fieldId) {
        // Only a whole-value notification (BR._all) marks the label dirty; other field ids report
        // no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLanguageNameGetValue = null;
        com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLanguageName = null;

        // Example: setVm alone gives 0x2, a LiveData update gives 0x1 and invalidateAll gives 0x4;
        // each makes 0x7 non-zero and recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.languageName
                    vmLanguageName = vm.languageName;
                }
                // Replaces any previous observer in slot 0, including with null when there is no
                // model, so a stale LiveData no longer triggers updates.
                updateLiveDataRegistration(0, vmLanguageName);


                if (vmLanguageName != null) {
                    // read vm.languageName.getValue()
                    vmLanguageNameGetValue = vmLanguageName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or a null LiveData value, the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguage, vmLanguageNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.languageName
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
