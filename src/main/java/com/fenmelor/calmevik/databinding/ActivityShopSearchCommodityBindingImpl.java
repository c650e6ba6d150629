/*
 * Binds the shop commodity search screen to a ShopClassifyCommodityViewModel, a list adapter, a
 * layout manager and a refresh/load-more listener. Setters and observable-field callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes just the affected values into the RecyclerView and the refresh layout
 * through CommonBindingAdapter. Six vm fields (LiveData and ObservableField) are watched in
 * registration slots 0–5, and those slot numbers must match the cases in onFieldChange. With a
 * null vm every watched value falls back to null or false.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityShopSearchCommodityBindingImpl extends ActivityShopSearchCommodityBinding {

    /**
     * Null, so mapBindings gets no included-layout table; the empty view found in slot 3 is
     * wrapped by LayoutEmptyViewSearchBinding.bind in the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3–7 of the bindings array; slots 0–2 (root, smartRefresh, rv) are
        // not listed here and are located by mapBindings on its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_empty_view, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.edt_search, 6);
        sViewsWithIds.put(R.id.footer, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShopSearchCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one entry for each index 0–7 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShopSearchCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding may register, matching localFieldId
        // cases 0–5 in onFieldChange; the empty-view binding is null when slot 3 holds no view.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[7]
            , (bindings[3] != null) ? com.fenmelor.calmevik.databinding.LayoutEmptyViewSearchBinding.bind((View) bindings[3]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags of the three views taken from slots 0–2 to null once they have been
        // mapped.
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        this.smartRefresh.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all values even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x400 alone makes every mask in executeBindings
                // match, because each mask includes it, and it also replaces the all-ones starting
                // value of the field.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x400 left by invalidateAll, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the four handled, so the caller can tell the
        // variable is not part of this layout; for example, setVariable(28, manager) calls
        // setLayoutManager and returns true.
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
        // Only the dirty bit is written under the lock; bit 0x40 appears in every vm-field mask
        // (0x441, 0x442, 0x444, 0x648, 0x450, 0x460), so a new vm has all six fields re-read and
        // re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports the same id that setVariable maps to setVm, so observers of this binding learn
        // the vm changed.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit 0x80 only matches mask 0x480, so a new listener is handed to smartRefresh without
        // re-reading any vm field.
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x100 is outside 0x67f and only matches 0x500, so a new layout manager is applied
        // without touching the vm fields or the adapter.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 0x200 lies inside 0x67f and in masks 0x600 and 0x648, so a new adapter is attached
        // and vm.commonList is re-read and passed to it in the same pass.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings; returning true makes the base class
        // schedule a rebind, false ignores the event.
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
        // Slots outside 0–5 are never registered here and are ignored.
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; an event for another property id
        // returns false and leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 is only in mask 0x441, so the next pass re-reads isRefreshAnim and updates
            // just the auto-refresh animation.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 only reaches mask 0x442, so just notifyRefreshStatus runs with the new
            // status.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 reaches mask 0x648, so the list is re-read and passed to setNewData with the
            // current adapter.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter or field change arriving mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsNoMoreDataGet = false;
        boolean vmEnableLoadMoreGet = false;
        // Member variables are copied to locals once, so the whole pass works from one set of
        // values even if a setter runs meanwhile.
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        java.util.List vmCommonListGetValue = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel vm = mVm;
        java.lang.Boolean vmEnableRefreshGet = false;
        boolean vmIsRefreshAnimGetValue = false;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;

        // 0x67f covers bits 0–6, the adapter bit 0x200 and 0x400; a change of only the listener or
        // layout manager skips the vm reads because nothing below them depends on the vm.
        if ((dirtyFlags & 0x67fL) != 0) {


                // read vm.isRefreshAnim
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim1 = null;
                // read ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                boolean vmIsRefreshAnimGetValue1 = false;
                // read vm.refreshStatus
                androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus1 = null;
                // read vm.refreshStatus.getValue()
                com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue1 = null;
                // read vm.enableLoadMore
                androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore1 = null;
                // read ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                boolean vmEnableLoadMoreGet1 = false;
                // read vm.commonList
                androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList1 = null;
                // read vm.commonList.getValue()
                java.util.List vmCommonListGetValue1 = null;
                // read vm.enableRefresh
                androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh1 = null;
                // read ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                boolean vmEnableRefreshGet1 = false;
                // read vm.isNoMoreData
                androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData1 = null;
                // read ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                boolean vmIsNoMoreDataGet1 = false;


                // With a null vm every field reference stays null, so the registration calls below
                // watch nothing in their slots and the values stay null or false.
                if (vm != null) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim1 = vm.isRefreshAnim;
                    // read vm.refreshStatus
                    vmRefreshStatus1 = vm.refreshStatus;
                    // read vm.enableLoadMore
                    vmEnableLoadMore1 = vm.enableLoadMore;
                    // read vm.commonList
                    vmCommonList1 = vm.commonList;
                    // read vm.enableRefresh
                    vmEnableRefresh1 = vm.enableRefresh;
                    // read vm.isNoMoreData
                    vmIsNoMoreData1 = vm.isNoMoreData;
                }


                if ((dirtyFlags & 0x441L) != 0) {
                        // Registering the current LiveData in slot 0 replaces whatever that slot
                        // watched before, so a previous vm's LiveData stops marking this binding
                        // dirty.
                        updateLiveDataRegistration(0, vmIsRefreshAnim1);
                        // read vm.isRefreshAnim.getValue()
                        if (vmIsRefreshAnim1 != null) {
                            // read ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                            vmIsRefreshAnimGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim1.getValue());
                        }
                }
                if ((dirtyFlags & 0x442L) != 0) {
                        updateLiveDataRegistration(1, vmRefreshStatus1);
                        // read vm.refreshStatus.getValue()
                        if (vmRefreshStatus1 != null) {
                            vmRefreshStatusGetValue1 = vmRefreshStatus1.getValue();
                        }
                }
                if ((dirtyFlags & 0x444L) != 0) {
                        // ObservableField values use updateRegistration while LiveData uses
                        // updateLiveDataRegistration; the slot number must stay equal to the
                        // matching case in onFieldChange.
                        updateRegistration(2, vmEnableLoadMore1);
                        // read vm.enableLoadMore.get()
                        if (vmEnableLoadMore1 != null) {
                            // read ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                            vmEnableLoadMoreGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore1.get());
                        }
                }
                if ((dirtyFlags & 0x648L) != 0) {
                        updateLiveDataRegistration(3, vmCommonList1);
                        // read vm.commonList.getValue()
                        if (vmCommonList1 != null) {
                            vmCommonListGetValue1 = vmCommonList1.getValue();
                        }
                }
                if ((dirtyFlags & 0x450L) != 0) {
                        updateRegistration(4, vmEnableRefresh1);
                        // read vm.enableRefresh.get()
                        if (vmEnableRefresh1 != null) {
                            // read ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                            vmEnableRefreshGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh1.get());
                        }
                }
                if ((dirtyFlags & 0x460L) != 0) {
                        updateRegistration(5, vmIsNoMoreData1);
                        // read vm.isNoMoreData.get()
                        if (vmIsNoMoreData1 != null) {
                            // read ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                            vmIsNoMoreDataGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData1.get());
                        }
                }
                // When the read block is skipped these keep their defaults, but none of the steps
                // that use them runs, since every later vm-dependent mask shares a bit with 0x67f.
                vmIsRefreshAnimGetValue = vmIsRefreshAnimGetValue1;
                vmRefreshStatusGetValue = vmRefreshStatusGetValue1;
                vmEnableLoadMoreGet = vmEnableLoadMoreGet1;
                vmCommonListGetValue = vmCommonListGetValue1;
                vmEnableRefreshGet = vmEnableRefreshGet1;
                vmIsNoMoreDataGet = vmIsNoMoreDataGet1;
        }

        if ((dirtyFlags & 0x600L) != 0) {

            // Runs only for 0x400 or a new adapter; mask 0x648 also contains 0x200, so the same
            // pass re-sends the list to that adapter below.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rv, (com.chad.library.adapter.base.BaseQuickAdapter) adapter);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.rv.setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // The list is null when the vm, its commonList or the LiveData's value is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rv, (com.chad.library.adapter.base.BaseQuickAdapter) adapter, (java.util.List) vmCommonListGetValue);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.smartRefresh, vmIsRefreshAnimGetValue);
        }
        // Each smartRefresh call fires only for its own field bit, the vm bit or 0x400; for
        // example, after onChangeVmIsNoMoreData sets 0x20, only this isNoMoreData call runs (mask
        // 0x460).
        if ((dirtyFlags & 0x460L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.smartRefresh, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.smartRefresh, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.smartRefresh, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // Passes the listener as it stands, which is null if setOnRefreshLoadMoreListener was
            // never called.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.smartRefresh, (com.calmevik.common.base.OnDidoRefreshLoadMoreListener) onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.smartRefresh, vmEnableLoadMoreGet);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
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
        flag 10 (0x400L): null
    flag mapping end*/
}
