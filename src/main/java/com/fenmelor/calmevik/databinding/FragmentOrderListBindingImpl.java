/*
 * Keeps a pull-to-refresh list in step with a view model and three values set on the binding: a
 * layout manager, a refresh/load-more listener and an adapter. Every setter, and every change to
 * one of six observed view-model fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock. It pushes only the
 * affected values into the refresh layout and RecyclerView, mostly through CommonBindingAdapter.
 * Bits 0 to 5 are the observed fields, 6 the view model, 7 to 9 the three setters, and 10 a full
 * invalidation that every mask includes.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the footer is listed here. It lands in slot 2, while the root (slot 0) and the
        // RecyclerView (slot 1) are placed by mapBindings without this table.
        sViewsWithIds.put(R.id.footer, 2);
    }
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout refreshLayout;

    public FragmentOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor unpacks by position,
        // so the slot count and the indexes there must stay in step with this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching localFieldId cases 0 to 5 in
        // onFieldChange and the registration slots used in executeBindings.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.refreshLayout = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[0];
        // Both bound views have their tags reset once mapped; setRootTag then records this binding
        // on the root view.
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 10 alone. Because bit 10 is in every
        // executeBindings mask, the first pass writes every attribute, using false or null for
        // anything not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 10 by itself already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x400L;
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
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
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

    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        // The field is written before the bit is set, so the pass this triggers reads the new
        // model. Old observers are not dropped here: bit 6 is in the mask of each of slots 0 to 5,
        // so executeBindings re-registers them against the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 7 appears only in mask 0x480, so a new layout manager changes nothing but the
        // RecyclerView's layout manager.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 9 appears in 0x600 and 0x648, so a new adapter is attached and commonList is re-read
        // and passed to setNewData in the same pass.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each case marks the matching bit (slot n sets 1 << n). Returning
        // true asks the base class for a rebind; false ignores the event.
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
        // Like the five handlers below, this reacts only to fieldId 0, the whole-value
        // notification, and ignores changes to single properties of the held object.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        boolean vmIsRefreshAnimGet = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        boolean vmEnableLoadMoreGet = false;
        java.util.List vmCommonListGet = null;
        boolean vmEnableRefreshGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        boolean vmIsNoMoreDataGet = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;

        // 0x67f covers bits 0 to 6, 9 and 10, every bit that needs a read from the view model;
        // bits 7 and 8 alone skip this block.
        if ((dirtyFlags & 0x67fL) != 0) {


            // Each block re-reads one field when its own bit, bit 6 or bit 10 is set (0x441 is
            // bits 0, 6 and 10). The registration moves observer slot 0 onto the current LiveData,
            // or releases it when vm is null. safeUnbox maps a null Boolean to false.
            if ((dirtyFlags & 0x441L) != 0) {
                    // read vm != null ? vm.isRefreshAnim : null
                    vmIsRefreshAnim = ((vm != null) ? vm.isRefreshAnim : null);
                    updateLiveDataRegistration(0, vmIsRefreshAnim);
                    // read vm.isRefreshAnim.getValue()
                    vmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox((vmIsRefreshAnim != null) ? vmIsRefreshAnim.getValue() : null);
            }
            if ((dirtyFlags & 0x442L) != 0) {
                    // read vm != null ? vm.refreshStatus : null
                    vmRefreshStatus = ((vm != null) ? vm.refreshStatus : null);
                    updateLiveDataRegistration(1, vmRefreshStatus);
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusGet = ((vmRefreshStatus != null) ? vmRefreshStatus.getValue() : null);
            }
            if ((dirtyFlags & 0x444L) != 0) {
                    // read vm != null ? vm.enableLoadMore : null
                    vmEnableLoadMore = ((vm != null) ? vm.enableLoadMore : null);
                    updateRegistration(2, vmEnableLoadMore);
                    // read vm.enableLoadMore.get()
                    vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox((vmEnableLoadMore != null) ? vmEnableLoadMore.get() : null);
            }
            // 0x648 also includes bit 9, so replacing the adapter re-reads commonList for the
            // setNewData call at the end.
            if ((dirtyFlags & 0x648L) != 0) {
                    // read vm != null ? vm.commonList : null
                    vmCommonList = ((vm != null) ? vm.commonList : null);
                    updateLiveDataRegistration(3, vmCommonList);
                    // read vm.commonList.getValue()
                    vmCommonListGet = ((vmCommonList != null) ? vmCommonList.getValue() : null);
            }
            if ((dirtyFlags & 0x450L) != 0) {
                    // read vm != null ? vm.enableRefresh : null
                    vmEnableRefresh = ((vm != null) ? vm.enableRefresh : null);
                    updateRegistration(4, vmEnableRefresh);
                    // read vm.enableRefresh.get()
                    vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox((vmEnableRefresh != null) ? vmEnableRefresh.get() : null);
            }
            if ((dirtyFlags & 0x460L) != 0) {
                    // read vm != null ? vm.isNoMoreData : null
                    vmIsNoMoreData = ((vm != null) ? vm.isNoMoreData : null);
                    updateRegistration(5, vmIsNoMoreData);
                    // read vm.isNoMoreData.get()
                    vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox((vmIsNoMoreData != null) ? vmIsNoMoreData.get() : null);
            }
        }
        // Each write uses the same mask as the read that produced its value, so a value is pushed
        // only after it was read in this pass. The false/null defaults reach the view only when vm
        // or the field is null.
        if ((dirtyFlags & 0x441L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshLayout, vmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusGet);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshLayout, vmEnableRefreshGet);
        }
        // The listener, adapter and layout manager come straight from setters. Their masks hold
        // only their own bit plus bit 10, with 0x648 also holding bits 3 and 6.
        if ((dirtyFlags & 0x500L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshLayout, vmEnableLoadMoreGet);
        }
        // Statement order puts the adapter call ahead of setNewData, which receives the same
        // adapter together with the current list.
        if ((dirtyFlags & 0x600L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // For example, when commonList posts a new list, slot 3 sets 0x8. Of the write masks only
        // 0x648 contains it, so only the commonList read and this call run.
        if ((dirtyFlags & 0x648L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGet);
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
        flag 10 (0x400L): null
    flag mapping end*/
}
