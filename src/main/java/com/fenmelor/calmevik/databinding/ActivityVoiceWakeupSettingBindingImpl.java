/*
 * Concrete binding for the voice wakeup settings layout. It maps the root LinearLayoutCompat and
 * seven views found by id, but observes no fields and binds no variables. invalidateAll and
 * executeBindings only set and clear a single dirty bit, so a binding pass changes no view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityVoiceWakeupSettingBindingImpl extends ActivityVoiceWakeupSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 7; slot 0 is the root, so mapBindings below uses 8 slots.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.switch_voice_wakeup, 3);
        sViewsWithIds.put(R.id.cl_background, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.switch_background_voice_wakeup, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityVoiceWakeupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceWakeupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which handles none; each cast assumes its slot
        // holds the declared view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[3]
            , (com.calmevik.common.widget.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Only the root is found by tag, so only its tag is cleared before linking the root to
        // this binding.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings reports true from here until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing, since this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is updated in a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
