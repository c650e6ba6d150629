/*
 * Concrete binding for item_buy_order that finds the layout's views by id and keeps the order item
 * it is given. The public constructor maps a nine-slot array, with the root CardView in slot 0 and
 * slots 1 to 8 from the id table, which the private constructor casts into the base fields.
 * setVariable sends variable id 18 to setData, which only stores the value. A long of dirty bits,
 * guarded by synchronizing on the binding, tracks pending work: invalidateAll sets bit 0x2 and
 * asks for a rebind, and executeBindings clears all bits without reading mData.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.OrderListResult;

public class ItemBuyOrderBindingImpl extends ItemBuyOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indices the private constructor reads. For example,
        // btn_cancel_pay at 7 is cast to AppCompatTextView and becomes btnCancelPay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_pay_state, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.ll_include_orders, 4);
        sViewsWithIds.put(R.id.tv_real, 5);
        sViewsWithIds.put(R.id.tv_real_price, 6);
        sViewsWithIds.put(R.id.btn_cancel_pay, 7);
        sViewsWithIds.put(R.id.btn_continue_pay, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemBuyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBuyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // After the root's tag is cleared, setRootTag stores this binding on the root view so bind
        // can later find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the dirty value is 0x2, whereas the cloud menu binding uses 0x1. Any
                // non-zero value makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 18 is the id this binding accepts for the data variable. Any other id leaves the state
        // as it was and returns false, so the caller can tell the variable was not taken.
        if (18 == variableId) {
            setData((OrderListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OrderListResult.DataDTO Data) {
        // The value is only stored, with no dirty bit set and no rebind requested, so a new item
        // by itself does not start a bind pass.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits ends the pending state. No view is filled from mData in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
