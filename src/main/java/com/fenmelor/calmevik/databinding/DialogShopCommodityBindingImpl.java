/*
 * Connects the shop commodity dialog layout to the view model through data binding. The public
 * constructor has mapBindings collect the root and twelve id-mapped views into a 13-slot array.
 * The private constructor passes slots 1 to 12 to the superclass and keeps slot 0 as the root. A
 * long of dirty bits, guarded by synchronizing on the binding, records pending work: invalidateAll
 * sets it and requestRebind schedules executeBindings, which clears it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class DialogShopCommodityBindingImpl extends DialogShopCommodityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_commodity, 2);
        sViewsWithIds.put(R.id.tv_commodity_name, 3);
        sViewsWithIds.put(R.id.tv_price_k, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_integrals, 6);
        sViewsWithIds.put(R.id.ll_include_specsList, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.tv_subtract, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.tv_add, 11);
        sViewsWithIds.put(R.id.btn_buy_dialog, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings; after that, only invalidateAll sets a bit (0x2).
     */
    private long mDirtyFlags = -1L;
    public DialogShopCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogShopCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: the buy button comes
        // from slot 12 and the close icon from slot 1. The 0 is the count of observed local
        // fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        // invalidateAll runs last, once every field is assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 63 is accepted, and the cast throws ClassCastException if the object is
        // not a ShopStoreViewModel. Any other id returns false, so the caller knows nothing was
        // set.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, so assigning it does
     * not schedule executeBindings.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
