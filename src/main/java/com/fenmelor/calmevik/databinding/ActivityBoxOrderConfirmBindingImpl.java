/*
 * Binds a screen's views to a BoxOrderConfirmViewModel and a click listener, using the androidx
 * data binding dirty-flag scheme. The constructor maps the inflated view tree into 44 slots, hands
 * them to the parent class and asks for a first full bind. setVm, setOnClick and changes to the
 * view model's payTypeChecked field each set one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views tied to them. The
 * setters and executeBindings read and write mDirtyFlags only while holding the instance lock.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxOrderConfirmViewModel;

public class ActivityBoxOrderConfirmBindingImpl extends ActivityBoxOrderConfirmBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array. Slots 6 to 43 are views found by id,
        // while the lower slots 0 to 5 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.ll_time_show_view, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.box_order_tab_view, 11);
        sViewsWithIds.put(R.id.tv_new_user_title, 12);
        sViewsWithIds.put(R.id.tv_box_tag, 13);
        sViewsWithIds.put(R.id.constraint_tips, 14);
        sViewsWithIds.put(R.id.tv_new_user_tip, 15);
        sViewsWithIds.put(R.id.tv_tips, 16);
        sViewsWithIds.put(R.id.tv_received_total, 17);
        sViewsWithIds.put(R.id.txt_coupon, 18);
        sViewsWithIds.put(R.id.txt_coupon_money, 19);
        sViewsWithIds.put(R.id.iv_coupon_next, 20);
        sViewsWithIds.put(R.id.txt_continuous_discount, 21);
        sViewsWithIds.put(R.id.txt_continuous_discount_money, 22);
        sViewsWithIds.put(R.id.txt_total_coupon, 23);
        sViewsWithIds.put(R.id.txt_total_coupon_money, 24);
        sViewsWithIds.put(R.id.iv_img, 25);
        sViewsWithIds.put(R.id.tv_unit_price, 26);
        sViewsWithIds.put(R.id.tv_yuan, 27);
        sViewsWithIds.put(R.id.tv_trade_count, 28);
        sViewsWithIds.put(R.id.ll_new_user_commodity_list, 29);
        sViewsWithIds.put(R.id.txt_exclusive, 30);
        sViewsWithIds.put(R.id.tv_time_2, 31);
        sViewsWithIds.put(R.id.recy_box_order, 32);
        sViewsWithIds.put(R.id.ll_coupon, 33);
        sViewsWithIds.put(R.id.tv_coupon_message, 34);
        sViewsWithIds.put(R.id.iv_show_coupon, 35);
        sViewsWithIds.put(R.id.we_alipay, 36);
        sViewsWithIds.put(R.id.we_alipay_v, 37);
        sViewsWithIds.put(R.id.tv_content, 38);
        sViewsWithIds.put(R.id.ll_agreement, 39);
        sViewsWithIds.put(R.id.iv_checked, 40);
        sViewsWithIds.put(R.id.tv_price2, 41);
        sViewsWithIds.put(R.id.tv_discount_fee, 42);
        sViewsWithIds.put(R.id.btn_submit_order, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;

    public ActivityBoxOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, one more than the highest index, 43, in sViewsWithIds, so it must
        // grow if a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private ActivityBoxOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, matching the single local
        // field id 0 that onFieldChange and updateRegistration use for vm.payTypeChecked. Views
        // are passed in the parent constructor's order, so these slot indices must stay in step
        // with sViewsWithIds.
        super(bindingComponent, root, 1
                , (View) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.LinearLayout) bindings[39]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (android.widget.ScrollView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        // Clears the tag of each view this binding writes to, once mapBindings has located it.
        this.constraintCoupon.setTag(null);
        this.llAlipay.setTag(null);
        this.llWechatlipay.setTag(null);
        // mboundView0 and mboundView5 have no id in sViewsWithIds, so they are reachable only
        // through these private fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.weAlipayV2.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views receive the view model state and click listener
        // before any setter runs. It also replaces the all-ones initial value of mDirtyFlags,
        // because that field initializer runs before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Flag 3 (0x8) alone is enough because both masks in
            // executeBindings, 0xb and 0xc, include it, so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. 63 and 38 must match the ids the setters pass to notifyPropertyChanged.
        if (63 == variableId) {
            setVm((BoxOrderConfirmViewModel) variable);
        } else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable BoxOrderConfirmViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Flag 1 (0x2) falls only under mask 0xb, so a new view model refreshes the selected
            // state and the field registration but not the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // Flag 2 (0x4) falls only under mask 0xc, so a new listener is set on the three
            // clickable views without rereading payTypeChecked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered, by updateRegistration in
        // executeBindings. Any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeVmPayTypeChecked((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPayTypeChecked(androidx.databinding.ObservableField<java.lang.Integer> VmPayTypeChecked, int fieldId) {
        // Only fieldId 0 marks the field dirty; a change notification with any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxOrderConfirmViewModel vm = mVm;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Integer vmPayTypeChecked = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmPayTypeChecked1 = null;
        boolean vmPayTypeCheckedVmPayTypeCheckedGet1 = false;
        boolean vmPayTypeCheckedVmPayTypeCheckedGet2 = false;
        int vmPayTypeCheckedGet = 0;

        // 0xb covers flags 0, 1 and 3: a new value in payTypeChecked, a new view model, or a full
        // invalidate.
        if ((dirtyFlags & 0xbL) != 0) {


            if (vm != null) {
                // read vm.payTypeChecked
                vmPayTypeChecked1 = vm.payTypeChecked;
            }
            // Re-registers local field 0 against the current view model's payTypeChecked on each
            // pass, so later set() calls on that field reach onFieldChange. When vm is null, null
            // is passed.
            updateRegistration(0, vmPayTypeChecked1);


            // safeUnbox turns a null view model, field or value into 0, and then neither view is
            // selected. A value of 1 selects mboundView5, a value of 2 selects weAlipayV2, and the
            // two are never both selected.
            if (vmPayTypeChecked1 != null) {
                // read vm.payTypeChecked.get()
                vmPayTypeChecked = vmPayTypeChecked1.get();
            }


            // read ViewDataBinding.safeUnbox(vm.payTypeChecked.get())
            vmPayTypeCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(vmPayTypeChecked);


            // read (ViewDataBinding.safeUnbox(vm.payTypeChecked.get())) == (2)
            vmPayTypeCheckedVmPayTypeCheckedGet2 = (vmPayTypeCheckedGet) == (2);
            // read (ViewDataBinding.safeUnbox(vm.payTypeChecked.get())) == (1)
            vmPayTypeCheckedVmPayTypeCheckedGet1 = (vmPayTypeCheckedGet) == (1);
        }
        // 0xc covers flags 2 and 3. Example: after setVm alone dirtyFlags is 0x2, and 0x2 & 0xc is
        // 0, so this block is skipped and only the 0xb blocks run.
        if ((dirtyFlags & 0xcL) != 0) {

            // All three views share one listener, which receives the clicked view and can tell
            // them apart by it.
            this.constraintCoupon.setOnClickListener(onClick);
            this.llAlipay.setOnClickListener(onClick);
            this.llWechatlipay.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Worked case: payTypeChecked holds 2, so Get1 is false and Get2 is true, leaving
            // mboundView5 unselected and weAlipayV2 selected through
            // CommonBindingAdapter.setSelected.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.mboundView5, vmPayTypeCheckedVmPayTypeCheckedGet1);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.weAlipayV2, vmPayTypeCheckedVmPayTypeCheckedGet2);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.payTypeChecked
        flag 1 (0x2L): vm
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
