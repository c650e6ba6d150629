/*
 * Concrete binding for item_shop_address that locates its views once and then has nothing to bind.
 * The static table maps each view id to a slot in the array that mapBindings fills, with slot 0
 * holding the CardView root. The private constructor hands those slots to the parent in its
 * parameter order. The dirty-flag methods keep the request, check and clear cycle, while
 * executeBindings only resets the flags.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemShopAddressBindingImpl extends ItemShopAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 index into the 9-element array that mapBindings fills, and slot 0 is the
        // root. The count passed below must therefore stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_default, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.tv_copy, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    @NonNull
    private final CardView mboundView0;

    public ItemShopAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemShopAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 4 holds R.id.line, so bindings[4] becomes the line field, and slot 1,
        // tv_name, becomes tvName.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tag drops the marker the library read while mapping views. setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and requestRebind schedules executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
