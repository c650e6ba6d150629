/*
 * Pushes a set of bound variables and view-model observables onto an inflated layout's views,
 * re-applying only what changed. The constructor resolves the view tree into a 60-slot array,
 * hands the typed views to the superclass and forces a first full bind through invalidateAll. Each
 * of the nine setters and each observable callback sets its own bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under the instance lock, re-reads only
 * the view-model members whose bits are set, and calls the matching view setters and
 * CommonBindingAdapter methods.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

/**
 * Stores variables in the inherited fields (mVm, mAdapter, mOnClick and the rest) and reaches
 * views through inherited fields such as recyclerView. Only the dirty-flag bookkeeping and the two
 * untyped root views are kept here.
 */
public class ActivityCreativeDrawingBindingImpl extends ActivityCreativeDrawingBinding {

    /**
     * Null means this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to resolve and hasPendingBindings only has to check this object's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot mapBindings fills with that view. Slots 20–59 come from here, and
     * slots 0–19 are located through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every slot number here must be unique and below the 60 passed to mapBindings, and it
        // must match the index the private constructor casts. Moving an entry to another slot
        // hands the wrong view to a cast and throws ClassCastException.
        sViewsWithIds.put(R.id.fl_toolbar, 20);
        sViewsWithIds.put(R.id.tab_layout, 21);
        sViewsWithIds.put(R.id.tv_add_device_desc, 22);
        sViewsWithIds.put(R.id.frame_layout, 23);
        sViewsWithIds.put(R.id.footer, 24);
        sViewsWithIds.put(R.id.scroll_view, 25);
        sViewsWithIds.put(R.id.cl_top, 26);
        sViewsWithIds.put(R.id.cl_text_to_pic, 27);
        sViewsWithIds.put(R.id.et_keyword, 28);
        sViewsWithIds.put(R.id.tv_count, 29);
        sViewsWithIds.put(R.id.ll_pic_to_pic_tab, 30);
        sViewsWithIds.put(R.id.iv_show, 31);
        sViewsWithIds.put(R.id.group_hint, 32);
        sViewsWithIds.put(R.id.iv_pic, 33);
        sViewsWithIds.put(R.id.tv_upload, 34);
        sViewsWithIds.put(R.id.tv_hint, 35);
        sViewsWithIds.put(R.id.ll_pic_to_pic_bottom, 36);
        sViewsWithIds.put(R.id.ll_strength, 37);
        sViewsWithIds.put(R.id.seekbar, 38);
        sViewsWithIds.put(R.id.tv_seekbar_pro, 39);
        sViewsWithIds.put(R.id.ll_creativity, 40);
        sViewsWithIds.put(R.id.tv_text_pic_to_pic_des, 41);
        sViewsWithIds.put(R.id.cl_text_pic_to_pic, 42);
        sViewsWithIds.put(R.id.et_keyword2, 43);
        sViewsWithIds.put(R.id.tv_count2, 44);
        sViewsWithIds.put(R.id.view_cos, 45);
        sViewsWithIds.put(R.id.group_style, 46);
        sViewsWithIds.put(R.id.view_top_style, 47);
        sViewsWithIds.put(R.id.tv_style, 48);
        sViewsWithIds.put(R.id.group_ratio, 49);
        sViewsWithIds.put(R.id.view_top_ratio, 50);
        sViewsWithIds.put(R.id.tv_ratio, 51);
        sViewsWithIds.put(R.id.shadow_start_writing, 52);
        sViewsWithIds.put(R.id.drawing_tv, 53);
        sViewsWithIds.put(R.id.tv_original_price, 54);
        sViewsWithIds.put(R.id.ll_start, 55);
        sViewsWithIds.put(R.id.iv_star, 56);
        sViewsWithIds.put(R.id.tv_start, 57);
        sViewsWithIds.put(R.id.txt_num, 58);
        sViewsWithIds.put(R.id.guide_bottom, 59);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The refresh layout is the target of every refresh and load-more adapter call in
     * executeBindings, which are the calls driven by the view model and the refresh listener.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView3;
    /**
     * Bit layout: 0x1–0x10 are the five view-model observables in registration-slot order 0–4.
     * 0x20–0x2000 are the nine variables in setter order. 0x4000 marks a full invalidate. Reads
     * and writes happen only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns 60 slots: indices 0–19 found by tag, 20–59 found by
     * the ids in sViewsWithIds.
     */
    public ActivityCreativeDrawingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the number of observable slots, and it matches the local field ids 0–4
     * used by updateRegistration and onFieldChange. Each cast must agree with the view type in its
     * slot.
     */
    private ActivityCreativeDrawingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[43]
            , (android.widget.FrameLayout) bindings[20]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ScrollView) bindings[25]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[38]
            , (com.lihang.ShadowLayout) bindings[52]
            , (com.calmevik.common.appV2.AppV2SegmentSwitchView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[47]
            );
        // Slots 0–19 were found through their tags. Each of those twenty views is reset to a null
        // tag once it is held in a field.
        this.btnStartWriting.setTag(null);
        this.clPicToPic.setTag(null);
        this.ivBack.setTag(null);
        this.ivClear.setTag(null);
        this.ivClear2.setTag(null);
        this.ivHistory.setTag(null);
        this.llRandomSet.setTag(null);
        this.llRandomSet2.setTag(null);
        this.llRandow.setTag(null);
        this.llRandow2.setTag(null);
        this.llStartWriting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyDemoShow.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerViewCanvasScale.setTag(null);
        this.tvCleanPic.setTag(null);
        this.tvPicToPicTab0.setTag(null);
        this.tvPicToPicTab1.setTag(null);
        this.tvReplacePic.setTag(null);
        // Attaches this binding to root so it can later be fetched from the view.
        setRootTag(root);
        // Without this, nothing would be applied until some setter ran, because only set bits
        // trigger work in executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 instead of ORing it, which drops any other bits. No block is skipped as a
     * result, because every mask tested in executeBindings includes 0x4000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit, from a setter, an observable or invalidateAll, has not yet been consumed
     * by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter and returns false for any id this layout does not
     * declare. A null value passes the cast, while a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter_demo == variableId) {
            setAdapterDemo((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel) variable);
        }
        else if (BR.onRefreshLoadMoreListener == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (BR.canvas_layoutManager == variableId) {
            setCanvasLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.layoutManager_demo == variableId) {
            setLayoutManagerDemo((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.canvas_adapter == variableId) {
            setCanvasAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * property observers, then schedule a rebind. 0x20 here drives only the recyDemoShow adapter
     * block.
     */
    @Override
    public void setAdapterDemo(@Nullable com.chad.library.adapter.base.BaseQuickAdapter AdapterDemo) {
        this.mAdapterDemo = AdapterDemo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter_demo);
        super.requestRebind();
    }
    /**
     * 0x40 is part of all five view-model masks. A new vm, or null, therefore re-reads and
     * re-registers all five observables and re-applies the five refresh-layout calls.
     */
    @Override
    public void setVm(@Nullable com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * 0x80 drives only the refresh-listener block. It does not touch the view model.
     */
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    /**
     * 0x100 drives only the layout-manager call on recyclerViewCanvasScale.
     */
    @Override
    public void setCanvasLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager CanvasLayoutManager) {
        this.mCanvasLayoutManager = CanvasLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.canvas_layoutManager);
        super.requestRebind();
    }
    /**
     * 0x200 drives only the layout-manager call on recyDemoShow.
     */
    @Override
    public void setLayoutManagerDemo(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManagerDemo) {
        this.mLayoutManagerDemo = LayoutManagerDemo;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager_demo);
        super.requestRebind();
    }
    /**
     * 0x400 drives only the adapter call on recyclerView.
     */
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * 0x800 drives the block that sets this one listener on all fifteen clickable views.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    /**
     * 0x1000 drives only the adapter call on recyclerViewCanvasScale.
     */
    @Override
    public void setCanvasAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter CanvasAdapter) {
        this.mCanvasAdapter = CanvasAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.canvas_adapter);
        super.requestRebind();
    }
    /**
     * 0x2000 drives only the layout-manager call on recyclerView.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index the observable was registered under in executeBindings: 0
     * isRefreshAnim, 1 enableRefresh, 2 refreshStatus, 3 enableLoadMore, 4 isNoMoreData. An
     * unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 3 :
                return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true, which asks for a
     * rebind. Any other fieldId is ignored.
     */
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x2, which re-reads enableRefresh and re-applies
     * setEnableRefresh.
     */
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x4, which re-reads the refresh status and re-applies
     * notifyRefreshStatus.
     */
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x8, which re-reads enableLoadMore and re-applies
     * setSrlEnableLoadMore.
     */
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x10, which re-reads isNoMoreData and re-applies isNoMoreData
     * on the refresh layout.
     */
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: first read every dirty view-model value into locals,
     * then push the values to views. Each write block tests the same mask as the read block that
     * produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and is handled in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the adapters receive when mVm or one of its observables is null:
        // false for the three booleans and the two read below, and null for the refresh status.
        boolean vmIsRefreshAnimGetValue = false;
        boolean vmEnableRefreshGet = false;
        boolean vmIsNoMoreDataGet = false;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener = this.mOnRefreshLoadMoreListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        com.chad.library.adapter.base.BaseQuickAdapter mAdapterDemo = this.mAdapterDemo;
        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = this.mAdapter;
        boolean vmEnableLoadMoreGet = false;
        com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel mVm = this.mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        android.view.View.OnClickListener mOnClick = this.mOnClick;
        java.lang.Boolean vmIsRefreshAnimValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager mCanvasLayoutManager = this.mCanvasLayoutManager;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManagerDemo = this.mLayoutManagerDemo;
        androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager = this.mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter mCanvasAdapter = this.mCanvasAdapter;

        // 0x405f is the invalidate bit, the vm bit and the five observable bits. For example, a
        // call to setOnClick alone leaves 0x800, and 0x800 & 0x405f is 0, so no view-model member
        // is read.
        if ((dirtyFlags & 0x405fL) != 0) {


            // 0x4042 covers a full invalidate, a new vm, or enableRefresh reporting a change.
            if ((dirtyFlags & 0x4042L) != 0) {

                    if (mVm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = mVm.enableRefresh;
                    }
                    // Moves slot 1's observation to the current object. Passing null stops
                    // observing that slot, so an old view model's field no longer triggers
                    // rebinds.
                    updateRegistration(1, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read safeUnbox(vm.enableRefresh.get())
                        vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                    }
            }
            // 0x4044 covers a full invalidate, a new vm, or refreshStatus reporting a change.
            if ((dirtyFlags & 0x4044L) != 0) {

                    if (mVm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = mVm.refreshStatus;
                    }
                    // LiveData slots are registered through the lifecycle-aware path. They deliver
                    // changes only once the binding has a lifecycle owner.
                    updateLiveDataRegistration(2, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                    }
            }
            // 0x4041 covers a full invalidate, a new vm, or isRefreshAnim reporting a change.
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (mVm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = mVm.isRefreshAnim;
                    }
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimValue = vmIsRefreshAnim.getValue();
                    }


                    // read safeUnbox(vm.isRefreshAnim.getValue())
                    vmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimValue);
            }
            // 0x4048 covers a full invalidate, a new vm, or enableLoadMore reporting a change.
            if ((dirtyFlags & 0x4048L) != 0) {

                    if (mVm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = mVm.enableLoadMore;
                    }
                    updateRegistration(3, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read safeUnbox(vm.enableLoadMore.get())
                        vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                    }
            }
            // 0x4050 covers a full invalidate, a new vm, or isNoMoreData reporting a change.
            if ((dirtyFlags & 0x4050L) != 0) {

                    if (mVm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = mVm.isNoMoreData;
                    }
                    updateRegistration(4, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read safeUnbox(vm.isNoMoreData.get())
                        vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                    }
            }
        }
        // 0x4800 is the onClick bit plus invalidate. One listener serves all fifteen views, so it
        // receives the clicked view to tell them apart. A null listener clears the listener on
        // each of them.
        if ((dirtyFlags & 0x4800L) != 0) {

            this.btnStartWriting.setOnClickListener(mOnClick);
            this.clPicToPic.setOnClickListener(mOnClick);
            this.ivBack.setOnClickListener(mOnClick);
            this.ivClear.setOnClickListener(mOnClick);
            this.ivClear2.setOnClickListener(mOnClick);
            this.ivHistory.setOnClickListener(mOnClick);
            this.llRandomSet.setOnClickListener(mOnClick);
            this.llRandomSet2.setOnClickListener(mOnClick);
            this.llRandow.setOnClickListener(mOnClick);
            this.llRandow2.setOnClickListener(mOnClick);
            this.llStartWriting.setOnClickListener(mOnClick);
            this.tvCleanPic.setOnClickListener(mOnClick);
            this.tvPicToPicTab0.setOnClickListener(mOnClick);
            this.tvPicToPicTab1.setOnClickListener(mOnClick);
            this.tvReplacePic.setOnClickListener(mOnClick);
        }
        // Runs under the same 0x4041 mask as the read of isRefreshAnim, so the value passed is the
        // one just read. When vm is null it is false.
        if ((dirtyFlags & 0x4041L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView3, vmIsRefreshAnimGetValue);
        }
        // Paired with the 0x4050 read block. A null vm or a null field yields false here.
        if ((dirtyFlags & 0x4050L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView3, vmIsNoMoreDataGet);
        }
        // Paired with the 0x4044 read block. The status can be null when vm, the LiveData or its
        // value is null, and it is passed through unchanged.
        if ((dirtyFlags & 0x4044L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView3, vmRefreshStatusGetValue);
        }
        // Paired with the 0x4042 read block, which yields false when vm or the field is null.
        if ((dirtyFlags & 0x4042L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView3, vmEnableRefreshGet);
        }
        // Depends only on the listener variable and invalidate (0x4080), not on the view model.
        if ((dirtyFlags & 0x4080L) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView3, mOnRefreshLoadMoreListener);
        }
        // Paired with the 0x4048 read block, which yields false when vm or the field is null.
        if ((dirtyFlags & 0x4048L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView3, vmEnableLoadMoreGet);
        }
        // recyDemoShow receives its adapter twice: first directly through setAdapter, then through
        // CommonBindingAdapter.adapter.
        if ((dirtyFlags & 0x4020L) != 0) {

            this.recyDemoShow.setAdapter(mAdapterDemo);
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyDemoShow, mAdapterDemo);
        }
        // 0x4200: the demo layout manager is applied whenever that variable changes or on a full
        // invalidate.
        if ((dirtyFlags & 0x4200L) != 0) {
                this.recyDemoShow.setLayoutManager(mLayoutManagerDemo);
        }
        // 0x4400: recyclerView's adapter goes only through CommonBindingAdapter.adapter, with no
        // direct setAdapter call.
        if ((dirtyFlags & 0x4400L) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, mAdapter);
        }
        // 0x6000 combines the layoutManager bit 0x2000 with the invalidate bit 0x4000.
        if ((dirtyFlags & 0x6000L) != 0) {
                this.recyclerView.setLayoutManager(mLayoutManager);
        }
        // 0x5000 combines the canvasAdapter bit 0x1000 with the invalidate bit 0x4000.
        if ((dirtyFlags & 0x5000L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerViewCanvasScale, mCanvasAdapter);
        }
        // 0x4100 combines the canvasLayoutManager bit 0x100 with the invalidate bit 0x4000.
        if ((dirtyFlags & 0x4100L) != 0) {

            this.recyclerViewCanvasScale.setLayoutManager(mCanvasLayoutManager);
        }
    }
}
