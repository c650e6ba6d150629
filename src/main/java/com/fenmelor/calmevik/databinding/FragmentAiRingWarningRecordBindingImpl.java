/*
 * Connects a layout with a LinearLayout root, a RecyclerView, a refresh container and an
 * empty-state TextView to four bindable variables and to six observable fields read from the view
 * model. Setters and observer callbacks only OR bits into mDirtyFlags under the object's lock and
 * then ask for a rebind. executeBindings later takes and clears those bits, re-reads only the view
 * model fields whose masks match and re-registers their observers. It then pushes the values to
 * the views through CommonBindingAdapter. The TextView is shown when the list is null or empty and
 * hidden otherwise.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

/**
 * Each bit mask in executeBindings follows the flag mapping at the end of the class, so a new
 * variable or observed field needs its own bit there and in every mask that should react to it.
 */
public class FragmentAiRingWarningRecordBindingImpl extends FragmentAiRingWarningRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts that need their own bindings.
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the back icon, the title and the clear
        // text get slots 4, 5 and 6. Slots 0 to 3 are not listed here, and mapBindings fills them
        // from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_clear, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAiRingWarningRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array, covering slots 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAiRingWarningRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observed fields, matching localFieldId 0 to 5 in onFieldChange and
        // the slots passed to updateRegistration. Each cast takes its view from a fixed slot, so
        // the slot numbers in sViewsWithIds and these indexes must stay in step.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags only served mapBindings to find the views, so they are cleared once the
        // views are in hand.
        this.mboundView0.setTag(null);
        this.recyclerRecord.setTag(null);
        this.refreshRecord.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: bit 0x400 is part of every mask in
                // executeBindings, so it alone forces a full pass and other pending bits would add
                // nothing.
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
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.appV2.ring.warning.AiRingWarningRecordViewModel) variable);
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

    /**
     * Bit 0x40 is in each of the six view model read masks. A new or null view model therefore
     * makes executeBindings re-read every field and move all six observer registrations to the new
     * objects.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.appV2.ring.warning.AiRingWarningRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only matches the 0x480 mask, so only setLayoutManager on the RecyclerView is
     * repeated.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x100 only matches the 0x500 mask, which re-installs the listener on the refresh
     * container.
     */
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x200 matches both 0x600, which attaches the adapter, and 0x648, which re-reads the list
     * and passes it to setNewData, so a new adapter also receives the current data.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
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
        // Only fieldId 0 sets the bit; any other id leaves the flags alone and returns false, and
        // the five handlers below follow the same rule with their own bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List vmCommonListValue = null;
        boolean vmEnableRefreshGet = false;
        int vmCommonListSizeI0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        // Each member variable is copied once, so every step below uses the same value even if a
        // setter runs meanwhile.
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        boolean vmIsRefreshAnimIntBoxing = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGet = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        java.lang.Boolean vmEnableLoadMoreGet = null;
        java.lang.Boolean vmIsRefreshAnimIsRefreshAnim = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean vmCommonListSizeI0Empty = false;
        int vmCommonListTvEmptyVisibility = 0;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        java.lang.Boolean vmEnableRefreshValue = null;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        boolean vmCommonListNull = false;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.fenmelor.calmevik.appV2.ring.warning.AiRingWarningRecordViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;

        // 0x67f covers bits 0 to 6 plus the adapter and invalidate bits, so any change that may
        // need a view model read enters this block. A layout manager or listener change on its own
        // skips it.
        if ((dirtyFlags & 0x67fL) != 0) {


                // 0x441 means the refresh animation field, the view model, or invalidate. Each
                // read block below follows the same pattern with its own field bit.
                if ((dirtyFlags & 0x441L) != 0) {

                        if (vm != null) {
                            // read vm.isRefreshAnim
                            vmIsRefreshAnim = vm.isRefreshAnim;
                        }
                        // This runs even when vm is null, because registering null in slot 0 drops
                        // the observer on the old LiveData so it stops setting bits here.
                        updateLiveDataRegistration(0, vmIsRefreshAnim);


                        if (vmIsRefreshAnim != null) {
                            // read vm.isRefreshAnim.getValue()
                            vmIsRefreshAnimIsRefreshAnim = vmIsRefreshAnim.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                        vmIsRefreshAnimIntBoxing = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimIsRefreshAnim);
                }
                if ((dirtyFlags & 0x442L) != 0) {

                        if (vm != null) {
                            // read vm.refreshStatus
                            vmRefreshStatus = vm.refreshStatus;
                        }
                        updateLiveDataRegistration(1, vmRefreshStatus);


                        if (vmRefreshStatus != null) {
                            // read vm.refreshStatus.getValue()
                            vmRefreshStatusGet = vmRefreshStatus.getValue();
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
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                        vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
                }
                // Unlike the visibility mask 0x448, 0x648 also holds the adapter bit, so a new
                // adapter re-reads the list for setNewData.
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


                        // read vm.commonList.getValue() == null
                        vmCommonListNull = (vmCommonListValue) == (null);
                    // These extra bits live only in the local copy and choose the next step. 0x800
                    // is set when the list exists, so its size is read; 0x1000 is set when the
                    // list is null, so the size read is skipped.
                    if((dirtyFlags & 0x448L) != 0) {
                        if(vmCommonListNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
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
                            vmEnableRefreshValue = vmEnableRefresh.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                        vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshValue);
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
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                        vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
                }
        }
        // Example: a list of three items gives size 3 and empty false, while an empty list gives
        // size 0 and empty true.
        if ((dirtyFlags & 0x800L) != 0) {

                // read vm.commonList.getValue().size()
                vmCommonListSizeI0 = ((vmCommonListValue) != null) ? (vmCommonListValue.size()) : (0);
                // read (vm.commonList.getValue().size()) == (0)
                vmCommonListSizeI0Empty = (vmCommonListSizeI0) == (0);
        }
        if ((dirtyFlags & 0x448L) != 0) {

                // read vm.commonList.getValue() == null ? true : (vm.commonList.getValue().size()) == (0) ? View.VISIBLE : View.GONE
                vmCommonListTvEmptyVisibility = ((vmCommonListNull) ? (true) : (vmCommonListSizeI0Empty)) ? 0: 8;
        }
        // 0x600 means adapter or invalidate. This call runs before setNewData, so the list is
        // handed over after the adapter has been attached to the RecyclerView.
        if ((dirtyFlags & 0x600L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerRecord, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The layout manager may be null; it is applied only when it is set or on invalidate.
            this.recyclerRecord.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // Receives both the adapter and the list. The list is null when the view model or its
            // LiveData holds no value.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerRecord, adapter, vmCommonListValue);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // Passes false when the view model or its value is null, because of the safeUnbox
            // above.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshRecord, vmIsRefreshAnimIntBoxing);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshRecord, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            // The status may be null when the view model is missing or its LiveData holds no
            // value.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshRecord, vmRefreshStatusGet);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshRecord, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The listener comes from setOnRefreshLoadMoreListener, not from the view model, so it
            // is applied independently of vm.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshRecord, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            // Load-more follows its own ObservableField bit 0x4, so toggling it does not touch the
            // list or the adapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshRecord, vmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0x448L) != 0) {

            // Uses the same 0x448 mask as the value it reads, so visibility changes only with the
            // list, the view model or invalidate.
            this.tvEmpty.setVisibility(vmCommonListTvEmptyVisibility);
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
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): vm.commonList.getValue() != null
        flag 12 (0x1000L): vm.commonList.getValue() == null
    flag mapping end*/
}
