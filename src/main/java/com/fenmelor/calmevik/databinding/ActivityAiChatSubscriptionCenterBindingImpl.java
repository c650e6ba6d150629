/*
 * Connects the subscription-center screen's views to a view model, three list adapters, a layout
 * manager and one shared click handler. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. Each observed field or LiveData of the view model, once registered, sets
 * its own bit through onFieldChange when its value changes. executeBindings then takes a snapshot
 * of the bits, re-reads only the view-model values whose masks match, moves their listeners to the
 * current objects and pushes the results into the views. The lock on this object guards
 * mDirtyFlags between the setters, the change callbacks and the binding pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Binds a layout of 32 mapped views and tracks 8 observed view-model values under local ids 0 to
 * 7. The flag table at the end of the class names the meaning of each of the 15 dirty bits.
 */
public class ActivityAiChatSubscriptionCenterBindingImpl extends ActivityAiChatSubscriptionCenterBinding  {

    /**
     * Stays null, so the layout is mapped with no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 20 to 31 of the bindings array for views that have an id but no
     * binding expression. Slots 0 to 19 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 20);
        sViewsWithIds.put(R.id.v_vip_bottom, 21);
        sViewsWithIds.put(R.id.iv_vip_bg, 22);
        sViewsWithIds.put(R.id.recyclerView_galaxy_vip, 23);
        sViewsWithIds.put(R.id.recyclerView_pic_vip, 24);
        sViewsWithIds.put(R.id.v_gold_plus, 25);
        sViewsWithIds.put(R.id.iv_top, 26);
        sViewsWithIds.put(R.id.view_bg, 27);
        sViewsWithIds.put(R.id.fl_toolbar, 28);
        sViewsWithIds.put(R.id.tv_title, 29);
        sViewsWithIds.put(R.id.txt_coupon, 30);
        sViewsWithIds.put(R.id.txt_agreement, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the special-offer description from vm.data.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Only receives the shared click handler; no value is bound to it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    /**
     * Shows the text of vm.vipTime.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root view and fills a 32-slot array, using sViewsWithIds for slots 20
     * to 31. The private constructor then unpacks that array.
     */
    public ActivityAiChatSubscriptionCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityAiChatSubscriptionCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable values this binding can track, matching local ids 0 to
        // 7 in onFieldChange. The remaining arguments hand the base class its views by slot. For
        // example, slot 19 becomes btnOpen, and slot 20, mapped from R.id.scroller, is the
        // ConsecutiveScrollerLayout.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (com.calmevik.common.widget.ObliqueLineTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those tag slots are
        // free once mapping is done.
        this.btnOpen.setTag(null);
        this.constraintEquityCard.setTag(null);
        this.constraintGoldPlus.setTag(null);
        this.constraintIcAiRecommendationOfficer.setTag(null);
        this.ivBack.setTag(null);
        this.ivCoupon.setTag(null);
        this.llVipDate.setTag(null);
        // Views the base class does not expose are cast from their slots and kept in this class's
        // own fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerViewComment.setTag(null);
        this.recyclerViewFunction.setTag(null);
        this.recyclerViewVip.setTag(null);
        this.txtCrossedPrice.setTag(null);
        this.txtNoVip.setTag(null);
        this.txtPlusNum.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTitle.setTag(null);
        this.txtVipName.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones starting value with only bit 0x4000. Every mask in executeBindings includes
        // 0x4000, so the first pass still updates every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, which drops any individual bits already set. Nothing is lost,
        // because bit 0x4000 alone matches every mask that those bits would have matched.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after any setter or field change until executeBindings takes its snapshot
        // and resets the flags to 0.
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
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel) variable);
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
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same order: store the value, set its bit under the lock,
     * notify listeners with the same id that setVariable accepts, then schedule a rebind. Setting
     * vm (bit 0x100) matches every view-model mask, so each observed value is re-read and its
     * listener moves to the new view model's objects.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x200 re-attaches the function adapter and, through mask 0x4304, sends vm.functionList
     * to it again.
     */
    public void setFunctionAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter FunctionAdapter) {
        this.mFunctionAdapter = FunctionAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x400 re-attaches this adapter to recyclerViewVip and, through mask 0x4580, sends
     * vm.commonList again.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is matched only by the 0x4800 block, so a new handler rewires the clicks without
     * re-reading the view model.
     */
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 re-attaches the comment adapter and, through mask 0x5102, sends vm.commentList
     * again.
     */
    public void setCommentAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter CommentAdapter) {
        this.mCommentAdapter = CommentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 lies outside 0x57ff, so a new layout manager skips all view-model reads and
     * reaches only the 0x6000 block.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNoVipVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCommentList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult.DataDTO>>) object, fieldId);
            case 2 :
                return onChangeVmFunctionList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.bean.AiChatFunctionBean>>) object, fieldId);
            case 3 :
                return onChangeVmVipVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmVipTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmVipName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO>) object, fieldId);
            case 7 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit and returns true only for fieldId 0, the whole value changing; a change
     * reported under any other property id is ignored. The seven handlers that follow apply the
     * same rule with their own bit.
     */
    private boolean onChangeVmNoVipVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmNoVipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult.DataDTO>> VmCommentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFunctionList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.bean.AiChatFunctionBean>> VmFunctionList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmVipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipTime(androidx.databinding.ObservableField<java.lang.String> VmVipTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipName(androidx.databinding.ObservableField<java.lang.String> VmVipName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO> VmData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0 and keeps that value when its block is skipped. Each one
        // is read only by a view update guarded by the same mask, so a value that was skipped is
        // never pushed into a view.
        androidx.databinding.ObservableField<java.lang.Integer> vmNoVipVisibility = null;
        int vmNoVipVisibilityGet = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult.DataDTO>> vmCommentList = null;
        java.util.List<com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult.DataDTO> vmCommentListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.bean.AiChatFunctionBean>> vmFunctionList = null;
        java.util.List<com.fenmelor.calmevik.bean.AiChatFunctionBean> vmFunctionListGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmVipVisibility = null;
        int vmVipVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmVipTime = null;
        java.lang.String vmVipTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVipName = null;
        java.lang.String vmVipNameGet = null;
        androidx.lifecycle.MutableLiveData<com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO> vmData = null;
        com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO vmDataGetValue = null;
        int vmDataCrossedPrice = 0;
        java.lang.String vmDataDescription = null;
        java.lang.String vmDataSpecialOfferDescription = null;
        java.lang.String vmDataName = null;
        int vmDataPrice = 0;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGetValue = null;
        // The setter fields are read once, so the whole pass works on one consistent set even if a
        // setter runs meanwhile.
        com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter functionAdapter = mFunctionAdapter;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        com.chad.library.adapter.base.BaseQuickAdapter commentAdapter = mCommentAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

        // 0x57ff covers bits 0 to 10, 12 and 14. It leaves out only onClick (0x800) and
        // layoutManager (0x2000), which need nothing from the view model.
        if ((dirtyFlags & 0x57ffL) != 0) {


            // The mask is this value's own bit, vm, or invalidate-all. For example, setVm sets
            // 0x100, and 0x100 & 0x4101 = 0x100, so the field is read again.
            if ((dirtyFlags & 0x4101L) != 0) {

                    if (vm != null) {
                        // read vm.noVipVisibility
                        vmNoVipVisibility = vm.noVipVisibility;
                    }
                    // Runs even when the field is null, so a listener left on an old view model's
                    // field is removed rather than kept.
                    updateRegistration(0, vmNoVipVisibility);


                    // read vm.noVipVisibility.get()
                    vmNoVipVisibilityGet = ViewDataBinding.safeUnbox(vmNoVipVisibility != null ? vmNoVipVisibility.get() : null);
            }
            // The comment adapter's bit 0x1000 is also in this mask, so swapping the adapter
            // re-reads the list it has to be given.
            if ((dirtyFlags & 0x5102L) != 0) {

                    if (vm != null) {
                        // read vm.commentList
                        vmCommentList = vm.commentList;
                    }
                    // Observes the LiveData so that a newly posted list reaches
                    // onChangeVmCommentList under local id 1.
                    updateLiveDataRegistration(1, vmCommentList);


                    if (vmCommentList != null) {
                        // read vm.commentList.getValue()
                        vmCommentListGetValue = vmCommentList.getValue();
                    }
            }
            // Includes the function adapter's bit 0x200 for the same reason: a new adapter needs
            // the current list.
            if ((dirtyFlags & 0x4304L) != 0) {

                    if (vm != null) {
                        // read vm.functionList
                        vmFunctionList = vm.functionList;
                    }
                    updateLiveDataRegistration(2, vmFunctionList);


                    if (vmFunctionList != null) {
                        // read vm.functionList.getValue()
                        vmFunctionListGetValue = vmFunctionList.getValue();
                    }
            }
            // As with noVipVisibility, a null value becomes 0 (View.VISIBLE) for llVipDate.
            if ((dirtyFlags & 0x4108L) != 0) {

                    if (vm != null) {
                        // read vm.vipVisibility
                        vmVipVisibility = vm.vipVisibility;
                    }
                    updateRegistration(3, vmVipVisibility);


                    // read vm.vipVisibility.get()
                    vmVipVisibilityGet = ViewDataBinding.safeUnbox(vmVipVisibility != null ? vmVipVisibility.get() : null);
            }
            if ((dirtyFlags & 0x4110L) != 0) {

                    if (vm != null) {
                        // read vm.vipTime
                        vmVipTime = vm.vipTime;
                    }
                    updateRegistration(4, vmVipTime);


                    // vipTime stays null when either vm or the field is missing.
                    if (vmVipTime != null) {
                        // read vm.vipTime.get()
                        vmVipTimeGet = vmVipTime.get();
                    }
            }
            if ((dirtyFlags & 0x4120L) != 0) {

                    if (vm != null) {
                        // read vm.vipName
                        vmVipName = vm.vipName;
                    }
                    updateRegistration(5, vmVipName);


                    // vipName stays null when either vm or the field is missing.
                    if (vmVipName != null) {
                        // read vm.vipName.get()
                        vmVipNameGet = vmVipName.get();
                    }
            }
            // When the LiveData holds no value, both prices stay 0 and the three texts stay null.
            // Those defaults are what the views receive in that case.
            if ((dirtyFlags & 0x4140L) != 0) {

                    if (vm != null) {
                        // read vm.data
                        vmData = vm.data;
                    }
                    updateLiveDataRegistration(6, vmData);


                    if (vmData != null) {
                        // read vm.data.getValue()
                        vmDataGetValue = vmData.getValue();
                    }


                    if (vmDataGetValue != null) {
                        // read vm.data.getValue().crossedPrice
                        vmDataCrossedPrice = vmDataGetValue.getCrossedPrice();
                        // read vm.data.getValue().description
                        vmDataDescription = vmDataGetValue.getDescription();
                        // read vm.data.getValue().specialOfferDescription
                        vmDataSpecialOfferDescription = vmDataGetValue.getSpecialOfferDescription();
                        // read vm.data.getValue().name
                        vmDataName = vmDataGetValue.getName();
                        // read vm.data.getValue().price
                        vmDataPrice = vmDataGetValue.getPrice();
                    }
            }
            // Includes the adapter's bit 0x400, so a new adapter for recyclerViewVip receives the
            // current common list.
            if ((dirtyFlags & 0x4580L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(7, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
            }
        }
        // One handler object serves all seven views, so telling the views apart is left to the
        // handler. A null handler is passed through as it is.
        if ((dirtyFlags & 0x4800L) != 0) {

            this.btnOpen.setOnClickListener(onClick);
            this.constraintEquityCard.setOnClickListener(onClick);
            this.constraintGoldPlus.setOnClickListener(onClick);
            this.constraintIcAiRecommendationOfficer.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivCoupon.setOnClickListener(onClick);
            this.mboundView18.setOnClickListener(onClick);
        }
        // The int from vipVisibility goes straight to setVisibility, so the view model is expected
        // to hold View's visibility constants.
        if ((dirtyFlags & 0x4108L) != 0) {

            this.llVipDate.setVisibility(vmVipVisibilityGet);
        }
        // Both prices are passed as ints to setTextPrice, which handles their formatting; the
        // three texts go through the standard setText adapter.
        if ((dirtyFlags & 0x4140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmDataSpecialOfferDescription);
            com.fenmelor.calmevik.adapter.binding_adapter.DifferentBindingAdapter.setTextPrice(this.txtCrossedPrice, vmDataCrossedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlusNum, vmDataDescription);
            com.fenmelor.calmevik.adapter.binding_adapter.DifferentBindingAdapter.setTextPrice(this.txtPrice, vmDataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, vmDataName);
        }
        if ((dirtyFlags & 0x4110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmVipTimeGet);
        }
        // Runs only when the comment adapter changes. setNewData below runs again whenever the
        // list changes.
        if ((dirtyFlags & 0x5000L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerViewComment, commentAdapter);
        }
        // The adapter is attached earlier in this same pass, and the same adapter object is passed
        // here with the list, so the data goes to the adapter the view now holds.
        if ((dirtyFlags & 0x5102L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerViewComment, commentAdapter, vmCommentListGetValue);
        }
        // Same arrangement for recyclerViewFunction: attach when the adapter changes, then supply
        // data whenever the list or the adapter changes.
        if ((dirtyFlags & 0x4200L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerViewFunction, functionAdapter);
        }
        if ((dirtyFlags & 0x4304L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerViewFunction, functionAdapter, vmFunctionListGetValue);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerViewVip, adapter);
        }
        // Comes before the vip data block, so when both run in one pass, recyclerViewVip has its
        // layout manager before the data arrives.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.recyclerViewVip.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x4580L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerViewVip, adapter, vmCommonListGetValue);
        }
        // Uses the int read under the same mask, so the view is updated only when noVipVisibility,
        // vm or invalidate-all changed.
        if ((dirtyFlags & 0x4101L) != 0) {

            this.txtNoVip.setVisibility(vmNoVipVisibilityGet);
        }
        // Sets txtVipName, which receives null when vm or the field is missing.
        if ((dirtyFlags & 0x4120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVipName, vmVipNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.noVipVisibility
        flag 1 (0x2L): vm.commentList
        flag 2 (0x4L): vm.functionList
        flag 3 (0x8L): vm.vipVisibility
        flag 4 (0x10L): vm.vipTime
        flag 5 (0x20L): vm.vipName
        flag 6 (0x40L): vm.data
        flag 7 (0x80L): vm.commonList
        flag 8 (0x100L): vm
        flag 9 (0x200L): functionAdapter
        flag 10 (0x400L): adapter
        flag 11 (0x800L): onClick
        flag 12 (0x1000L): commentAdapter
        flag 13 (0x2000L): layoutManager
        flag 14 (0x4000L): null
    flag mapping end*/
}
