/*
 * Binds the AI course recommendation fragment's views to four variables: a view model, a layout
 * manager, a refresh/load-more listener and an adapter. Each setter stores its variable, sets that
 * variable's bit in mDirtyFlags and schedules a rebind. Six observable view-model properties
 * report changes through onFieldChange, which sets bits 0x1 to 0x20. executeBindings takes and
 * clears the mask under the lock. It re-reads and re-observes only the properties whose bit is
 * set, or whose owning vm bit (0x40) or invalidate-all bit (0x400) is set. It then pushes the
 * values into the refresh layout and the RecyclerView. All access to mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class FragmentCalmevikAiRecommendCourseBindingImpl extends FragmentCalmevikAiRecommendCourseBinding  {

    /**
     * Null because the layout includes no sub-layouts that need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are the views found by id; slots 0 to 2 are the root, the refresh layout
        // and the RecyclerView, which are found by their binding tags.
        sViewsWithIds.put(R.id.scroller_layout, 3);
        sViewsWithIds.put(R.id.v_top, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.blurView, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public FragmentCalmevikAiRecommendCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCalmevikAiRecommendCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange
        // and the registration calls in executeBindings.
        super(bindingComponent, root, 6
            , (eightbitlab.com.blurview.BlurView) bindings[6]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag used to find this view during mapBindings so the view does not keep it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Ties this binding to the root view so a later bind lookup on that root finds this
        // instance.
        setRootTag(root);
        // Sets bit 0x400 so the first executeBindings pass runs every read and write block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: every mask tested in executeBindings contains 0x400,
                // so this bit alone forces a full pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, from a setter or an observed field, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored; a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.onRefreshLoadMoreListener == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 appears in every per-property mask, so swapping the view model re-reads all
            // six properties and moves their observers to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings rather than running it here, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x480, so this triggers only the setLayoutManager
            // call.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 0x100 appears only in mask 0x500, the listener block.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 appears in 0x600 and 0x648, so a new adapter is attached and is also given
            // the current list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so these cases must stay in the same
        // order. Returning true makes the base class request a rebind.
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
        // Only whole-object changes (BR._all) mark the binding dirty; a change reported under any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a new isRefreshAnim value sets 0x1. That matches mask 0x441
                    // only, so the next pass re-reads just that property and calls
                    // isAutoRefreshAnim.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the four variables fixed for the whole pass even if a setter runs on
        // another thread.
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        // These defaults are what reach the views when vm or a property is null: false for
        // booleans and null for the list and the status.
        boolean vmEnableLoadMoreGet = false;
        java.util.List vmCommonListGetValue = null;
        boolean vmEnableRefreshGet = false;
        boolean vmIsRefreshAnimGetValue = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.lang.Boolean vmEnableLoadMoreGet1 = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        boolean vmIsNoMoreDataGet1 = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        java.lang.Boolean vmEnableRefreshGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;

        // 0x67f is the union of the read masks: bits 0 to 6 plus 0x200 and 0x400. The layout
        // manager and listener bits are left out because their blocks need no view-model reads.
        if ((dirtyFlags & 0x67fL) != 0) {


            // 0x441 is isRefreshAnim (0x1), plus vm (0x40), plus all (0x400).
            if ((dirtyFlags & 0x441L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Runs even when vm is null, because a null source clears slot 0 and drops the
                    // previous view model's observer.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                    }
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet1 = vmEnableLoadMore.get();
                    }


                    // A null ObservableField value becomes false here.
                    vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet1);
            }
            // 0x648 also contains the adapter bit 0x200, because setNewData needs both the adapter
            // and the list.
            if ((dirtyFlags & 0x648L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(3, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshGet1 = vmEnableRefresh.get();
                    }


                    // A missing or null enableRefresh becomes false.
                    vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet1);
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGet = vmIsNoMoreData.get();
                    }


                    // A missing or null isNoMoreData becomes false.
                    vmIsNoMoreDataGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // Each write uses the same mask as its read block, so a view is only touched when its
        // input may have changed.
        if ((dirtyFlags & 0x441L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGet1);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        // 0x500 is the listener bit plus all; it needs no view-model read.
        if ((dirtyFlags & 0x500L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        // This block comes before setNewData, so in a pass where both run, the adapter step
        // happens first.
        if ((dirtyFlags & 0x600L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // Called directly on the RecyclerView; a null layout manager is passed through as is.
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // Receives whichever adapter and list this pass holds; either can be null if unset or
            // if vm is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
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
    flag mapping end*/
}
