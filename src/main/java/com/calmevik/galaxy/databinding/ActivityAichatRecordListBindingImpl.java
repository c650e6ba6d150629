/*
 * Implements the record-list binding by tracking, in one long bitmask, which inputs changed since
 * the last pass, and pushing only those into the views. Setters and observer callbacks set bits
 * and request a rebind. executeBindings later snapshots and clears the mask, reads the view
 * model's six observables, and re-registers listeners on them. It then calls the shared binding
 * adapters on the refresh layout and the RecyclerView. Bits 0 to 5 stand for the observables, bits
 * 6 to 9 for the four variables, and bit 10 for a full invalidation, which every update mask
 * includes. The mask is only read or written while holding the instance lock.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityAichatRecordListBindingImpl extends ActivityAichatRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array filled by mapBindings. Slots 3 to 8 are
        // found by id. Slots 0 to 2 (root, refresh layout, list) carry bound expressions and are
        // found through their binding tags, which is why they are absent here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }

    public ActivityAichatRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the six id-mapped views plus the three tagged views; the filled array
        // goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAichatRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the registration ids 0 to 5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[7]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Once the views are mapped, their binding tags are no longer needed and are cleared.
        // setRootTag then stores this binding on the root so a later lookup for that root can find
        // it.
        this.main.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvChatRecord.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with just bit
                // 10. Since every mask tested in executeBindings contains 0x400, this alone makes
                // the next pass update every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observer or invalidateAll, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than this layout's four variables leave variableSet false, so a caller setting
        // variables generically learns the value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.aichat.AIChatRecordViewModel) variable);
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

    @Override
    public void setVm(@Nullable com.calmevik.galaxy.ui.aichat.AIChatRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in each observable's mask. A new view model therefore makes the next pass
            // re-read and re-register all six of its observables, including when it is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 7 only drives setLayoutManager on the list, through mask 0x480.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 8 only drives the listener setter on the refresh layout, through mask 0x500.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 9 rebinds the adapter (0x600) and also the list data (0x648), so the current
            // list is pushed into a newly set adapter.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // case casts to the type registered in that slot and sets the bit listed for it in the
        // flag mapping.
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
        // Only a whole-object change, reported as BR._all, sets the bit and returns true to
        // request a rebind; any other field id is ignored. The five handlers below follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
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
        // Copying and clearing under the lock means a setter or observer firing while binding runs
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List vmCommonListValue = null;
        boolean vmIsNoMoreDataValue = false;
        boolean vmEnableRefreshValue = false;
        boolean vmIsRefreshAnimValue = false;
        boolean vmEnableLoadMoreValue = false;
        com.calmevik.galaxy.ui.aichat.AIChatRecordViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus refreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;

        // 0x67f covers bits 0 to 6, 9 and 10, every input that needs reading from the view model.
        // A change to only the layout manager or the listener skips all of these reads.
        if ((dirtyFlags & 0x67fL) != 0) {


            // Each block runs when its own observable bit, the vm bit 0x40 or the full-rebind bit
            // 0x400 is set. For example, 0x441 is 0x400 + 0x40 + 0x1.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Registration runs even when vm is null. Passing null drops whatever slot 0
                    // was observing, so a replaced view model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // safeUnbox turns a null or unset value into false, so the adapter call below
                    // receives false rather than the pass throwing.
                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimValue = ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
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
                        refreshStatus = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    // ObservableField uses updateRegistration rather than the LiveData variant.
                    // Either way, slot 2 changes reach onFieldChange.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreValue = ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                    }
            }
            // This mask also includes bit 9 (0x200), so setting a new adapter re-reads commonList
            // even though the view model is unchanged.
            if ((dirtyFlags & 0x648L) != 0) {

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
            if ((dirtyFlags & 0x450L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshValue = ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                    }
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataValue = ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                    }
            }
        }
        // Each call uses the same mask as its read above, so it receives the value just read; a
        // null vm leaves these values at false or null.
        if ((dirtyFlags & 0x441L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshLayout, vmIsRefreshAnimValue);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, refreshStatus);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshLayout, vmEnableRefreshValue);
        }
        // 0x500 and 0x600 omit the vm bit, so replacing the view model does not reattach the
        // listener or the adapter.
        if ((dirtyFlags & 0x500L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshLayout, vmEnableLoadMoreValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvChatRecord, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.rvChatRecord.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // Worked case: after setAdapter alone, dirtyFlags is 0x200. Only 0x67f, 0x600 and
            // 0x648 match, so the adapter is attached first and then given vmCommonListValue,
            // while the five refresh-layout calls and setLayoutManager are skipped.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvChatRecord, adapter, vmCommonListValue);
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
