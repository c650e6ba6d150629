/*
 * Binds a fragment layout to a BaseDidoViewModel, a layout manager, an adapter and a refresh
 * listener. The layout has a pull-to-refresh container around a RecyclerView, two included
 * sub-bindings (loading and no-network) and several id-only views. Each setter, and each change in
 * an observed vm field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected values onto the views through
 * CommonBindingAdapter. The same vm is handed to both included bindings, which are invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentHotSongShowBindingImpl extends FragmentHotSongShowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all: the root (slot 0) includes the loading layout into slot 3 and
        // the no-network layout into slot 4, so those two slots hold child bindings rather than
        // plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading", "music_no_network"},
            new int[] {3, 4},
            new int[] {2131558675, R.layout.music_no_network});
        // Views that have an id but no binding expression are found by id and placed in slots 5–8;
        // slots 0, 1 and 2 are reached through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.host_bg, 5);
        sViewsWithIds.put(R.id.hot_bg, 6);
        sViewsWithIds.put(R.id.new_bg, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.calmevik.common.databinding.CommonLoadingBinding mboundView01;
    @Nullable
    private final com.fenmelor.calmevik.databinding.MusicNoNetworkBinding mboundView02;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public FragmentHotSongShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-element array indexed by slot,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHotSongShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable fields are declared, matching the six cases in onFieldChange; the
        // base class receives the footer (slot 8), the three background views (slots 5–7) and the
        // RecyclerView (slot 2), in that order.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[8]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root, the refresh container and recyView were located by their binding tags; those
        // tags are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.calmevik.common.databinding.CommonLoadingBinding) bindings[3];
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.fenmelor.calmevik.databinding.MusicNoNetworkBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyView.setTag(null);
        setRootTag(root);
        // Starts with every binding pending; invalidateAll replaces the all-ones initial flag
        // value with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is present in every mask tested in executeBindings, so this one bit
                // forces every view update; plain assignment is enough because it already covers
                // all other bits.
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either included binding still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id here matches the id its setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies property observers and
     * then schedules a rebind. Bit 0x40 is in every vm-reading mask, so a new vm (or null)
     * re-reads and re-registers all six observables and is passed to both included bindings.
     */
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Only mask 0x880 contains bit 0x80, so a new layout manager triggers just the
     * setLayoutManager call on recyView.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only mask 0x900, which hands the listener to the refresh container.
     */
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in masks 0xa00 and 0xa48, so a new adapter is attached to recyView and is
     * also refilled with the current vm.commonList value.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    // onClick is stored only; it triggers no rebind
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData registered by the included bindings follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings, so case n handles the observable registered in
        // slot n; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 2 :
                return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 4 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // fieldId 0 means the whole value changed; only then is the bit set and true returned, so
        // the base class schedules a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only the read and setNewData masks (0xa48), so a new list value refreshes
     * the adapter's data without touching the refresh container.
     */
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as false or null. When vm is null, these defaults reach the views, and
        // the registrations below receive null, which drops observation of the previous vm's
        // fields.
        boolean vmIsRefreshAnimGet = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGet = null;
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        boolean vmEnableLoadMoreGet = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> refreshStatusEnum = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<java.util.List> commonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        java.util.List vmCommonListGet = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        boolean vmEnableRefreshGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        boolean vmIsNoMoreDataGet = false;

        // 0xa7f covers bits 0–6, 9 and 11; when only the layout manager or the listener changed
        // (bits 7 or 8), no vm field is read.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Example: dirtyFlags 0x1 (isRefreshAnim changed) matches 0x841 and re-reads only that
            // value, while 0x800 or 0x40 match every block in this section.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                // Registering on each pass moves the observer in slot 0 to whichever LiveData the
                // current vm holds, or clears it when there is none.
                updateLiveDataRegistration(0, vmIsRefreshAnim);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                vmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim != null ? vmIsRefreshAnim.getValue() : null);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        refreshStatusEnum = vm.refreshStatus;
                    }
                updateLiveDataRegistration(1, refreshStatusEnum);


                if (refreshStatusEnum != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusGet = refreshStatusEnum.getValue();
                }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                updateRegistration(2, vmEnableLoadMore);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore != null ? vmEnableLoadMore.get() : null);
            }
            // The adapter bit 0x200 is part of this mask, so setNewData below gets the current
            // list even when only the adapter changed.
            if ((dirtyFlags & 0xa48L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        commonList = vm.commonList;
                    }
                updateLiveDataRegistration(3, commonList);


                if (commonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGet = commonList.getValue();
                }
            }
            if ((dirtyFlags & 0x850L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                updateRegistration(4, vmEnableRefresh);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh != null ? vmEnableRefresh.get() : null);
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                updateRegistration(5, vmIsNoMoreData);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }
        // Both included bindings receive the vm only when the vm itself changed or on full
        // invalidation.
        if ((dirtyFlags & 0x840L) != 0) {

            this.mboundView01.setBaseDidoViewModel(vm);
            this.mboundView02.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // mboundView1 is the refresh container in slot 1. Each CommonBindingAdapter call is
            // gated by the same mask that reads its value above, so a value is always refreshed
            // before it is applied.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // adapter(), setLayoutManager and setNewData run in this order, so in a full pass the
            // adapter is attached before setNewData hands it vm.commonList.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyView, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.recyView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyView, adapter, vmCommonListGet);
        }
        // The included bindings apply their own pending changes at the end of this pass, after
        // they have received the vm.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.refreshStatus
        flag 2 (0x4L): vm.enableLoadMore
        flag 3 (0x8L): vm.commonList
        flag 4 (0x10L): vm.enableRefresh
        flag 5 (0x20L): vm.isNoMoreData
        flag 6 (0x40L): vm
        flag 7 (0x80L): layoutManager
        flag 8 (0x100L): onRefreshLoadMoreListener
        flag 9 (0x200L): adapter
        flag 10 (0x400L): onClick
        flag 11 (0x800L): null
    flag mapping end*/
}
