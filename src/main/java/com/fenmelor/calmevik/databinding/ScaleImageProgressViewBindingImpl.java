/*
 * Concrete binding for scale_image_progress_view with no variables or observable fields. The
 * public constructor maps the view tree into an array, with the root at index 0 and the two ids in
 * sViewsWithIds at 1 and 2, then hands those slots to the superclass fields. Its only state is
 * mDirtyFlags, guarded by this. invalidateAll marks it dirty and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenmelor.calmevik.R;

public class ScaleImageProgressViewBindingImpl extends ScaleImageProgressViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: slot 1 is read as
        // CircleProgress and slot 2 as ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circle_progress, 1);
        sViewsWithIds.put(R.id.iv_over, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;

    public ScaleImageProgressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScaleImageProgressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenmelor.calmevik.ui.sleephelp.widget.CircleProgress) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until executeBindings runs
        // and resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every variable id is reported as set, yet nothing is stored and no flag changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
