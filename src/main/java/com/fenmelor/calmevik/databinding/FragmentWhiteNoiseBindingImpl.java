/*
 * Binds the white-noise list fragment layout to a view model, a refresh/load-more listener, a
 * layout manager and an adapter. That layout is a refresh layout around a RecyclerView, with a
 * footer and an included empty-data view. Each setter and each observed view-model field sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * then pushes only the affected values onto the views through CommonBindingAdapter. The included
 * empty-data binding receives the view model and is invalidated, checked for pending work, given
 * the lifecycle owner and executed alongside this binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWhiteNoiseBindingImpl extends FragmentWhiteNoiseBinding  {

    /**
     * Describes the one included layout: the view in binding slot 1 hosts common_empty_data, and
     * that layout's binding lands in slot 3 of the array built by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots; only the footer is
     * listed, in slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 here matches the five slots mapBindings fills in the public constructor, so the
        // two counts must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"common_empty_data"},
            new int[] {3},
            new int[] {com.fenmelor.calmevik.R.layout.common_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.footer, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included empty-data layout, taken from slot 3; invalidation, lifecycle owner
     * and execution calls made on this binding are forwarded to it.
     */
    @NonNull
    private final com.fenmelor.calmevik.databinding.CommonEmptyDataBinding mboundView1;

    /**
     * mapBindings walks root and fills five slots: 0 refresh layout, 1 frame layout, 2 recycler
     * view, 3 include binding, 4 footer. The private constructor then casts each slot to its view
     * type.
     */
    public FragmentWhiteNoiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWhiteNoiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable view-model fields this binding registers, matching
        // localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[0]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        // The tags were used only to locate views for mapBindings, so they are cleared once the
        // views are resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenmelor.calmevik.databinding.CommonEmptyDataBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // setRootTag links root to this binding so later lookups on the view find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x400, and every mask in executeBindings includes that bit, so the next
        // pass re-reads and reapplies every value.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has uncleared dirty bits or the included binding still has pending
     * work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The id picks one of four typed setters, each the same id its setter passes to
     * notifyPropertyChanged. A value of the wrong type throws ClassCastException, and an unknown
     * id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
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

    /**
     * Bit 0x40 is part of every view-model field mask, so a new view model re-reads and
     * re-registers all six observed fields and is handed to the included binding.
     */
    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is matched only by the 0x480 mask, so a new listener rebinds just the refresh
     * layout's listener.
     */
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is matched by the 0x500 mask; the layout manager is set on the recycler view
     * directly rather than through CommonBindingAdapter.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in both the 0x600 and 0x648 masks. A new adapter is therefore installed on
     * the recycler view and then given the current commonList value.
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
     * Forwards the owner so LiveData read inside the included empty-data binding is observed under
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot passed to
     * updateRegistration or updateLiveDataRegistration in executeBindings, and each case casts to
     * the type registered in that slot. Returning true lets the base class schedule a rebind;
     * unknown slots return false.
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
        return false;
    }
    /**
     * Each handler sets the bit 1<<slot (slot 0 is 0x1, slot 5 is 0x20), but only when fieldId is
     * 0, the whole-value change id; any other fieldId leaves the flags untouched.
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
     * Copies and clears the dirty bits under the lock, so a change that arrives during this pass
     * sets fresh bits for the next one. Each observable is read only when its own bit, the
     * view-model bit 0x40 or the full-invalidate bit 0x400 is set. Its view is updated under that
     * same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        java.util.List vmCommonListGetValue = null;
        boolean vmIsRefreshAnimGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        boolean vmEnableRefreshBoolean = false;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        java.lang.Boolean vmEnableLoadMoreJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        boolean vmIsNoMoreDataBoolean = false;
        java.lang.Boolean vmEnableRefreshGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        java.lang.Boolean vmIsNoMoreDataJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean vmEnableLoadMoreBoolean = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

        // 0x67f is the union of every bit that needs a view-model read: the six field bits, 0x40,
        // 0x200 (because the list is reapplied after an adapter change) and 0x400.
        if ((dirtyFlags & 0x67fL) != 0) {


            // Example: a new isRefreshAnim value sets 0x1, which 0x441 matches. With a null vm,
            // the registration receives null and drops the old observer, and safeUnbox turns the
            // missing value into false.
            if ((dirtyFlags & 0x441L) != 0) {
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                    }


                    // read safeUnbox(vm.isRefreshAnim.getValue())
                    vmIsRefreshAnimGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            // RefreshStatus is passed on without unboxing, so a null vm or a null value reaches
            // notifyRefreshStatus as null.
            if ((dirtyFlags & 0x442L) != 0) {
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
            // ObservableField slots use updateRegistration instead of the LiveData variant,
            // because they notify through property callbacks rather than a lifecycle owner.
            if ((dirtyFlags & 0x444L) != 0) {
                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreJavaLangObjectNull = vmEnableLoadMore.get();
                    }


                    // read safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreJavaLangObjectNull);
            }
            // The list is also re-read when only 0x200 is set, because setNewData below needs the
            // current list whenever the adapter is replaced.
            if ((dirtyFlags & 0x648L) != 0) {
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
                    vmEnableRefreshBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet);
            }
            if ((dirtyFlags & 0x460L) != 0) {
                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataJavaLangObjectNull = vmIsNoMoreData.get();
                    }


                    // read safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataJavaLangObjectNull);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x440L) != 0) {
            // The included empty-data binding gets the view model only when the view model itself
            // changed or everything was invalidated.
            this.mboundView1.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {
            // The adapter and the list are passed together; when vm or commonList is null, the
            // list argument is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // Each refresh-layout call runs under its own field's mask, so one LiveData or
            // ObservableField change touches only its own setting.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.refreshLayout, vmIsRefreshAnimGetValueBoolean);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataBoolean);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.refreshLayout, vmEnableRefreshBoolean);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Applied whenever 0x80 or 0x400 is set, even when the listener is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.refreshLayout, vmEnableLoadMoreBoolean);
        }
        // The included binding runs its pending work last, after it has received the view model
        // above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
