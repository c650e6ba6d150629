/*
 * Concrete binding for activity_ai_chat_copy that records pending work in a bitmask. setVm,
 * setOnClick, a change in the model's loadingText field and invalidateAll each set their own bit
 * and request a rebind. executeBindings later takes and clears the mask under the lock and
 * reapplies only what is dirty: the click handler on five views and the loadingText string in
 * tvState.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityAiChatCopyBindingImpl extends ActivityAiChatCopyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 12 of the bindings array. Slots 0 to 5 are filled from views
        // found by their layout tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speak_view, 6);
        sViewsWithIds.put(R.id.iv_connecting, 7);
        sViewsWithIds.put(R.id.iv_listening, 8);
        sViewsWithIds.put(R.id.iv_thinking, 9);
        sViewsWithIds.put(R.id.iv_pause, 10);
        sViewsWithIds.put(R.id.iv_speak, 11);
        sViewsWithIds.put(R.id.wave_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiChatCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAiChatCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches: only vm.loadingText, under
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.calmevik.galaxy.ui.aichat.SqueezeCircleView) bindings[7]
            , (com.calmevik.galaxy.ui.aichat.ListenView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.calmevik.galaxy.ui.aichat.SpeakWaveView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.calmevik.galaxy.ui.aichat.ListenWaveView) bindings[12]
            );
        // Views located by tag during mapBindings have their tag reset to null once found.
        this.ivClose.setTag(null);
        this.ivRecord.setTag(null);
        this.ivRecordState.setTag(null);
        this.ivRobotSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvState.setTag(null);
        // setRootTag marks the root with this binding, and invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Bit 0x8 lies in both masks that executeBindings
                // tests (0xb and 0xc), so a full invalidation reapplies text and listeners. It
                // also replaces the all-ones value the field initializer sets just before the
                // constructor body runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout lacks that variable. The
        // same ids, 63 and 38, go to notifyPropertyChanged in the setters.
        if (63 == variableId) {
            setVm((com.calmevik.galaxy.ui.aichat.AIChatViewModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.galaxy.ui.aichat.AIChatViewModel Vm) {
        // Only the flag update is guarded by the lock; the field itself is written outside it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 being registered only with vm.loadingText in
                // executeBindings.
                return onChangeVmLoadingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadingText(androidx.databinding.ObservableField<java.lang.String> VmLoadingText, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and triggers no
        // rebind.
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
        synchronized(this) {
            // Copy-and-clear under the lock, so a setter that runs during binding sets its bit
            // again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.ui.aichat.AIChatViewModel vm = mVm;
        java.lang.String vmLoadingTextGet = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        androidx.databinding.ObservableField<java.lang.String> vmLoadingText = null;

        // 0xb is 0x1, 0x2 and 0x8 combined: the text is recomputed when loadingText changed, when
        // vm was replaced or on full invalidation. After setOnClick alone the mask is 0x4, and 0x4
        // & 0xb is 0, so the text is left untouched.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.loadingText
                    vmLoadingText = vm.loadingText;
                }
                // Called even with null, so the field of a previous or removed model stops being
                // observed.
                updateRegistration(0, vmLoadingText);


                if (vmLoadingText != null) {
                    // read vm.loadingText.get()
                    vmLoadingTextGet = vmLoadingText.get();
                }
        }
        // 0xc covers a new click handler or a full invalidation; 0x4 & 0xc is 0x4, so setOnClick
        // alone still reaches this block.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null onClick clears the listeners on all five views.
            this.ivClose.setOnClickListener(onClick);
            this.ivRecord.setOnClickListener(onClick);
            this.ivRecordState.setOnClickListener(onClick);
            this.ivRobotSetting.setOnClickListener(onClick);
            this.tvState.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // vmLoadingTextGet stays null when vm or its loadingText is null, and that null is
            // passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, vmLoadingTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loadingText
        flag 1 (0x2L): vm
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
