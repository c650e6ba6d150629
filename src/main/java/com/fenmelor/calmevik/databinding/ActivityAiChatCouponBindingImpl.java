/*
 * Binds the coupon list screen's views to a view model and to values the host sets: a back button
 * click handler, a pull-to-refresh container, a list, and an included empty-state layout. The
 * constructor maps the inflated views into an 11-slot array, stores them and calls invalidateAll,
 * which marks every binding dirty and asks for a rebind. Setters and observed field changes each
 * OR a bit into mDirtyFlags. executeBindings later takes and clears that mask under the lock,
 * re-reads only the values whose bits are set, and pushes them to the views through
 * CommonBindingAdapter. The included layout shares this binding's lifecycle owner, invalidation
 * and pending state, and is rebound at the end of each pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAiChatCouponBindingImpl extends ActivityAiChatCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots, one per view the binding tracks (indices 0 to 10). Slot 3 holds
        // an included layout whose own binding lands in slot 5, as the arrays passed to
        // setIncludes pair the layout name, the slot index and the layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"common_coupon_empty_data"},
            new int[] {5},
            new int[] {com.fenmelor.calmevik.R.layout.common_coupon_empty_data});
        // Views found by resource id go to fixed slots 6 to 10, and the super constructor call
        // reads them back from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.constraint, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.view_bg, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.fl_toolbar, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_title, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.footer, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Refresh container that every CommonBindingAdapter call on refresh, load-more and
     * no-more-data state targets.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Binding of the included empty-state layout. It is tied into this binding's invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    @NonNull
    private final com.fenmelor.calmevik.databinding.CommonCouponEmptyDataBinding mboundView31;
    /**
     * Bit set of bindings waiting for a pass, as mapped below. The initial all-ones value is
     * replaced by invalidateAll in the constructor, and every read or write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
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
    */

    public ActivityAiChatCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 11-slot array using sIncludes and
        // sViewsWithIds before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAiChatCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed view model fields, matching localFieldId 0 to 5 in
        // onFieldChange. The array slots passed here fill the view fields declared by the
        // superclass.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Tags are cleared on each view taken from a tagged slot (0 to 4). Views in slots 6 to 10
        // were found by id and are left as they are.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.fenmelor.calmevik.databinding.CommonCouponEmptyDataBinding) bindings[5];
        // Registers the included binding as a child of this one, so it is managed together with
        // this binding.
        setContainedBinding(this.mboundView31);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial values even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x800 is part of every mask in executeBindings, so
                // the next pass refreshes all views and re-registers all observers.
                mDirtyFlags = 0x800L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the included layout still has work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. Each branch casts and calls the typed setter, so a value
        // of the wrong type throws ClassCastException. Unknown ids return false, telling the
        // caller this layout has no such variable.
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
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        // Each setter follows the same steps: store the value, OR its dirty bit under the lock,
        // notify with the same id setVariable uses, then request a rebind. Setting vm (0x40)
        // re-reads all six vm fields on the next pass and rebinds the empty-state layout.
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
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object in slot localFieldId changes. The slots match the indices
        // given to updateRegistration and updateLiveDataRegistration in executeBindings, and
        // returning true means a rebind is needed.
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
        // Only fieldId 0 counts as a change of the whole value. Any other id is ignored and
        // returns false, so no rebind follows. The five handlers below follow the same rule.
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
        // Take and clear the mask atomically. A change that arrives during this pass sets a bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        // vm.isRefreshAnim
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        // layoutManager
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // safeUnbox turns a null Boolean into false, so a missing vm, field or value binds as
        // false.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnim = false;
        // vm.refreshStatus
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        // onRefreshLoadMoreListener
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        // vm.enableLoadMore
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet = false;
        // vm.commonList
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGetValue = null;
        // adapter
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        // vm.enableRefresh
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet = false;
        // onClick
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // vm.isNoMoreData
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = false;

        // 0xa7f is the OR of every mask used by the reads below (0x800, 0x200, 0x40 and bits 0x1
        // to 0x20). If none of these is set, all reads are skipped and the locals keep their null
        // or false defaults.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // 0x841 combines full rebind (0x800), vm replaced (0x40) and isRefreshAnim changed
            // (0x1). Example: after only setVm, dirtyFlags is 0x40, so 0x40 & 0x841 is nonzero and
            // this block runs.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // This runs even when vm is null. Registering null for slot 0 stops observing
                    // the previous vm's LiveData, so an old view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnim = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                    }
            }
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
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                    }
            }
            // This block also runs when only the adapter changes (0x200), so a new adapter is
            // filled with the current list.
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


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                    }
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                    }
            }
        }
        // 0xc00 combines full rebind and onClick changed. A null onClick clears the back button's
        // listener.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.ivBack.setOnClickListener(onClick);
        }
        // Each view update reuses the mask of the read that produced its value, so a view is
        // touched only when that value was recomputed in this pass.
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnim);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView2, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView2, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet);
        }
        // The empty-state layout receives the whole vm on full rebinds or vm changes. Its own pass
        // runs in executeBindingsOn at the end.
        if ((dirtyFlags & 0x840L) != 0) {

            this.mboundView31.setBaseDidoViewModel(vm);
        }
        // Attaching the adapter (0xa00) comes before setNewData (0xa48), so a newly set adapter is
        // on the RecyclerView before data goes into it.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            // vmCommonListGetValue stays null when vm, commonList or its value is null. That null
            // is passed on to setNewData unchanged.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
        // Runs the included binding's pending pass after this binding's own views are set.
        executeBindingsOn(mboundView31);
    }
}
