/*
 * Concrete data-binding class for the connected-device list item layout. The constructor has
 * mapBindings walk the inflated tree into an 18-slot array: sViewsWithIds places each view that
 * has an id at its index, and the root goes in slot 0. It then passes those slots to the parent
 * constructor in the order that constructor declares. The layout has no variables and no observed
 * fields, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears,
 * each under this object's lock.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ItemConnectedUserDeviceBindingImpl extends ItemConnectedUserDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 0 is left out because mapBindings puts the root there, and each view is read back
        // from the slot it gets here; for example content goes to slot 1, which becomes the
        // CardView argument below.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.iv_device_image, 2);
        sViewsWithIds.put(R.id.ll_battery_show, 3);
        sViewsWithIds.put(R.id.iv_left_battery, 4);
        sViewsWithIds.put(R.id.tv_left_battery, 5);
        sViewsWithIds.put(R.id.iv_right_battery, 6);
        sViewsWithIds.put(R.id.tv_right_battery, 7);
        sViewsWithIds.put(R.id.iv_center_battery, 8);
        sViewsWithIds.put(R.id.tv_center_battery, 9);
        sViewsWithIds.put(R.id.tv_device_name, 10);
        sViewsWithIds.put(R.id.ll_connect_state, 11);
        sViewsWithIds.put(R.id.iv_syncing, 12);
        sViewsWithIds.put(R.id.view_state, 13);
        sViewsWithIds.put(R.id.tv_connect_state_text, 14);
        sViewsWithIds.put(R.id.iv_find_device, 15);
        sViewsWithIds.put(R.id.right, 16);
        sViewsWithIds.put(R.id.iv_delete, 17);
    }

    public ItemConnectedUserDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, one more than the highest index in the table (17), so every
        // mapped view has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemConnectedUserDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, so changing an index here or in the table either
        // passes the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            );
        // Clears the tag that mapBindings used to find the root view, and setRootTag then records
        // this binding on that root.
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, and any non-zero value means a rebind is pending.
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
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent constructor was given a local field
        // count of 0), so no field change can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so a pass only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
