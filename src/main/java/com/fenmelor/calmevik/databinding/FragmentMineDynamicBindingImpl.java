/*
 * Implements the dynamic-list binding by recording what changed in a bit set (mDirtyFlags) and
 * applying only the affected parts on the next executeBindings pass. Setters and observable
 * callbacks each OR in one bit and request a rebind. executeBindings snapshots and clears the bits
 * under the lock, re-reads the view model's six observables and re-registers observers on them. It
 * then pushes the values into the refresh layout and RecyclerView through CommonBindingAdapter.
 * Bit 0x400 is part of every mask, so invalidateAll forces a full rebind; observables use slots
 * 0–5, matching the count of six given to the base class.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentMineDynamicBindingImpl extends FragmentMineDynamicBinding {

    /**
     * Both are null: no included layouts and no extra id-only views are passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Refresh layout (bindings[1]) that receives every refresh-related value in executeBindings.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    /**
     * mapBindings walks root and returns three views, indexed 0 root FrameLayout, 1 refresh layout
     * and 2 RecyclerView, which the private constructor casts by position.
     */
    public FragmentMineDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMineDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each onFieldChange case from 0 to 5.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the markers used to locate each view, so the views' tags are free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Must come last, because it marks everything dirty and requests the first rebind only
        // after all view references are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because only bit 0x400 is needed: every mask in executeBindings
        // includes it (for example 0x441 & 0x400 != 0), so every block runs. This also replaces
        // the all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change that executeBindings has not yet applied.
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
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatMineDynamicViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatMineDynamicViewModel Vm) {
        // The field is written before the bit is set, so the rebind always reads the new view
        // model. Bit 0x40 appears in all six vm-derived masks (0x441, 0x4c2, 0x444, 0x448, 0x450,
        // 0x460), so every observable is re-read and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 0x80 rebinds the adapter onto the RecyclerView and also re-sends the current list,
        // because the 0x4c2 mask that feeds setNewData includes it.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x100 is read only by the 0x500 mask, which calls setLayoutManager directly; a null
        // value is passed through unchanged.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit 0x200 is read only by the 0x600 mask; the listener does not depend on vm, so it is
        // applied outside the vm block.
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 2 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 3 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // fieldId 0 means the whole value changed. Only that case sets bit 0x1 and returns true,
        // which makes the base class request a rebind; any other fieldId is ignored, and the
        // handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Bit 0x2 feeds the 0x4c2 mask, which re-reads the list and calls setNewData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // Bit 0x4 drives only notifyRefreshStatus.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        // Bits 0x8, 0x10 and 0x20, set here and in the next two handlers, each drive one boolean
        // setter on the refresh layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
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
        // Snapshots and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, and the rest of the pass uses only these
        // copies.
        com.fenmelor.calmevik.ui.chat.view_model.AiChatMineDynamicViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        // Each default is used only by the apply step whose mask equals that of the read block
        // that would set it, so a skipped block never pushes a default into a view. With vm null
        // the blocks still run and push false or null.
        boolean vmEnableLoadMoreGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.lang.Boolean vmEnableLoadMoreGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        boolean vmIsNoMoreDataGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        java.util.List vmCommonListGetValue = null;
        java.lang.Boolean vmIsNoMoreDataGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean vmIsRefreshAnimGetValueBoolean = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        boolean vmEnableRefreshGetValueBoolean = false;
        java.lang.Boolean vmEnableRefreshGetValue = null;

        // 0x4ff covers bits 0–7 plus 0x400. A change to only the layout manager (0x100) or the
        // listener (0x200) skips this whole block.
        if ((dirtyFlags & 0x4ffL) != 0) {


            if ((dirtyFlags & 0x441L) != 0) {

                    // With vm null, vmIsRefreshAnim stays null, and the registration below drops
                    // any observer left from a previous view model.
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Registering in slot 0 on each pass moves the observer to the current
                    // LiveData. LiveData is only observed while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                    vmIsRefreshAnimGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            // Example: setAdapter sets 0x80, and 0x80 & 0x4c2 != 0, so the list is re-read here
            // and sent to the new adapter below.
            if ((dirtyFlags & 0x4c2L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(1, vmCommonList);


                    // The list is null when vm, the LiveData or its value is null, and it is
                    // passed on to setNewData as is.
                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(2, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x448L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    // ObservableField uses updateRegistration rather than the LiveData variant and
                    // needs no lifecycle owner.
                    updateRegistration(3, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshGetValue = vmEnableRefresh.get();
                    }


                    // read ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGetValue);
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    updateRegistration(4, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGetValue = vmEnableLoadMore.get();
                    }


                    // read ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGetValue);
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGetValue = vmIsNoMoreData.get();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGetValue);
            }
        }

        // Apply phase: each setter runs only when its mask matches, and each uses the same mask as
        // the read block that produced its value.
        if ((dirtyFlags & 0x441L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValueBoolean);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGetValueBoolean);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGetValueBoolean);
        }
        // 0x600 is the listener bit 0x200 plus 0x400.
        if ((dirtyFlags & 0x600L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGetValueBoolean);
        }
        // 0x480 is the adapter bit plus 0x400. This call comes before setNewData below, so the
        // adapter is handed to the RecyclerView before the list is delivered.
        if ((dirtyFlags & 0x480L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // 0x500 is the layout manager bit 0x100 plus 0x400.
        if ((dirtyFlags & 0x500L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Receives both the adapter and the list, which is why either a new adapter (0x80) or a
        // new list (0x2) leads here.
        if ((dirtyFlags & 0x4c2L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.commonList
        flag 2 (0x4L): vm.refreshStatus
        flag 3 (0x8L): vm.enableRefresh
        flag 4 (0x10L): vm.enableLoadMore
        flag 5 (0x20L): vm.isNoMoreData
        flag 6 (0x40L): vm
        flag 7 (0x80L): adapter
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): onRefreshLoadMoreListener
        flag 10 (0x400L): null
    flag mapping end*/
}
