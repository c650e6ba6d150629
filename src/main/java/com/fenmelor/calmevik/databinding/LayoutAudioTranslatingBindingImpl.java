/*
 * Tracks what changed in a bit mask and pushes only the affected values into the audio-translating
 * views. The setters and the LiveData change callback each OR one bit into mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears the mask, re-registers
 * the observer on vm.ttsIsOpen, and updates the click listeners and the speaker icon as the bits
 * demand. The constructor must end with invalidateAll so the first pass sets every view.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class LayoutAudioTranslatingBindingImpl extends LayoutAudioTranslatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three id-only views get fixed slots 5, 6 and 7 in the 8-slot array built by
        // mapBindings; slots 0 to 4 hold the other views the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_timer, 5);
        sViewsWithIds.put(R.id.ll_audio_play, 6);
        sViewsWithIds.put(R.id.tv_speaker, 7);
    }

    public LayoutAudioTranslatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an 8-slot array before delegating to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAudioTranslatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one watched value, vm.ttsIsOpen as local field 0; the slots are cast in the
        // order the parent constructor declares its views.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags these views carried for mapping, since the binding now holds direct
        // references.
        this.flBottom.setTag(null);
        this.ivAudioPlay.setTag(null);
        this.ivSpeaker.setTag(null);
        this.shadowSwitchVoice.setTag(null);
        this.shadowTimer.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings treats every value as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any pending bits with 0x8, which both the
                // 0xb and 0xc masks include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 63 goes to setVm and 38 to setOnClick; any other id changes nothing
     * and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.translate.TranslateViewModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.ui.translate.TranslateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 marks vm; after setVm alone the mask is 0x2, which passes the 0xb test but
            // not 0xc, so only the speaker state is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Flag 0x4 marks onClick; a mask of 0x4 passes only the 0xc test, so the listeners are
            // reassigned and the LiveData is not touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed value; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTtsIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTtsIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTtsIsOpen, int fieldId) {
        // Only fieldId 0 sets flag 0x1; other field ids are ignored and return false.
        if (fieldId == 0) {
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
        // Copies and zeroes the mask under the lock, so bits a setter adds during this pass stay
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmTtsIsOpenGetValue = null;
        com.fenmelor.calmevik.ui.translate.TranslateViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTtsIsOpen = null;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0xb is 0x1 | 0x2 | 0x8: a new LiveData value, a new vm, or a full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.ttsIsOpen
                    vmTtsIsOpen = vm.ttsIsOpen;
                }
                // Runs even when vm is null, so the watched slot always follows the current vm's
                // LiveData, or nothing.
                updateLiveDataRegistration(0, vmTtsIsOpen);


                if (vmTtsIsOpen != null) {
                    // read vm.ttsIsOpen.getValue()
                    vmTtsIsOpenGetValue = vmTtsIsOpen.getValue();
                }
        }
        // 0xc is 0x4 | 0x8; the same listener, possibly null, is set on all three clickable views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivAudioPlay.setOnClickListener(onClick);
            this.shadowSwitchVoice.setOnClickListener(onClick);
            this.shadowTimer.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // safeUnbox turns a null from a missing vm, LiveData or value into false before it is
            // passed on.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivSpeaker, androidx.databinding.ViewDataBinding.safeUnbox(vmTtsIsOpenGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ttsIsOpen
        flag 1 (0x2L): vm
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
