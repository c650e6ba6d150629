/*
 * Maps the item_hit_adapter root into a one-slot array, keeps it as a LinearLayoutCompat, and
 * tracks one dirty bit under synchronized(this). With no variables and no expressions, a binding
 * pass only clears that bit.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHitAdapterBindingImpl extends ItemHitAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means that no views are picked out by id and only the root slot is
        // mapped.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayoutCompat mboundView0;

    public ItemHitAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, and it holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHitAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, root, 0
            );
        // Slot 0 is always the root, and for this layout the root must be a LinearLayoutCompat.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, the full-invalidation bit from the mapping below.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit under the lock is all that a binding pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
