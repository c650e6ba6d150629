/*
 * Connects the recorder record screen's views to a RecorderUIViewModel and to four variables set
 * from outside: click handler, adapter, layout manager and refresh/load-more listener. Each setter
 * and each observed view model field sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads those bits and updates only the views they affect. Six view model
 * fields are watched through numbered slots 0–5. A change to any of them is routed through
 * onFieldChange into bits 0x1–0x20. The refresh layout and the RecyclerView are driven through
 * CommonBindingAdapter calls.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityRecorderRecordBindingImpl extends ActivityRecorderRecordBinding {

    /**
     * No included layouts are bound here, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6–12 of the bindings array that mapBindings fills; slots 0–5 hold the
     * views whose tags are cleared in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids get slots here, and with slots 0–5 that makes the 13 slots asked of
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.et_input, 10);
        sViewsWithIds.put(R.id.tv_input, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root ConstraintLayout and the refresh layout at slot 3 are kept privately because the
     * parent binding has no public field for them.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView3;

    /**
     * mapBindings walks the layout under root and returns a 13-element array indexed as in
     * sViewsWithIds and slots 0–5.
     */
    public ActivityRecorderRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecorderRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0–5 used in onFieldChange
        // and the registration calls in executeBindings; the casts must match each slot's view
        // type or construction fails.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that were used to find these views during mapping, so the tags are free
        // again once the views are held in fields.
        this.ivBack.setTag(null);
        this.ivStartRecord.setTag(null);
        this.llSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvRecord.setTag(null);
        setRootTag(root);
        // Sets only the 0x800 bit so the first executeBindings runs every block, since each mask
        // tested there includes 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 already makes every block run, so any other
                // pending bits add nothing.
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
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel) variable);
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
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x40, which is part of every view-model mask in executeBindings, so a new vm
     * re-reads all six fields and re-registers their observers.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x80 triggers only the setLayoutManager call on rvRecord.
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
     * Bit 0x100 triggers only the listener hand-off to the refresh layout.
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
     * Bit 0x200 re-attaches the adapter and also re-reads commonList, through mask 0xa48, so
     * setNewData gets the new adapter with the current list.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x400 rebinds the click listener on ivBack, ivStartRecord and llSearch.
     */
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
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
    /**
     * All six handlers below follow one rule: only fieldId 0, a change of the whole value, sets
     * the field's bit, here 0x1. Any other fieldId returns false and triggers no rebind.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel vm = mVm;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        // These defaults are what the views get when vm is null: null for the status and list, and
        // false for the four booleans, because safeUnbox turns null into false.
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        boolean vmIsRefreshAnimGetValue = false;
        java.util.List vmCommonListGetValue = null;
        boolean vmEnableLoadMoreGetValue = false;
        boolean vmEnableRefreshGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        boolean vmIsNoMoreDataGetValue = false;

        // read the view model values whose flags are dirty
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Each mask is 0x800 (invalidate) plus 0x40 (vm) plus one field's bit. For example, if
            // only isRefreshAnim changes, flags are 0x1, and only the 0x841 read and the
            // isAutoRefreshAnim call run.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Moves slot 0's observer to the current LiveData; when vm is null, this
                    // passes null and leaves the slot without a source.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                    vmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim != null ? vmIsRefreshAnim.getValue() : null);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    // refreshStatus is passed through without unboxing, so notifyRefreshStatus may
                    // receive null.
                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    updateRegistration(2, vmEnableLoadMore);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore != null ? vmEnableLoadMore.get() : null);
            }
            // Mask 0xa48 also contains the adapter bit 0x200, so replacing the adapter alone still
            // loads the current list value.
            if ((dirtyFlags & 0xa48L) != 0) {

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

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefresh);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh != null ? vmEnableRefresh.get() : null);
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }

        // 0xc00 is invalidate plus onClick, so a new click handler reaches all three views
        // together.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.ivBack.setOnClickListener(onClick);
            this.ivStartRecord.setOnClickListener(onClick);
            this.llSearch.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView3, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView3, vmIsNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView3, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView3, vmEnableRefreshGetValue);
        }
        // 0x900 is invalidate plus the refresh/load-more listener bit; the vm bits do not trigger
        // it.
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView3, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView3, vmEnableLoadMoreGetValue);
        }
        // Runs before setNewData, so in a pass where both fire, the adapter is already attached to
        // rvRecord when the list arrives.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvRecord, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.rvRecord.setLayoutManager(layoutManager);
        }
        // Example: commonList posts a new value, so flags are 0x8; the 0xa48 read fetches the list
        // and setNewData receives it with the adapter. The adapter and layout manager blocks, with
        // masks 0xa00 and 0x880, stay idle.
        if ((dirtyFlags & 0xa48L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvRecord, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
