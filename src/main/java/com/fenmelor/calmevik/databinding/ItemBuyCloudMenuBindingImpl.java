/*
 * Concrete binding for item_buy_cloud_menu that finds the layout's views by id and stores them in
 * the base class fields. It declares no variables, so a bind pass only clears its dirty bits. The
 * public constructor maps views into an eight-slot array, with the root in slot 0 and slots 1 to 7
 * taken from the id table, and the private constructor casts each slot to its field type. A long
 * of dirty bits, guarded by synchronizing on the binding, tracks pending work. invalidateAll sets
 * it and asks for a rebind, executeBindings resets it to zero, and hasPendingBindings reports
 * whether it is non-zero.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemBuyCloudMenuBindingImpl extends ItemBuyCloudMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the indices the private constructor reads. For example,
        // tv_price goes to slot 4 and ends up in tvPrice, so changing one side alone would cast
        // the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_use_time, 1);
        sViewsWithIds.put(R.id.layout_price, 2);
        sViewsWithIds.put(R.id.tv_coin_type, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_year, 5);
        sViewsWithIds.put(R.id.tv_old_price, 6);
        sViewsWithIds.put(R.id.tv_discount, 7);
    }

    public ItemBuyCloudMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: one for the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBuyCloudMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root is the item FrameLayout in slot 0. setRootTag then stores this binding on the
        // root view, so a later bind call on that view can find it.
        this.llItem.setTag(null);
        setRootTag(root);
        // Every binding is marked dirty at construction, so one bind pass runs before the row is
        // first shown.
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
        // This layout has no variables, and the method returns true for any variableId without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the bits to zero here makes hasPendingBindings return false after a pass. No
        // view is written because there is nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
