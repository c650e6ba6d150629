/*
 * Binds a screen made of a refresh layout that wraps a RecyclerView, plus a play-all row, to a
 * view model and to values the host supplies. Each setter and each watched observable sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes the flags under a lock,
 * reads only the view-model values whose bits are set, re-registers those observables, and pushes
 * the results out through CommonBindingAdapter or direct view calls. Bit 11, set by invalidateAll,
 * is part of every mask, so a full invalidation refreshes every view. Six observables of the view
 * model are watched through local field slots 0 to 5.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiMusicLocalListBindingImpl extends ActivityAiMusicLocalListBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create and
     * hasPendingBindings only needs to check this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for views that are found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The footer is found by id and lands in slot 4 of the five-slot array; slots 0 to 3 come
        // from tagged views.
        sViewsWithIds.put(R.id.footer, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Refresh layout from slot 2; executeBindings applies every refresh-related value to it.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout refreshLayout;

    /**
     * mapBindings walks the root once and fills a five-slot array with the views, which the
     * private constructor then hands out.
     */
    public ActivityAiMusicLocalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiMusicLocalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots and matches the six cases in
        // onFieldChange; footer, llPlayAll and recyclerView reach the parent from slots 4, 1 and
        // 3.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags on the four tagged views once they have been mapped; the footer,
        // found by id, is left alone.
        this.llPlayAll.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.refreshLayout = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first executeBindings, so every view
        // gets its initial value even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them; bit 11 alone is enough because every mask in
     * executeBindings includes 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a setter call or observable change and
     * the executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. A value of the wrong type throws
     * ClassCastException at the cast, and an unhandled id returns false so the caller learns this
     * layout has no such variable.
     */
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
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the view model marks bit 6, which every view-model read block tests. All six
     * observables are then re-read and re-registered against the new model, or unregistered if it
     * is null.
     */
    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id as setVariable so observers of this binding's own properties hear of
        // the change; requestRebind then schedules executeBindings.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 7 only re-applies the layout manager to recyclerView; no view-model value is read again.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 8 only re-applies the refresh and load-more listener to the refresh layout.
     */
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 9 re-applies the adapter and also re-reads vm.commonList, because setNewData needs both.
     * For example, flags 0x200 pass the masks 0xa7f and 0xa48 but no other view-model mask.
     */
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 10 only re-attaches the click listener to llPlayAll.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration or updateLiveDataRegistration in executeBindings, and a true result tells
     * the base binding to schedule a rebind.
     */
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
        // Only slots 0 to 5 are registered, so any other slot reports no change.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, marks the flag; any other field id is ignored and
     * returns false, so no rebind follows. The next five handlers follow the same pattern with
     * bits 0x2 to 0x20.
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

    /**
     * Each block below runs only when its mask shares a bit with the flag snapshot taken at the
     * start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when vm or an observable is null: false for the Booleans, null
        // for the status and the list.
        boolean vmIsRefreshAnimGetValue = false;
        boolean vmEnableLoadMoreGet = false;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        boolean vmEnableRefreshGet = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean vmIsNoMoreDataGet = false;
        java.util.List vmCommonListGetValue = null;

        // 0xa7f covers bits 0 to 6, 9 and 11. If only the layout-manager, listener or click bits
        // are set, no view-model value is read.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Mask 0x841 is this observable's bit 0 plus the vm bit and the invalidation bit; each
            // block below repeats the pattern with its own bit.
            if ((dirtyFlags & 0x841L) != 0) {

                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = null;
                if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Points the observer in slot 0 at the current LiveData and drops the one on
                    // any previous model; passing null only unregisters.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // safeUnbox turns a null LiveData value into false, so an unset value is bound
                    // as false instead of throwing.
                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                    }
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    // read vm.refreshStatus
                    vmRefreshStatus = null;
                if ((dirtyFlags & 0x842L) != 0) {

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
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    // read vm.enableLoadMore
                    vmEnableLoadMore = null;
                if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    // ObservableField slots go through updateRegistration and LiveData slots
                    // through updateLiveDataRegistration; each slot number must match its case in
                    // onFieldChange.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet = ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                    }
                }
            }
            // The list block also fires on bit 9, because setNewData below needs the adapter as
            // well as the list.
            if ((dirtyFlags & 0xa48L) != 0) {

                    // read vm.commonList
                    vmCommonList = null;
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
            }
            if ((dirtyFlags & 0x850L) != 0) {

                    // read vm.enableRefresh
                    vmEnableRefresh = null;
                if ((dirtyFlags & 0x850L) != 0) {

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
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    // read vm.isNoMoreData
                    vmIsNoMoreData = null;
                if ((dirtyFlags & 0x860L) != 0) {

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
        }
        // 0xc00 is the click bit plus the invalidation bit; a null listener is passed to
        // setOnClickListener unchanged.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.llPlayAll.setOnClickListener(onClick);
        }
        // Refresh-layout updates run in a fixed order: auto-refresh animation, no-more-data,
        // refresh status, enable refresh, listener, then load-more.
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshLayout, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshLayout, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshLayout, vmEnableLoadMoreGet);
        }
        // The adapter is attached before setNewData runs, so when both fire in one pass the list
        // goes to the adapter that was just installed.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // For example, a new vm.commonList value sets bit 3 (0x8), which passes 0xa48. setNewData
        // then receives the current adapter and the list, or null when vm or the LiveData is null.
        if ((dirtyFlags & 0xa48L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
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
        flag 10 (0x400L): onClick
        flag 11 (0x800L): null
    flag mapping end*/
}
