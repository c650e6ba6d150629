/*
 * Binds the home shop fragment layout to a view model, three RecyclerViews and a refresh layout.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. Changes in the
 * view model's observed LiveData and ObservableField objects arrive through onFieldChange, which
 * sets their own bits. executeBindings takes and clears the bits under the lock. It reads and
 * re-observes only the view model values whose bit, the vm bit or the invalidate-all bit is set,
 * then pushes the results through CommonBindingAdapter. The bit-to-source table is in the comment
 * at the end.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

/**
 * Holds no view references of its own beyond the three unnamed containers; the named views are
 * passed to the superclass constructor.
 */
public class FragmentHomeShopBindingImpl extends FragmentHomeShopBinding {

    /**
     * Null, so index 6 is mapped as a plain view through sViewsWithIds and wrapped with
     * IncludeHomeSmallIconBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 14 of the bindings array. Slots 0 to 5 have no entry because
     * those views are the tagged ones whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_lable, 6);
        sViewsWithIds.put(R.id.smart_refresh, 7);
        sViewsWithIds.put(R.id.line_center, 8);
        sViewsWithIds.put(R.id.line_start, 9);
        sViewsWithIds.put(R.id.line_end, 10);
        sViewsWithIds.put(R.id.ll_search, 11);
        sViewsWithIds.put(R.id.banner_home, 12);
        sViewsWithIds.put(R.id.tv_des, 13);
        sViewsWithIds.put(R.id.footer, 14);
    }
    /**
     * Root container at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 1, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Refresh layout at slot 4; every refresh-related step in executeBindings writes to this view.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView4;

    public FragmentHomeShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used below
        // and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching cases 0 to 7 in onFieldChange and the
        // registration slots in executeBindings. Slot 6 is null-checked, so a layout without that
        // include yields a null included binding instead of failing in bind.
        super(bindingComponent, root, 8
            , (com.to.aboomy.pager2banner.Banner) bindings[12]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[14]
            , (bindings[6] != null) ? com.fenmelor.calmevik.databinding.IncludeHomeSmallIconBinding.bind((View) bindings[6]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find this view while mapping, leaving the view's tag unused once
        // binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvBottom.setTag(null);
        this.rvHome.setTag(null);
        this.rvTop.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first full bind. It replaces the all-ones start value of mDirtyFlags with
        // just flag 16.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping single bits. This is safe because every mask tested in
        // executeBindings includes 0x10000, so all reads and all view updates run on the next
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from a setter, an observer or
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter and returns false for ids this layout does
        // not use. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setLayoutManagerTop((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.HomeShopViewModel) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (35 == variableId) {
            setLayoutManagerIcon((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (9 == variableId) {
            setAdapterTop((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (8 == variableId) {
            setAdapterIcon((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutManagerTop(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManagerTop) {
        // Stores the value before setting the bit, so the pass triggered below reads the new
        // value. Bit 0x100 drives only rvTop.setLayoutManager.
        this.mLayoutManagerTop = LayoutManagerTop;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.HomeShopViewModel Vm) {
        // Bit 0x200 is part of every mask that reads from vm. Replacing the view model rereads all
        // eight observables and moves the observers to the new objects. With a null vm, the
        // booleans fall back to false and the lists and status to null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit 0x400 drives only the listener step on the refresh layout; view model changes never
        // reapply the listener.
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x800 drives only rvHome.setLayoutManager.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLayoutManagerIcon(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManagerIcon) {
        // Bit 0x1000 drives only rvBottom.setLayoutManager.
        this.mLayoutManagerIcon = LayoutManagerIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAdapterTop(@Nullable com.chad.library.adapter.base.BaseQuickAdapter AdapterTop) {
        // Bit 0x2000 reattaches the adapter to rvTop. It is also in mask 0x12208, so
        // vm.topIconList is reread and pushed into the new adapter in the same pass.
        this.mAdapterTop = AdapterTop;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAdapterIcon(@Nullable com.chad.library.adapter.base.BaseQuickAdapter AdapterIcon) {
        // Bit 0x4000 reattaches the adapter to rvBottom. It is also in mask 0x14202, so
        // vm.optionList is reread and given to the new adapter.
        this.mAdapterIcon = AdapterIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 0x8000 reattaches the adapter to rvHome. It is also in mask 0x18220, so
        // vm.commonList is reread and given to the new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings. Returning true tells the caller that a rebind is
        // needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmOptionList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean>>) object, fieldId);
            case 2 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 3 :
                return onChangeVmTopIconList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean>>) object, fieldId);
            case 4 :
                return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 6 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; any other field id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOptionList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean>> VmOptionList, int fieldId) {
        // Same rule as above for slot 1, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // Same rule for slot 2, which sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopIconList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean>> VmTopIconList, int fieldId) {
        // Same rule for slot 3, which sets bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        // Same rule for slot 4, which sets bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Same rule for slot 5, which sets bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        // Same rule for slot 6, which sets bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        // Same rule for slot 7, which sets bit 0x80.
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
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies of the fields, so a setter running mid-pass cannot change the
        // values used halfway through. Values not read this pass keep their defaults.
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManagerTop = mLayoutManagerTop;
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.HomeShopViewModel vm = mVm;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        java.util.List vmCommonList = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatus = null;
        boolean vmIsRefreshAnim = false;
        java.util.List vmOptionList = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManagerIcon = mLayoutManagerIcon;
        boolean vmEnableRefresh = false;
        java.util.List vmTopIconList = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapterTop = mAdapterTop;
        boolean vmEnableLoadMore = false;
        com.chad.library.adapter.base.BaseQuickAdapter adapterIcon = mAdapterIcon;
        boolean vmIsNoMoreData = false;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;

        // Read the observed view model values and (re)register the observers for the dirty ones
        if ((dirtyFlags & 0x10201L) != 0) {
            // Each mask is one observable's bit plus vm (0x200) plus invalidate-all (0x10000). For
            // example, 0x10201 is 0x10000 | 0x200 | 0x1, so this block runs on the first bind, on
            // a new vm, or when isRefreshAnim changes.
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnimLiveData = null;
            if (vm != null) {
                vmIsRefreshAnimLiveData = vm.isRefreshAnim;
            }
            // Registering with null when vm is null drops the observer previously held in slot 0,
            // so an old view model no longer triggers rebinds.
            updateLiveDataRegistration(0, vmIsRefreshAnimLiveData);
            // safeUnbox turns a missing or null value into false.
            vmIsRefreshAnim = ViewDataBinding.safeUnbox(vmIsRefreshAnimLiveData != null ? vmIsRefreshAnimLiveData.getValue() : null);
        }
        // 0x14202 also includes adapterIcon (0x4000) because the rvBottom data step uses both the
        // adapter and this list.
        if ((dirtyFlags & 0x14202L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean>> vmOptionListLiveData = null;
            if (vm != null) {
                vmOptionListLiveData = vm.optionList;
            }
            updateLiveDataRegistration(1, vmOptionListLiveData);
            if (vmOptionListLiveData != null) {
                vmOptionList = vmOptionListLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatusLiveData = null;
            if (vm != null) {
                vmRefreshStatusLiveData = vm.refreshStatus;
            }
            updateLiveDataRegistration(2, vmRefreshStatusLiveData);
            if (vmRefreshStatusLiveData != null) {
                vmRefreshStatus = vmRefreshStatusLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x12208L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean>> vmTopIconListLiveData = null;
            if (vm != null) {
                vmTopIconListLiveData = vm.topIconList;
            }
            updateLiveDataRegistration(3, vmTopIconListLiveData);
            if (vmTopIconListLiveData != null) {
                vmTopIconList = vmTopIconListLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x10210L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMoreField = null;
            if (vm != null) {
                vmEnableLoadMoreField = vm.enableLoadMore;
            }
            // ObservableField values use updateRegistration, while LiveData values use
            // updateLiveDataRegistration; both feed onFieldChange with the slot number given here.
            updateRegistration(4, vmEnableLoadMoreField);
            vmEnableLoadMore = ViewDataBinding.safeUnbox(vmEnableLoadMoreField != null ? vmEnableLoadMoreField.get() : null);
        }
        // 0x18220 also includes adapter (0x8000) because the rvHome data step uses both.
        if ((dirtyFlags & 0x18220L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List> vmCommonListLiveData = null;
            if (vm != null) {
                vmCommonListLiveData = vm.commonList;
            }
            updateLiveDataRegistration(5, vmCommonListLiveData);
            if (vmCommonListLiveData != null) {
                vmCommonList = vmCommonListLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x10240L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefreshField = null;
            if (vm != null) {
                vmEnableRefreshField = vm.enableRefresh;
            }
            updateRegistration(6, vmEnableRefreshField);
            vmEnableRefresh = ViewDataBinding.safeUnbox(vmEnableRefreshField != null ? vmEnableRefreshField.get() : null);
        }
        if ((dirtyFlags & 0x10280L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreDataField = null;
            if (vm != null) {
                vmIsNoMoreDataField = vm.isNoMoreData;
            }
            updateRegistration(7, vmIsNoMoreDataField);
            vmIsNoMoreData = ViewDataBinding.safeUnbox(vmIsNoMoreDataField != null ? vmIsNoMoreDataField.get() : null);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
                    // Each apply step uses the same mask as the block that read its value, so a
                    // value is pushed only in a pass where it was read. A mismatched mask would
                    // push the local default instead, for example false.
                    CommonBindingAdapter.isAutoRefreshAnim(this.mboundView4, vmIsRefreshAnim);
        }
        if ((dirtyFlags & 0x10280L) != 0) {
                    CommonBindingAdapter.isNoMoreData(this.mboundView4, vmIsNoMoreData);
        }
        if ((dirtyFlags & 0x10204L) != 0) {
                    CommonBindingAdapter.notifyRefreshStatus(this.mboundView4, vmRefreshStatus);
        }
        if ((dirtyFlags & 0x10240L) != 0) {
                    CommonBindingAdapter.setEnableRefresh(this.mboundView4, vmEnableRefresh);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
                    // Runs only on 0x400 or invalidate-all, so a null listener is also passed on
                    // when it is set.
                    CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView4, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x10210L) != 0) {
                    CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView4, vmEnableLoadMore);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
                    // For each list the adapter is applied first, then the layout manager, then
                    // the data, so a pass that changes both adapter and data hands the data to the
                    // adapter just attached.
                    CommonBindingAdapter.adapter(this.rvBottom, adapterIcon);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
                this.rvBottom.setLayoutManager(layoutManagerIcon);
        }
        if ((dirtyFlags & 0x14202L) != 0) {
                    // rvBottom receives the view model's optionList through the icon adapter.
                    CommonBindingAdapter.setNewData(this.rvBottom, adapterIcon, vmOptionList);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
                    CommonBindingAdapter.adapter(this.rvHome, adapter);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
                this.rvHome.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x18220L) != 0) {
                    // rvHome receives commonList through the main adapter.
                    CommonBindingAdapter.setNewData(this.rvHome, adapter, vmCommonList);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
                    CommonBindingAdapter.adapter(this.rvTop, adapterTop);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
                this.rvTop.setLayoutManager(layoutManagerTop);
        }
        if ((dirtyFlags & 0x12208L) != 0) {
                    // rvTop receives topIconList through the top adapter.
                    CommonBindingAdapter.setNewData(this.rvTop, adapterTop, vmTopIconList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.optionList
        flag 2 (0x4L): vm.refreshStatus
        flag 3 (0x8L): vm.topIconList
        flag 4 (0x10L): vm.enableLoadMore
        flag 5 (0x20L): vm.commonList
        flag 6 (0x40L): vm.enableRefresh
        flag 7 (0x80L): vm.isNoMoreData
        flag 8 (0x100L): layoutManagerTop
        flag 9 (0x200L): vm
        flag 10 (0x400L): onRefreshLoadMoreListener
        flag 11 (0x800L): layoutManager
        flag 12 (0x1000L): layoutManagerIcon
        flag 13 (0x2000L): adapterTop
        flag 14 (0x4000L): adapterIcon
        flag 15 (0x8000L): adapter
        flag 16 (0x10000L): null
    flag mapping end*/
}
