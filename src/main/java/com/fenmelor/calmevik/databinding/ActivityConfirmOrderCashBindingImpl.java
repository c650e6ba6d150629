/*
 * Implements the confirm-order binding by tracking changes in a bit mask and applying only those
 * changes when executeBindings runs. Four events each set a bit and request a rebind: setting the
 * view model, setting the click listener, a change in the model's payTypeChecked observable, and
 * invalidateAll. executeBindings takes and clears the mask under the object lock and re-registers
 * the observable. It then updates the two selection indicators and the two click listeners as the
 * bits require. The views come from mapBindings, which fills a 21-slot array from the static id
 * table and from the tagged views in the layout.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityConfirmOrderCashBindingImpl extends ActivityConfirmOrderCashBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are absent because those views
     * are collected through their binding tags instead, and the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_price_k, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_left_time_k, 9);
        sViewsWithIds.put(R.id.tv_left_time, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tv_pay_method_k, 12);
        sViewsWithIds.put(R.id.ll_pay, 13);
        sViewsWithIds.put(R.id.we_alipay, 14);
        sViewsWithIds.put(R.id.we_alipay_v, 15);
        sViewsWithIds.put(R.id.iv_alipay, 16);
        sViewsWithIds.put(R.id.iv_alipay_v, 17);
        sViewsWithIds.put(R.id.tv_hint_1, 18);
        sViewsWithIds.put(R.id.tv_hint_2, 19);
        sViewsWithIds.put(R.id.btn_pay, 20);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmOrderCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: one more than the largest slot used, which is 20 for btnPay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch, matching the single slot 0
        // that holds vm.payTypeChecked.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.calmevik.common.widget.TitleBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags that marked the views holding binding expressions, now that mapBindings
        // has collected them.
        this.ivAlipayV2.setTag(null);
        this.llAlipay.setTag(null);
        this.llWechatlipay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weAlipayV2.setTag(null);
        // Attaches this binding to the root view as its tag.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches both masks tested in executeBindings,
                // 0xb and 0xc, so every binding is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones passed to notifyPropertyChanged in setVm and setOnClick. An
        // unknown id leaves the binding untouched and returns false.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xb, so a new view model recomputes the selection states but
            // leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 is part only of mask 0xc, so a new listener reassigns the click listeners
            // without rereading payTypeChecked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, by updateRegistration in executeBindings. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPayTypeChecked((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPayTypeChecked(androidx.databinding.ObservableField<java.lang.Integer> VmPayTypeChecked, int fieldId) {
        // ObservableField reports its changes with fieldId 0. Setting 0x1 makes the next
        // executeBindings recompute the selections through mask 0xb.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter that runs during the bind
        // leaves its bit for the next pass, so that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmPayTypeCheckedGet = null;
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGetInt1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmPayTypeChecked = null;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGetInt2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGet = 0;

        if ((dirtyFlags & 0xbL) != 0) {



                // With no view model, vmPayTypeChecked stays null.
                if (vm != null) {
                    // read vm.payTypeChecked
                    vmPayTypeChecked = vm.payTypeChecked;
                }
                // Registering on every recompute moves the listener to the current model's
                // observable. Passing null drops the earlier registration, so a replaced model no
                // longer triggers rebinds.
                updateRegistration(0, vmPayTypeChecked);


                if (vmPayTypeChecked != null) {
                    // read vm.payTypeChecked.get()
                    vmPayTypeCheckedGet = vmPayTypeChecked.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.payTypeChecked.get())
                androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(vmPayTypeCheckedGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.payTypeChecked.get()) == 2
                androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGetInt2 = (androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGet) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.payTypeChecked.get()) == 1
                androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGetInt1 = (androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGet) == (1);
        }
        // safeUnbox turns a null value into 0, which matches neither 1 nor 2. For example,
        // payTypeChecked 1 selects ivAlipayV2 only and 2 selects weAlipayV2 only. Null, a missing
        // model or any other value leaves both unselected.
        if ((dirtyFlags & 0xbL) != 0) {

            // Each flag is passed to CommonBindingAdapter.setSelected for its indicator view.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivAlipayV2, androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGetInt1);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.weAlipayV2, androidxDatabindingViewDataBindingSafeUnboxVmPayTypeCheckedGetInt2);
        }
        // Runs on a new listener (0x4) or a full invalidate (0x8). The same listener, possibly
        // null, is set on both payment rows.
        if ((dirtyFlags & 0xcL) != 0) {

            this.llAlipay.setOnClickListener(onClick);
            this.llWechatlipay.setOnClickListener(onClick);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
