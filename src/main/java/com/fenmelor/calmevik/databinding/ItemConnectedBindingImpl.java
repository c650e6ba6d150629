/*
 * Concrete binding for item_connected that locates its views once through mapBindings and then has
 * nothing left to bind, as it declares no variables or observed fields. The public constructor
 * maps the view tree into a ten-slot array. The private one casts those slots into the parent's
 * fields, tags the root and marks the binding dirty, and executeBindings later only clears that
 * flag. mDirtyFlags, guarded by synchronizing on this, is the only mutable state and drives
 * hasPendingBindings.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemConnectedBindingImpl extends ItemConnectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, so
        // iv_device_pic goes to bindings[1] and iv_select to bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_pic, 1);
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.tv_device_mac, 3);
        sViewsWithIds.put(R.id.rssi_view_1, 4);
        sViewsWithIds.put(R.id.rssi_view_2, 5);
        sViewsWithIds.put(R.id.rssi_view_3, 6);
        sViewsWithIds.put(R.id.rssi_view_4, 7);
        sViewsWithIds.put(R.id.rssi_view_5, 8);
        sViewsWithIds.put(R.id.iv_select, 9);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemConnectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root slot plus the nine IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the put calls above; tvDeviceName reads bindings[2] because
        // tv_device_name was put at 2. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so the
        // library can later find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking the binding dirty schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is only one dirty state; it replaces the
                // field's all-bits-set initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; the pass only resets the flags, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
