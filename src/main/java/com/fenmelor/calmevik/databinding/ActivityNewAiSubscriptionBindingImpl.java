/*
 * Concrete binding for activity_new_ai_subscription that keeps a 12-bit dirty mask and copies
 * view-model values and variables into views on each binding pass. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears the mask, reads the view model for each group whose
 * bits are set, and re-registers the five observables. It then writes click listeners, adapter,
 * layout manager, list data, visibility and text in a fixed order. Every mask it tests contains
 * bit 11, so invalidateAll forces the whole pass.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityNewAiSubscriptionBindingImpl extends ActivityNewAiSubscriptionBinding  {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have no binding expressions to their slots 10
        // through 18 in the bindings array; views with expressions fill slots 0 through 9 and are
        // found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 10);
        sViewsWithIds.put(R.id.fl_toolbar, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.txt_coupon, 13);
        sViewsWithIds.put(R.id.tv_action_time, 14);
        sViewsWithIds.put(R.id.tv_rmb, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_user_notification, 17);
        sViewsWithIds.put(R.id.scroller, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 19 is the length of the bindings array, covering slots 0 to 18, with slot 0 holding the root
     * ConstraintLayout.
     */
    public ActivityNewAiSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNewAiSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching localFieldId 0 to 4 in
        // onFieldChange and the registration slots used in executeBindings. Each cast below ties
        // an array slot to a view parameter, so reordering the layout means changing these
        // indices.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags used during lookup; only the views in slots 0 to 9 carry such
        // tags, which is why the ids-only views are not touched.
        this.btnPay.setTag(null);
        this.ivBack.setTag(null);
        this.ivCoupon.setTag(null);
        this.ivToCard.setTag(null);
        this.ivVipCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.tvTips.setTag(null);
        this.tvUserDate.setTag(null);
        this.tvVipName.setTag(null);
        // Tags the root with this binding so that later lookups on the root view can find it.
        setRootTag(root);
        // Schedules the first full pass, so the views receive values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 11 alone is enough because every mask in
                // executeBindings contains 0x800, and it also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that setters use; any nonzero bit counts as pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry point for setting a variable by id; each numeric id is the same value the
        // matching setter passes to notifyPropertyChanged, for example 63 for setVm.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (20 == variableId) {
            setFunctionAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else if (16 == variableId) {
            setCommentAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else {
            // For an id this layout does not declare, nothing is stored and false tells the caller
            // the variable does not apply.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel Vm) {
        // The field is written before the lock is taken; bit 0x20 is what makes executeBindings
        // re-read the view model, since masks 0x821, 0x822, 0x924, 0x828 and 0x830 all include it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks registered on this binding that vm changed, before
        // the rebind is requested.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // 0x40 appears only in mask 0x840, so a new layout manager is set on recycler without
            // re-reading the view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setFunctionAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter FunctionAdapter) {
        // Only stores the reference: no bit is set and no rebind is requested, so executeBindings
        // never reads it.
        this.mFunctionAdapter = FunctionAdapter;
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x100 falls in both 0x900 and 0x924, so in one pass a new adapter is installed and
            // then given the current commonList value.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x200 reaches only the 0xa00 block, which puts the same listener on all five
            // clickable views.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setCommentAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter CommentAdapter) {
        this.mCommentAdapter = CommentAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each case ORs in that observable's bit. A true return makes the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVipTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVipName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 3 :
                return onChangeVmIsVipVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmNoVipVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVipTime(androidx.databinding.ObservableField<java.lang.String> VmVipTime, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, is acted on;
        // any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipName(androidx.databinding.ObservableField<java.lang.String> VmVipName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == 0) {
            // The LiveData registration in slot 2 reports value changes through this same path;
            // bit 0x4 leads to commonList being read again and passed to the adapter.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVipVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIsVipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoVipVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmNoVipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a setter or observable that fires
        // during the pass sets fresh bits for another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVipTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVipTime = null;
        // Variables are copied to locals once, so a concurrent setter cannot change them partway
        // through the pass.
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmIsVipVisibility = null;
        java.lang.Integer vmIsVipVisibilityGet = null;
        java.util.List vmCommonListGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmVipName = null;
        int vmNoVipVisibilityGetValue = 0;
        com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        int vmIsVipVisibilityGetValue = 0;
        java.lang.String vmVipNameGet = null;
        java.lang.Integer vmNoVipVisibilityGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmNoVipVisibility = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;

        // 0x93f covers the five observable bits, vm, adapter and bit 11, and only then is the view
        // model read. Example: after setVm only 0x20 is set, so all five groups below run along
        // with the setNewData block, but the click, layout-manager and adapter blocks do not.
        if ((dirtyFlags & 0x93fL) != 0) {


            if ((dirtyFlags & 0x821L) != 0) {

                    if (vm != null) {
                        // read vm.vipTime
                        vmVipTime = vm.vipTime;
                    }
                    // Called even when the value is null, so switching to another view model, or
                    // to none, drops the listener on the old vipTime field before any new one is
                    // registered.
                    updateRegistration(0, vmVipTime);


                    if (vmVipTime != null) {
                        // read vm.vipTime.get()
                        vmVipTimeGet = vmVipTime.get();
                    }
            }
            if ((dirtyFlags & 0x822L) != 0) {

                    if (vm != null) {
                        // read vm.vipName
                        vmVipName = vm.vipName;
                    }
                    updateRegistration(1, vmVipName);


                    if (vmVipName != null) {
                        // read vm.vipName.get()
                        vmVipNameGet = vmVipName.get();
                    }
            }
            if ((dirtyFlags & 0x924L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    // Mask 0x924 also includes the adapter bit, so installing a new adapter
                    // re-reads the list and re-registers the LiveData.
                    updateLiveDataRegistration(2, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
            }
            if ((dirtyFlags & 0x828L) != 0) {

                    if (vm != null) {
                        // read vm.isVipVisibility
                        vmIsVipVisibility = vm.isVipVisibility;
                    }
                    updateRegistration(3, vmIsVipVisibility);


                    // safeUnbox, used next, turns a null Integer into 0, which is View.VISIBLE;
                    // with no vm or an unset field, tvVipName is shown.
                    if (vmIsVipVisibility != null) {
                        // read vm.isVipVisibility.get()
                        vmIsVipVisibilityGet = vmIsVipVisibility.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVipVisibility.get())
                    vmIsVipVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsVipVisibilityGet);
            }
            if ((dirtyFlags & 0x830L) != 0) {

                    if (vm != null) {
                        // read vm.noVipVisibility
                        vmNoVipVisibility = vm.noVipVisibility;
                    }
                    updateRegistration(4, vmNoVipVisibility);


                    // The same null-to-0 default applies here, so a missing noVipVisibility leaves
                    // tvTips visible.
                    if (vmNoVipVisibility != null) {
                        // read vm.noVipVisibility.get()
                        vmNoVipVisibilityGet = vmNoVipVisibility.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.noVipVisibility.get())
                    vmNoVipVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNoVipVisibilityGet);
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // A null onClick is passed straight through, which removes the click callback from all
            // five views.
            this.btnPay.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivCoupon.setOnClickListener(onClick);
            this.ivToCard.setOnClickListener(onClick);
            this.ivVipCheck.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recycler, adapter);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.recycler.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x924L) != 0) {

            // Runs after the adapter block, so when both apply the list goes to the adapter that
            // was just installed; vmCommonListGetValue is null when vm, commonList or its value is
            // null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recycler, adapter, vmCommonListGetValue);
        }
        if ((dirtyFlags & 0x830L) != 0) {

            this.tvTips.setVisibility(vmNoVipVisibilityGetValue);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserDate, vmVipTimeGet);
        }
        if ((dirtyFlags & 0x828L) != 0) {

            // Visibility and text of tvVipName sit in separate blocks with different masks, so
            // either one can run without the other.
            this.tvVipName.setVisibility(vmIsVipVisibilityGetValue);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipName, vmVipNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vipTime
        flag 1 (0x2L): vm.vipName
        flag 2 (0x4L): vm.commonList
        flag 3 (0x8L): vm.isVipVisibility
        flag 4 (0x10L): vm.noVipVisibility
        flag 5 (0x20L): vm
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): functionAdapter
        flag 8 (0x100L): adapter
        flag 9 (0x200L): onClick
        flag 10 (0x400L): commentAdapter
        flag 11 (0x800L): null
    flag mapping end*/
}
