/*
 * Binds the recording summary screen's views to a view model and to values the host supplies: a
 * layout manager, an adapter and a refresh/load-more listener. Each setter or observed field
 * change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes the whole
 * bit set under the lock and clears it. It then re-reads only the view-model values whose bits are
 * set and pushes them to the refresh layout and record list through CommonBindingAdapter. Bits 0x1
 * to 0x20 are the six observed view-model fields, 0x40 to 0x200 the settable variables, and 0x800
 * forces every step.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityRecordingSummaryBindingImpl extends ActivityRecordingSummaryBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 are not
        // listed because they are the root, refresh layout and record list, which carry binding
        // tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_import_audio, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
        sViewsWithIds.put(R.id.layout_metrics, 7);
        sViewsWithIds.put(R.id.layout_transcribe_card, 8);
        sViewsWithIds.put(R.id.transcribe_size, 9);
        sViewsWithIds.put(R.id.layout_cloud_space_card, 10);
        sViewsWithIds.put(R.id.cloud_size, 11);
        sViewsWithIds.put(R.id.cloud_remaining, 12);
        sViewsWithIds.put(R.id.tv_list_title, 13);
        sViewsWithIds.put(R.id.footer, 14);
        sViewsWithIds.put(R.id.tv_empty, 15);
        sViewsWithIds.put(R.id.tv_record_btn, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRecordingSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 17 slots, which covers indices 0
        // through 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRecordingSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to the base class matches the six local field ids 0 to 5 that onFieldChange
        // handles. The casts must stay in the base constructor's parameter order, and each reads
        // the slot that sViewsWithIds or a binding tag assigned.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on these three views only served as binding markers, so clearing them leaves
        // the tags free for other use.
        this.mboundView0.setTag(null);
        this.refreshRecordList.setTag(null);
        this.rvRecordList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even if no
        // setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings, so after this call each block
                // runs. Plain assignment drops any narrower pending bits, which 0x800 already
                // covers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x800 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed here return false so the caller knows this layout has no such variable;
        // no setter runs in that case.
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
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryViewModel Vm) {
        // Bit 0x40 appears in every view-model mask, so a new view model, or null, re-reads and
        // re-registers all six observed fields. For example, 0x40 & 0x841 is nonzero, so the
        // refresh-animation block runs.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // 0x80 only reaches the layout-manager step, whose mask is 0x880.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // 0x200 triggers both the adapter step (0xa00) and setNewData (0xa48), so the current list
        // is handed to the new adapter as well.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Stored without a dirty bit or rebind request; executeBindings does not read this value.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Returning true tells the base class a
        // rebind is needed; unknown slots return false.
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
        // Only fieldId 0, a change of the whole value, marks the binding dirty; any other property
        // id is ignored.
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
        // Copying and clearing inside the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when vm or one of its fields is null: booleans
        // fall back to false and object values stay null.
        boolean safeUnboxVmIsRefreshAnimGetValue = false;
        com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        boolean vmEnableLoadMoreGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.util.List vmCommonListGetValue = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        boolean safeUnboxVmEnableRefreshGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        java.lang.Boolean vmEnableLoadMoreGetValue = null;
        java.lang.Boolean vmEnableRefreshGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        boolean safeUnboxVmIsNoMoreDataGetValue = false;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        java.lang.Boolean vmIsNoMoreDataGetValue = null;

        // 0xa7f is the union of every mask that reads the view model (0x800, 0x200, 0x40 and the
        // six field bits). When only 0x80 or 0x100 is set, the view model is not touched at all.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // 0x841 combines the catch-all, a view-model swap and an isRefreshAnim change.
            if ((dirtyFlags & 0x841L) != 0) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = null;
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Re-registering on every read moves the observer onto the current LiveData
                    // object. Passing null when vm is null drops the old observer.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                    }


                    // safeUnbox turns a null Boolean into false.
                    safeUnboxVmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    // read vm.refreshStatus
                    vmRefreshStatus = null;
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
            if ((dirtyFlags & 0x844L) != 0) {

                    // read vm.enableLoadMore
                    vmEnableLoadMore = null;
                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    // Observable fields use updateRegistration instead of the LiveData variant.
                    // Slot 2 here must match case 2 in onFieldChange.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGetValue = vmEnableLoadMore.get();
                    }


                    vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGetValue);
            }
            // 0xa48 also includes the adapter bit 0x200, because setNewData needs the list
            // whenever the adapter changes. For example, setAdapter alone gives 0x200, and 0x200 &
            // 0xa48 is 0x200, so the list is read again.
            if ((dirtyFlags & 0xa48L) != 0) {

                    // read vm.commonList
                    vmCommonList = null;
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
            if ((dirtyFlags & 0x850L) != 0) {

                    // read vm.enableRefresh
                    vmEnableRefresh = null;
                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshGetValue = vmEnableRefresh.get();
                    }


                    safeUnboxVmEnableRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGetValue);
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    // read vm.isNoMoreData
                    vmIsNoMoreData = null;
                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGetValue = vmIsNoMoreData.get();
                    }


                    safeUnboxVmIsNoMoreDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGetValue);
            }
        }
        // Each view-model-driven update below uses the same mask as the read above it, so a value
        // is pushed only in a pass that freshly computed it.
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshRecordList, safeUnboxVmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshRecordList, safeUnboxVmIsNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshRecordList, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshRecordList, safeUnboxVmEnableRefreshGetValue);
        }
        // The listener, adapter and layout manager come from this pass's field snapshot, not from
        // vm.
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshRecordList, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshRecordList, vmEnableLoadMoreGet);
        }
        // The adapter step runs before setNewData, so the list goes into the adapter just
        // installed on rvRecordList.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvRecordList, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.rvRecordList.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvRecordList, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
