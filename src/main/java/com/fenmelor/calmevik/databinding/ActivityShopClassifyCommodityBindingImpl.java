/*
 * Implements the classify commodity binding by giving each input a bit in mDirtyFlags: 0x1 to 0x20
 * for the six view model observables, 0x40 for the view model, 0x80, 0x100 and 0x200 for the
 * listener, layout manager and adapter, and 0x400 for a full invalidate. Setters store the value,
 * OR in their bit under the object lock, notify and request a rebind, while observable callbacks
 * only OR in their bit. executeBindings takes and clears the flags, re-reads and re-registers each
 * dirty observable from the current view model, then updates the refresh layout and rv for the
 * bits that are set.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityShopClassifyCommodityBindingImpl extends ActivityShopClassifyCommodityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title_bar and footer are found by id, in slots 3 and 4; slots 0 to 2, the root, the
        // refresh layout and rv, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The refresh layout has no public field; it is kept here as the target of every
     * CommonBindingAdapter refresh call.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public ActivityShopClassifyCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4, from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShopClassifyCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, 0 to 5, used by onFieldChange and the
        // registration calls in executeBindings.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calmevik.common.widget.TitleBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask of executeBindings, so a full pass re-reads all six
                // observables and reapplies every view update.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is unapplied, including the all-ones starting value set at the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 63, 39, 28 and 1 go to the view model, listener, layout manager and adapter setters;
        // any other id returns false, and a value of the wrong type throws at its cast.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every view model mask (0x441 to 0x648), so a new view model makes
            // each observable be read again and re-registered; a null one pushes the default
            // values into the views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Only the 0x480 test in executeBindings uses this bit, so only the listener is
            // reapplied.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Matches only 0x500, so rv's layout manager is replaced and nothing else runs.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Matches both 0x600 and 0x648, so the new adapter is attached to rv and then given
            // the current list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only fieldId 0, a change of the whole value, marks the bit; any other id returns false
        // and requests nothing.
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
        // ObservableField changes arrive through the same slot mechanism as LiveData ones and use
        // the same fieldId 0 test.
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
        // Flags are taken and zeroed in one lock, so bits set while this pass runs are left for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel vm = mVm;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // Defaults when vm or an observable is null: false for the booleans and null for the
        // status and list; these defaults are still pushed into the views.
        boolean vmIsRefreshAnimGetValue = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        boolean vmEnableLoadMoreGet = false;
        java.util.List vmCommonListGetValue = null;
        boolean vmEnableRefreshGet = false;
        boolean vmIsNoMoreDataGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;

        // 0x67f is the union of the six view model masks; e.g. if only the layout manager changed,
        // flags are 0x100, this block is skipped and no observable is touched.
        if ((dirtyFlags & 0x67fL) != 0) {


            if ((dirtyFlags & 0x441L) != 0) {

                    // read vm != null

                if (vm != null) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = vm.isRefreshAnim;
                }
                // Registering runs even when the value is null, which drops the listener on a
                // previous view model's LiveData; LiveData is only observed once a lifecycle owner
                // is set on this binding.
                updateLiveDataRegistration(0, vmIsRefreshAnim);


                if (vmIsRefreshAnim != null) {
                    // read vm.isRefreshAnim.getValue()
                    vmIsRefreshAnimGetValue = ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                }
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    // read vm != null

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

                    // read vm != null

                if (vm != null) {
                    // read vm.enableLoadMore
                    vmEnableLoadMore = vm.enableLoadMore;
                }
                // ObservableField slots use updateRegistration rather than the LiveData variant,
                // with the same slot numbering.
                updateRegistration(2, vmEnableLoadMore);


                if (vmEnableLoadMore != null) {
                    // read vm.enableLoadMore.get()
                    vmEnableLoadMoreGet = ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                }
            }
            // The list is also re-read when only the adapter changed (0x200 is in 0x648), because
            // setNewData needs both.
            if ((dirtyFlags & 0x648L) != 0) {

                    // read vm != null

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

                    // read vm != null

                if (vm != null) {
                    // read vm.enableRefresh
                    vmEnableRefresh = vm.enableRefresh;
                }
                updateRegistration(4, vmEnableRefresh);


                if (vmEnableRefresh != null) {
                    // read vm.enableRefresh.get()
                    vmEnableRefreshGet = ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                }
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    // read vm != null

                if (vm != null) {
                    // read vm.isNoMoreData
                    vmIsNoMoreData = vm.isNoMoreData;
                }
                updateRegistration(5, vmIsNoMoreData);


                if (vmIsNoMoreData != null) {
                    // read vm.isNoMoreData.get()
                    vmIsNoMoreDataGet = ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                }
            }
        }
        // Each view update uses the same mask as the read that feeds it, so it always passes the
        // value read in this pass.
        if ((dirtyFlags & 0x441L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // A missing view model or LiveData reaches notifyRefreshStatus as a null status.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The listener is not tied to vm: 0x480 lacks 0x40, so changing the view model leaves
            // it as is.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Runs before setNewData, which is given the same adapter object, so a new adapter and
            // the current list are applied in one pass.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rv, adapter);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // A null layoutManager is passed straight to rv.
            this.rv.setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rv, adapter, vmCommonListGetValue);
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
    flag mapping end*/
}
