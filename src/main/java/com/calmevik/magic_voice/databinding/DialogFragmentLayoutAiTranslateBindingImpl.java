/*
 * Concrete binding for the translate dialog layout, which has no variables and no observed data.
 * The constructor maps three view slots: the root frame, an unnamed shadow container, and the
 * included layout, which is wrapped in its own binding. invalidateAll and executeBindings still
 * run the usual dirty-flag cycle, but executeBindings only clears the flag and changes no view.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

public class DialogFragmentLayoutAiTranslateBindingImpl extends DialogFragmentLayoutAiTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The included layout sits at index 2; indexes 0 and 1 are the root frame and the shadow
        // container found by tag.
        sViewsWithIds.put(R.id.include, 2);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView1;

    public DialogFragmentLayoutAiTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFragmentLayoutAiTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested binding is created only if slot 2 was found; otherwise the include field is
        // null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (bindings[2] != null) ? com.calmevik.magic_voice.databinding.LayoutUsageVideoShowBinding.bind((View) bindings[2]) : null
            );
        this.flBg.setTag(null);
        this.mboundView1 = (com.lihang.ShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending full bind; it is cleared without any view update.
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
        // No variables exist in this layout, yet every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag lets hasPendingBindings report false after the scheduled rebind runs.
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
