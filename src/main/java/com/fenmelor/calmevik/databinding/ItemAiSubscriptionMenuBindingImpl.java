/*
 * Concrete binding for item_ai_subscription_menu that holds no variables: it maps the inflated
 * tree into the seven view fields and keeps only a dirty flag. The public constructor collects
 * views by index through mapBindings, and the private one casts each slot to its field.
 * invalidateAll then marks the binding dirty until executeBindings clears the flag without
 * touching any view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemAiSubscriptionMenuBindingImpl extends ItemAiSubscriptionMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, so six ids fill slots 1 to 6, and
        // slot 0, not listed here, is read as llItem.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_discount, 1);
        sViewsWithIds.put(R.id.tv_use_time, 2);
        sViewsWithIds.put(R.id.tv_coin_type, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_action_time, 5);
        sViewsWithIds.put(R.id.tv_old_price, 6);
    }

    public ItemAiSubscriptionMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAiSubscriptionMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters; for example tv_action_time sits in
        // slot 5 and is passed as tvActionTime.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the plain tag on the root, and setRootTag then records this binding on the view.
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 0x1 is ever set here, so a nonzero value means a rebind is pending.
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
        // Nothing is stored and every id is reported as accepted.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
