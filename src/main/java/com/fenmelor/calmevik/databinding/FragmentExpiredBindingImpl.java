/*
 * Connects the fragment_expired views to their data: view-model state goes to a refresh layout,
 * and an adapter, a layout manager and a list go to a RecyclerView. Setters and observable-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the lock and re-registers observers on the view model's LiveData and
 * ObservableField members. It then calls CommonBindingAdapter helpers only for the parts whose
 * bits are set. The flag mapping at the end of the class ties each bit to its source.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentExpiredBindingImpl extends FragmentExpiredBinding {

    /**
     * A null sIncludes means the layout has no included layouts. sViewsWithIds maps view IDs to
     * slots in the bindings array, here slots 3 and 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    /**
     * mapBindings collects the layout's five views into an array. Slots 0 to 2 are found through
     * binding tags, and slots 3 and 4 through the IDs in sViewsWithIds.
     */
    public FragmentExpiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches the six observed view-model members handled in onFieldChange, with
        // local field IDs 0 to 5.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags that marked these views for mapping are cleared once each view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvExpired.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks everything stale so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is the invalidate-all bit, and every branch mask
                // in executeBindings contains it, so one pass refreshes all views.
                mDirtyFlags = 0x800L;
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
        // Dispatches by variable ID. An unknown ID returns false and changes nothing.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.points.PointsExpiredViewModel) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.newui.points.PointsExpiredViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of all six view-model masks (0x841, 0x842, 0x844, 0xa48, 0x850,
            // 0x860). A new vm therefore has every member re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Notifies with the same ID that setVariable uses to route to this setter.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 0x80 reaches only the listener branch (mask 0x880), so no view-model fields are
            // read.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x100 reaches only the setLayoutManager branch (0x900). It falls outside 0xa7f,
            // so the view-model reads are skipped.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 hits both the adapter branch (0xa00) and the data branch (0xa48), so a new
            // adapter is also handed the current list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads mOnClick.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true tells ViewDataBinding that a rebind is needed.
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
        // Only a change reported as fieldId 0 sets the bit; the same rule holds in the five
        // handlers below.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock. A change that arrives during the pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.newui.points.PointsExpiredViewModel vm = mVm;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        // Defaults used when vm or a member is null: false for the booleans, and null for the
        // status and the list.
        boolean vmIsRefreshAnimGet = false;
        boolean vmEnableLoadMoreGet = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        java.util.List vmCommonListGetValue = null;
        boolean vmEnableRefreshGet = false;
        boolean vmIsNoMoreDataGet = false;

        // 0xa7f is the union of every mask that reads vm (bits 0 to 6, 9 and 11). When only the
        // listener or layout-manager bit is set, all reads are skipped.
        if ((dirtyFlags & 0xa7fL) != 0) {

            if ((dirtyFlags & 0x841L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
                if (vm != null) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = vm.isRefreshAnim;
                }
                // Re-registering on every pass moves the observer from an old vm's LiveData to the
                // new one. A null argument drops the registration when vm is null.
                updateLiveDataRegistration(0, vmIsRefreshAnim);
                // safeUnbox maps a null Boolean to false, so a missing vm or value switches the
                // animation off.
                vmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim != null ? vmIsRefreshAnim.getValue() : null);
            }

            if ((dirtyFlags & 0x842L) != 0) {
                androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
                if (vm != null) {
                    // read vm.refreshStatus
                    vmRefreshStatus = vm.refreshStatus;
                }
                updateLiveDataRegistration(1, vmRefreshStatus);
                if (vmRefreshStatus != null) {
                    vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                }
            }

            if ((dirtyFlags & 0x844L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
                if (vm != null) {
                    // read vm.enableLoadMore
                    vmEnableLoadMore = vm.enableLoadMore;
                }
                // ObservableField members use updateRegistration, while LiveData members use
                // updateLiveDataRegistration; each goes to its own slot.
                updateRegistration(2, vmEnableLoadMore);
                vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore != null ? vmEnableLoadMore.get() : null);
            }

            // This mask includes 0x200, so an adapter change also re-reads the list for setNewData
            // below.
            if ((dirtyFlags & 0xa48L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                updateLiveDataRegistration(3, vmCommonList);
                if (vmCommonList != null) {
                    vmCommonListGetValue = vmCommonList.getValue();
                }
            }

            if ((dirtyFlags & 0x850L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
                if (vm != null) {
                    // read vm.enableRefresh
                    vmEnableRefresh = vm.enableRefresh;
                }
                updateRegistration(4, vmEnableRefresh);
                vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh != null ? vmEnableRefresh.get() : null);
            }

            if ((dirtyFlags & 0x860L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
                if (vm != null) {
                    // read vm.isNoMoreData
                    vmIsNoMoreData = vm.isNoMoreData;
                }
                updateRegistration(5, vmIsNoMoreData);
                vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }
        // Example: if only vm.isRefreshAnim changed, dirtyFlags is 0x1. That matches 0xa7f and
        // 0x841 but none of the other masks, so only isAutoRefreshAnim runs.
        if ((dirtyFlags & 0x841L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            // The status may be null, either when vm or refreshStatus is null or when the LiveData
            // has no value yet.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Runs only for listener, invalidate-all or initial flags; the listener does not
            // depend on vm.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Runs when the adapter or invalidate-all bit is set.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvExpired, adapter);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // Calls RecyclerView's own setter directly, passing a null layoutManager through
            // unchanged.
            this.rvExpired.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {
            // Takes both the adapter and the list, so it reruns when either of them or vm changes.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvExpired, adapter, vmCommonListGetValue);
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
        flag 7 (0x80L): onRefreshLoadMoreListener
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): adapter
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
