/*
 * Binds a search screen layout to a view model, a layout manager, a refresh/load-more listener and
 * a list adapter. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * Observed LiveData and ObservableField values on the view model report their changes through
 * onFieldChange, which sets that field's bit. executeBindings then takes a snapshot of the bits,
 * clears them, re-reads only the values whose bits are set, and pushes them into the refresh
 * layout and recycler view through CommonBindingAdapter. mDirtyFlags is the shared state, and it
 * is read and written under the instance lock.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;

public class ActivityAiBrainSearchBindingImpl extends ActivityAiBrainSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to map.
        sIncludes = null;
        // Maps view ids to slots 3 to 7 of the bindings array built by mapBindings. Slots 0, 1 and
        // 2 are not listed here; the constructor's casts show they hold the root, the refresh
        // layout and the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.layout_search_input, 4);
        sViewsWithIds.put(R.id.et_keyword, 5);
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.tv_empty_result, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiBrainSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one slot for each index 0 to 7 used by the
        // private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAiBrainSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, matching the localFieldId cases 0 to 5 in
        // onFieldChange and the registration slots used in executeBindings. Each cast must match
        // the view type at its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[5]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These three views are the ones that carry bindings, and their tags are cleared once they
        // have been mapped. setRootTag then associates the root with this binding.
        this.mboundView0.setTag(null);
        this.refreshResultList.setTag(null);
        this.rvResult.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first executeBindings applies every
        // binding even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x400 alone is part of every mask tested in
                // executeBindings (0x441, 0x442, 0x444, 0x450, 0x460, 0x500, 0x600, 0x480, 0x648),
                // so the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised id dispatches to its typed setter, which casts the Object, so a non-null
        // value of the wrong type throws ClassCastException there. Unknown ids return false so the
        // caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryViewModel) variable);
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
    public void setVm(@Nullable com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryViewModel Vm) {
        // The field is written outside the lock; only the flag update is synchronized. Flag 0x40
        // is in the masks of all six view-model fields and of setNewData, so a new view model
        // makes each of them be read and registered again. The id 63 passed to
        // notifyPropertyChanged is the same one setVariable dispatches on.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Flag 0x80 appears only in the 0x480 mask, so a new layout manager re-applies
            // setLayoutManager and nothing else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Flag 0x100 appears only in the 0x500 mask, which passes the listener to the refresh
            // layout.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 0x200 is in the 0x600 mask, which installs the adapter, and also in 0x648. As a
            // result, setNewData runs again and hands the current list to the new adapter.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings, so slot n here must stay paired with slot n there. Returning true tells
        // the base class a rebind is needed; any other slot returns false.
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
        // Only a change reported with fieldId 0 sets the bit; any other fieldId returns false and
        // causes no rebind. The five handlers below follow the same rule, each with its own bit
        // from 0x2 to 0x20.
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
            // The bits are copied and cleared in one synchronized step. A change that arrives
            // while this pass runs therefore sets fresh bits and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, and a value is read only when its bit is set. The apply
        // calls below use the same masks as the reads, so a default is pushed to a view only in
        // the same pass where its read was skipped for lack of a view model.
        com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryViewModel vm = mVm;
        java.lang.Boolean anyLiveDataVmIsRefreshAnim = null;
        java.lang.Boolean vmEnableLoadMoreGet = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        java.lang.Boolean vmEnableRefreshGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        boolean vmEnableLoadMoreGetAndroidDatabindingViewDataBindingSafeUnboxVmEnableLoadMore = false;
        boolean anyLiveDataVmIsRefreshAnimAndroidDatabindingViewDataBindingSafeUnboxVmIsRefreshAnim = false;
        BaseQuickAdapter adapter = mAdapter;
        boolean vmIsNoMoreDataGetAndroidDatabindingViewDataBindingSafeUnboxVmIsNoMoreData = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus anyLiveDataVmRefreshStatusGetValue = null;
        boolean vmEnableRefreshGetAndroidDatabindingViewDataBindingSafeUnboxVmEnableRefresh = false;
        java.util.List anyLiveDataVmCommonListGetValue = null;

        // 0x67f combines bits 0 to 6, 9 and 10. The read phase is skipped when only the layout
        // manager or the listener changed, since neither needs the view model.
        if ((dirtyFlags & 0x67fL) != 0) {


            if ((dirtyFlags & 0x441L) != 0) {

                    // With a null view model every field stays null, the slot registration below
                    // is cleared, and each Boolean ends up false after safeUnbox.
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Registers slot 0 on the current LiveData, replacing any earlier registration
                    // in that slot, so later changes to it reach onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // A null LiveData or a null value leaves the Boolean null, and safeUnbox below
                    // turns that into false instead of throwing on unboxing.
                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        anyLiveDataVmIsRefreshAnim = vmIsRefreshAnim.getValue();
                    }


                    // read safeUnbox(vm.isRefreshAnim.getValue())
                    anyLiveDataVmIsRefreshAnimAndroidDatabindingViewDataBindingSafeUnboxVmIsRefreshAnim = androidx.databinding.ViewDataBinding.safeUnbox(anyLiveDataVmIsRefreshAnim);
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        anyLiveDataVmRefreshStatusGetValue = vmRefreshStatus.getValue();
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
                        vmEnableLoadMoreGet = vmEnableLoadMore.get();
                    }


                    // read safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreGetAndroidDatabindingViewDataBindingSafeUnboxVmEnableLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
            }
            // This mask also carries the adapter bit 0x200, because the list read here is applied
            // together with the adapter by setNewData.
            if ((dirtyFlags & 0x648L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(3, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        anyLiveDataVmCommonListGetValue = vmCommonList.getValue();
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
                        vmEnableRefreshGet = vmEnableRefresh.get();
                    }


                    // read safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshGetAndroidDatabindingViewDataBindingSafeUnboxVmEnableRefresh = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet);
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


                    // read safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGetAndroidDatabindingViewDataBindingSafeUnboxVmIsNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // The apply phase runs after all reads, and each call is guarded by the mask of the read
        // that produced its argument. For example, after setVm alone dirtyFlags is 0x40: every
        // view-model mask matches, but 0x500, 0x600 and 0x480 do not, so the listener, adapter and
        // layout manager are left as they were.
        if ((dirtyFlags & 0x441L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshResultList, anyLiveDataVmIsRefreshAnimAndroidDatabindingViewDataBindingSafeUnboxVmIsRefreshAnim);
        }
        if ((dirtyFlags & 0x460L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshResultList, vmIsNoMoreDataGetAndroidDatabindingViewDataBindingSafeUnboxVmIsNoMoreData);
        }
        if ((dirtyFlags & 0x442L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshResultList, anyLiveDataVmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshResultList, vmEnableRefreshGetAndroidDatabindingViewDataBindingSafeUnboxVmEnableRefresh);
        }
        if ((dirtyFlags & 0x500L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshResultList, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshResultList, vmEnableLoadMoreGetAndroidDatabindingViewDataBindingSafeUnboxVmEnableLoadMore);
        }
        // Within one pass the adapter call runs before setNewData below, so when both bits are set
        // the list is handed over after the adapter has been passed to rvResult.
        if ((dirtyFlags & 0x600L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvResult, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

                this.rvResult.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

                // Runs when the list, the view model or the adapter changes. With no view model or
                // no LiveData value, the list passed is null.
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvResult, adapter, anyLiveDataVmCommonListGetValue);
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
