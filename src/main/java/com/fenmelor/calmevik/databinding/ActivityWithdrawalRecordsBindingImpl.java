/*
 * Connects the withdrawal-records screen's views to a view model and to four plain variables: a
 * layout manager, a refresh/load-more listener, an adapter and a click listener. Each input owns
 * one bit in a dirty mask. Setters and observer callbacks set that bit and request a rebind.
 * executeBindings takes the mask and clears it under the lock, re-reads only the inputs whose bits
 * are set, and re-points its observers at the view model's LiveData and ObservableField members.
 * It then pushes the values into the refresh layout, the list and the included loading layout. The
 * included loading binding gets the same view model and lifecycle owner, and its own bindings run
 * after this binding's views are updated.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWithdrawalRecordsBindingImpl extends ActivityWithdrawalRecordsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all. The include places the common_loading binding in slot 5,
        // nested inside the FrameLayout held in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"common_loading"},
            new int[] {5},
            new int[] {com.fenmelor.calmevik.R.layout.common_loading});
        // Views found by id rather than by tag take slots 6 to 10, after the tagged slots 0 to 4.
        // The constructor casts each slot to its view type by these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_title, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.civ_avatar, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_name, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_withdrawal_num, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_withdrawal_money, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Binding of the included loading layout, taken from slot 5. invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final com.calmevik.common.databinding.CommonLoadingBinding mboundView31;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ActivityWithdrawalRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-element array. Tagged views go in by
        // their index, the include goes in from sIncludes, and id-only views go in from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the six observable view-model members registered as
        // local fields 0 to 5 in executeBindings. The slot order here is avatar 7, back 1, name 8,
        // title 6, money 10 and count 9.
        super(bindingComponent, root, 6
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tag that was used to find this view during mapping, leaving the view's tag
        // free.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.calmevik.common.databinding.CommonLoadingBinding) bindings[5];
        // Registers the included binding as a child of this one, so the parent manages its
        // rebinds.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get their initial
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is bit 11, and every mask tested in executeBindings contains it (for
                // example 0xa7f, 0x841 and 0xc00). Assigning it rather than OR-ing it still makes
                // the next pass refresh every view.
                mDirtyFlags = 0x800L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while this binding's own mask is non-zero or while the included
        // layout still has bindings to run.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 63 is the view model, 28 the layout manager, 39 the
        // refresh listener, 1 the adapter and 38 the click listener. Any other id returns false,
        // meaning this layout has no such variable. A value of the wrong type for a known id fails
        // the cast.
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

    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        // Bit 6 (0x40) appears in all six view-model read masks (0x841, 0x842, 0x844, 0xa48,
        // 0x850, 0x860) and in 0x840. Swapping the view model therefore re-reads every member,
        // moves all observers and updates the loading layout.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 7 (0x80) is tested only by the 0x880 check that sets the list's layout manager.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit 8 (0x100) is tested only by the 0x900 check, which hands the listener to the refresh
        // layout.
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 9 (0x200) re-attaches the adapter (0xa00). It also re-reads commonList and re-sends
        // it (0xa48), so a new adapter receives the current list.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 10 (0x400) is tested only by the 0xc00 check on the back icon's click listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner to the included binding, so its LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true marks a change, and the base class then schedules a
        // rebind. Unknown slots return false.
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
     * Only fieldId 0, the whole-value change reported by LiveData and ObservableField, sets bit 0.
     * The next pass then re-applies isAutoRefreshAnim only.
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
    /**
     * Bit 1 leads to notifyRefreshStatus on the refresh layout.
     */
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 leads to setSrlEnableLoadMore.
     */
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 leads to setNewData on the list with the current adapter.
     */
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 leads to setEnableRefresh.
     */
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 leads to isNoMoreData on the refresh layout.
     */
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
            // The mask is copied and zeroed under the lock. A change that arrives during the pass
            // sets fresh bits for a later pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox(vm.isRefreshAnim.getValue())
        boolean vmIsRefreshAnimJavaLangBooleanFalseJavaLangObjectNull = false;
        // vm.refreshStatus.getValue()
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusValue = null;
        // safeUnbox(vm.enableLoadMore.get())
        boolean vmEnableLoadMoreBoolean = false;
        // Fields are copied into locals once, so the whole pass works from one consistent set of
        // inputs.
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        // vm.commonList.getValue()
        java.util.List vmCommonListValue = null;
        // safeUnbox(vm.enableRefresh.get())
        boolean vmEnableRefreshBoolean = false;
        // vm.isRefreshAnim.getValue()
        java.lang.Boolean vmIsRefreshAnimJavaLangBooleanFalse = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        // vm.isRefreshAnim
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        // safeUnbox(vm.isNoMoreData.get())
        boolean vmIsNoMoreDataBoolean = false;
        // vm.refreshStatus
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        // vm.enableLoadMore
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        // vm.commonList
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // vm.isNoMoreData.get()
        java.lang.Boolean vmIsNoMoreDataJavaLangBooleanFalse = null;
        android.view.View.OnClickListener onClick = mOnClick;
        // vm.enableRefresh.get()
        java.lang.Boolean vmEnableRefreshJavaLangBooleanFalse = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;

        // 0xa7f covers bits 0 to 6, 9 and 11, meaning any view-model input, the adapter or a full
        // refresh. Passes triggered only by the layout manager, the refresh listener or onClick
        // skip all view-model reads.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // For example, if isRefreshAnim changes, onFieldChange sets 0x1. Then 0x1 & 0x841 is
            // non-zero, so only this block and the 0x841 view update run, because no other mask
            // contains bit 0.
            if ((dirtyFlags & 0x841L) != 0) {

                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = (vm != null) ? vm.isRefreshAnim : null;
                    // Points local field 0 at the current LiveData, or at nothing when the view
                    // model is null, so that later changes arrive as localFieldId 0.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // read vm.isRefreshAnim.getValue()
                    vmIsRefreshAnimJavaLangBooleanFalse = (vmIsRefreshAnim != null) ? vmIsRefreshAnim.getValue() : null;

                // read safeUnbox(vm.isRefreshAnim.getValue())
                vmIsRefreshAnimJavaLangBooleanFalseJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimJavaLangBooleanFalse);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    // read vm.refreshStatus
                    vmRefreshStatus = (vm != null) ? vm.refreshStatus : null;
                    // Re-points local field 1 at the current refreshStatus.
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusValue = (vmRefreshStatus != null) ? vmRefreshStatus.getValue() : null;
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    // read vm.enableLoadMore
                    vmEnableLoadMore = (vm != null) ? vm.enableLoadMore : null;
                    // ObservableField members use updateRegistration instead of the LiveData
                    // variant, but the slot numbering stays the same.
                    updateRegistration(2, vmEnableLoadMore);


                    // read vm.enableLoadMore.get()
                    java.lang.Boolean vmEnableLoadMoreJavaLangBooleanFalse = null;
                vmEnableLoadMoreJavaLangBooleanFalse = (vmEnableLoadMore != null) ? vmEnableLoadMore.get() : null;

                // read safeUnbox(vm.enableLoadMore.get())
                vmEnableLoadMoreBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreJavaLangBooleanFalse);
            }
            // This block also runs on an adapter change (0x200), because setNewData below needs
            // the list value whenever the adapter is re-sent.
            if ((dirtyFlags & 0xa48L) != 0) {

                    // read vm.commonList
                    vmCommonList = (vm != null) ? vm.commonList : null;
                    updateLiveDataRegistration(3, vmCommonList);


                    // read vm.commonList.getValue()
                    vmCommonListValue = (vmCommonList != null) ? vmCommonList.getValue() : null;
            }
            if ((dirtyFlags & 0x850L) != 0) {

                    // read vm.enableRefresh
                    vmEnableRefresh = (vm != null) ? vm.enableRefresh : null;
                    updateRegistration(4, vmEnableRefresh);


                    // read vm.enableRefresh.get()
                vmEnableRefreshJavaLangBooleanFalse = (vmEnableRefresh != null) ? vmEnableRefresh.get() : null;

                // read safeUnbox(vm.enableRefresh.get())
                vmEnableRefreshBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshJavaLangBooleanFalse);
            }
            // With no view model, the no-more-data flag unboxes to false.
            if ((dirtyFlags & 0x860L) != 0) {

                    // read vm.isNoMoreData
                    vmIsNoMoreData = (vm != null) ? vm.isNoMoreData : null;
                    updateRegistration(5, vmIsNoMoreData);


                    // read vm.isNoMoreData.get()
                vmIsNoMoreDataJavaLangBooleanFalse = (vmIsNoMoreData != null) ? vmIsNoMoreData.get() : null;

                // read safeUnbox(vm.isNoMoreData.get())
                vmIsNoMoreDataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataJavaLangBooleanFalse);
            }
        }

        // 0xc00 means onClick changed or a full refresh. A null listener is passed through as it
        // is.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.ivBack.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView2, vmIsRefreshAnimJavaLangBooleanFalseJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView2, vmIsNoMoreDataBoolean);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            // The status is passed as it is, including null when the view model or its value is
            // absent.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView2, vmRefreshStatusValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView2, vmEnableRefreshBoolean);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView2, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView2, vmEnableLoadMoreBoolean);
        }
        // When the view model changes or on a full refresh, the included loading layout gets the
        // same view model.
        if ((dirtyFlags & 0x840L) != 0) {

                this.mboundView31.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // The adapter is bound here, ahead of the layout manager and the data below in the
            // same pass, so setNewData receives the adapter that was just attached.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView4, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.mboundView4.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            // Runs on a change to commonList, the adapter or the view model, and sends the list,
            // which may be null, through the given adapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.mboundView4, adapter, vmCommonListValue);
        }
        // The included layout's pending bindings run last, after it has received the view model
        // above.
        executeBindingsOn(mboundView31);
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
