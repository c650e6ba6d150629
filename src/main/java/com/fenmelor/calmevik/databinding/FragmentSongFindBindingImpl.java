/*
 * Connects the song-search layout to a view model, a RecyclerView layout manager, a
 * refresh/load-more listener and a list adapter, and pushes their values onto a result
 * RecyclerView and a refresh layout. Each setter and each observed-field callback sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and reapplies only the views that the bits touch. Two included layouts, loading and
 * no-network, receive the same view model, lifecycle owner and invalidation, and are executed
 * after this binding's own updates.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongFindBindingImpl extends FragmentSongFindBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 12 to match the 12 slots, indices 0 to 11, that mapBindings fills for this layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Both includes sit under the view in slot 0: the loading layout takes slot 3 and the
        // no-network layout slot 4. The three arrays are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"common_loading", "music_no_network"},
            new int[] {3, 4},
            new int[] {2131558675, com.fenmelor.calmevik.R.layout.music_no_network});
        // Maps each id-only view to its slot in the bindings array, so mapBindings places views 5
        // to 11 by id. The constructor casts those slots back by the same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.search_input, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_clean, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.btn_cancel, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.layout_hot, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tab_layout, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.view_pager, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.footer, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included loading layout, held privately. The constructor marks it as
     * contained, and it receives the view model in executeBindings.
     */
    @NonNull
    private final com.calmevik.common.databinding.CommonLoadingBinding mboundView3;
    /**
     * Refresh layout in slot 1. It is the target of the animation, no-more-data, status, enable
     * and listener bindings in executeBindings.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public FragmentSongFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSongFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable local field ids, 0 to 6, handled in onFieldChange. Each
        // cast picks a slot by index, so every index here must agree with the sIncludes and
        // sViewsWithIds tables.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[11]
            , (com.fenmelor.calmevik.databinding.MusicNoNetworkBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.donkingliang.consecutivescroller.ConsecutiveViewPager) bindings[10]
            );
        // Views reached by expressions have their tag cleared once mapped. The same is done for
        // the root FrameLayout and the refresh layout below.
        this.findResultRecyView.setTag(null);
        // Marks the include as contained by this binding, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.includeNoNetwork);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.calmevik.common.databinding.CommonLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets flag 11 so the first executeBindings pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        mboundView3.invalidateAll();
        includeNoNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (includeNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        includeNoNetwork.setLifecycleOwner(lifecycleOwner);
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
                return onChangeIncludeNoNetwork((com.fenmelor.calmevik.databinding.MusicNoNetworkBinding) object, fieldId);
            case 5 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, sets flag 0 (0x1). Any other id returns false
     * without marking anything. The handlers below follow the same pattern for flags 1 to 6.
     */
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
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
    private boolean onChangeIncludeNoNetwork(com.fenmelor.calmevik.databinding.MusicNoNetworkBinding IncludeNoNetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        // Setter-held values are copied to locals so the whole pass works from one snapshot.
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        boolean vmIsRefreshAnimUnboxed = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusValue = null;
        boolean vmEnableLoadMoreUnboxed = false;
        java.util.List vmCommonListValue = null;
        boolean vmEnableRefreshUnboxed = false;
        boolean vmIsNoMoreDataUnboxed = false;

        // 0xcef is the union of the six view-model read masks: 0x881 | 0x882 | 0x884 | 0xc88 |
        // 0x8a0 | 0x8c0. If none of those bits is set, no view-model field is read.
        if ((dirtyFlags & 0xcefL) != 0) {
            // Mask 0x881 is flag 11 (full invalidate) | flag 7 (view model) | flag 0 (this
            // LiveData). Any of the three re-reads the field.
            if ((dirtyFlags & 0x881L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
                if (vm != null) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = vm.isRefreshAnim;
                }
                // Re-registering slot 0 drops the observer on any previous LiveData and observes
                // the new one. A null view model registers null, leaving slot 0 unobserved.
                // safeUnbox then yields false for a null value.
                updateLiveDataRegistration(0, vmIsRefreshAnim);

                // read safeUnbox(vm.isRefreshAnim.getValue())
                vmIsRefreshAnimUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim != null ? vmIsRefreshAnim.getValue() : null);
            }
            if ((dirtyFlags & 0x882L) != 0) {
                androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
                if (vm != null) {
                    // read vm.refreshStatus
                    vmRefreshStatus = vm.refreshStatus;
                }
                updateLiveDataRegistration(1, vmRefreshStatus);

                // A null view model or null LiveData leaves the status null, and null is what
                // notifyRefreshStatus receives.
                if (vmRefreshStatus != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusValue = vmRefreshStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x884L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
                if (vm != null) {
                    // read vm.enableLoadMore
                    vmEnableLoadMore = vm.enableLoadMore;
                }
                // ObservableField values use updateRegistration, while the LiveData fields above
                // use updateLiveDataRegistration. Both use the slot number that onFieldChange
                // switches on.
                updateRegistration(2, vmEnableLoadMore);

                // read safeUnbox(vm.enableLoadMore.get())
                vmEnableLoadMoreUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore != null ? vmEnableLoadMore.get() : null);
            }
            // 0xc88 includes flag 10 (adapter), so the list is re-read when only the adapter
            // changes. setNewData needs both.
            if ((dirtyFlags & 0xc88L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                updateLiveDataRegistration(3, vmCommonList);

                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListValue = vmCommonList.getValue();
                }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
                if (vm != null) {
                    // read vm.enableRefresh
                    vmEnableRefresh = vm.enableRefresh;
                }
                updateRegistration(5, vmEnableRefresh);

                // read safeUnbox(vm.enableRefresh.get())
                vmEnableRefreshUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh != null ? vmEnableRefresh.get() : null);
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
                if (vm != null) {
                    // read vm.isNoMoreData
                    vmIsNoMoreData = vm.isNoMoreData;
                }
                updateRegistration(6, vmIsNoMoreData);

                // read safeUnbox(vm.isNoMoreData.get())
                vmIsNoMoreDataUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Runs ahead of setNewData in the same pass, so the adapter is handed to the
            // RecyclerView before the list is passed along with it.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.findResultRecyView, adapter);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.findResultRecyView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xc88L) != 0) {
            // If only the list changes (0x8), 0x8 & 0xc88 is non-zero and the data is set again.
            // 0x8 & 0xc00 is zero, so the adapter is not re-attached.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.findResultRecyView, adapter, vmCommonListValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Mask 0x880 means a new view model or a full invalidate. Both includes receive the
            // same view model.
            this.includeNoNetwork.setBaseDidoViewModel(vm);
            this.mboundView3.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // The refresh-layout calls each run only when their own field flag, the view-model
            // flag or the full-invalidate flag is set, using the values unboxed above. A missing
            // Boolean arrives as false.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimUnboxed);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataUnboxed);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusValue);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshUnboxed);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Mask 0xa00 reacts only to a new listener or a full invalidate, not to view-model
            // changes.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreUnboxed);
        }
        // The includes execute after their view model was set above, so they bind against it in
        // this same pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(includeNoNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.refreshStatus
        flag 2 (0x4L): vm.enableLoadMore
        flag 3 (0x8L): vm.commonList
        flag 4 (0x10L): includeNoNetwork
        flag 5 (0x20L): vm.enableRefresh
        flag 6 (0x40L): vm.isNoMoreData
        flag 7 (0x80L): vm
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): onRefreshLoadMoreListener
        flag 10 (0x400L): adapter
        flag 11 (0x800L): null
    flag mapping end*/
}
