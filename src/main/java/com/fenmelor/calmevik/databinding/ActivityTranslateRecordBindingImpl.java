/*
 * Binds the translate-record screen's views to a TranslateViewModel, a click handler, a
 * refresh/load-more listener, a RecyclerView adapter and a layout manager. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. Each observed view-model field reports
 * its changes through onFieldChange, which sets that field's own bit. executeBindings later takes
 * and clears those bits and pushes only the affected values to the views, mostly through
 * CommonBindingAdapter on the refresh layout and the RecyclerView. The bit 0x800, set by
 * invalidateAll, forces every branch to run.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityTranslateRecordBindingImpl extends ActivityTranslateRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 12 of the bindings array; slots 0 to 5 are found by tag
        // instead, which is why only those views have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * The refresh layout at slot 4 has no public field of its own; every refresh-related
     * CommonBindingAdapter call in executeBindings targets it.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView4;

    public ActivityTranslateRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 13 slots, one for each index 0 to
        // 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTranslateRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed view-model fields, matching local field ids 0 to 5 in
        // onFieldChange and the registration slots in executeBindings. Each cast assumes its slot
        // holds the view type declared for it in the layout.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Tags on slots 0 to 5 are cleared once mapping has read them, so these views carry no
        // binding tag afterwards.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.llSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvTranslateRecord.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning exactly 0x800 replaces any partial flags. Every mask tested in executeBindings
     * includes 0x800, so the next pass refreshes all views. This bit is absent from the flag
     * mapping below because it serves only as the full-rebind bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings; the initial all-ones value
     * also counts as pending.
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
     * Routes a variable id to its typed setter: 63 vm, 28 layoutManager, 39
     * onRefreshLoadMoreListener, 1 adapter, 38 onClick. Any other id leaves state unchanged and
     * returns false. A value of the wrong type for a known id fails with a ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.translate.TranslateViewModel) variable);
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
     * All five setters follow the same pattern: store the value, OR in its bit under the lock
     * (here 0x40, flag 6), notify observers of the property id, then request a rebind. A new vm
     * re-runs all six view-model reads, because masks 0x841 to 0x860 and 0xa48 all include 0x40.
     */
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.translate.TranslateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds only the 0x880 branch, which calls setLayoutManager on the RecyclerView.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x100 feeds only the 0x900 branch, which hands the listener to the refresh layout.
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
     * Bit 0x200 appears in both 0xa00 and 0xa48, so a new adapter is installed on the RecyclerView
     * and also given the current commonList through setNewData.
     */
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears only in 0xc00, which sets this one listener on ivBack, ivClose and
     * llSearch.
     */
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Called when a field observed at slots 0 to 5 changes; each case casts the object to that
     * slot's type and delegates. Returning true means a dirty bit was set and a rebind is due; an
     * unknown slot returns false.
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
     * Only fieldId 0 marks the value dirty, here with bit 0x1; any other field id returns false
     * and changes nothing. The five handlers below follow the same rule with bits 0x2 to 0x20.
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
        // Copying and zeroing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsRefreshAnimJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        boolean vmEnableLoadMoreGet = false;
        java.lang.Boolean vmEnableLoadMoreValue = null;
        java.util.List vmCommonListGetValue = null;
        boolean vmEnableRefreshGet = false;
        java.lang.Boolean vmEnableRefreshValue = null;
        boolean vmIsNoMoreDataGet = false;
        java.lang.Boolean vmIsNoMoreDataValue = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        com.fenmelor.calmevik.ui.translate.TranslateViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;

        // 0xa7f covers flags 0 to 6, the adapter bit 0x200 and the full-rebind bit 0x800; the
        // view-model reads happen only then. For example, setAdapter alone sets 0x200: this outer
        // test passes, but of the inner tests only 0xa48 matches, so only commonList is re-read.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Re-registering on each pass moves the slot-0 observer to whatever LiveData the
            // current vm holds; with a null vm, null is passed. safeUnbox then turns a missing
            // value into false.
            if ((dirtyFlags & 0x841L) != 0) {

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
                    vmIsRefreshAnimJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            // RefreshStatus is not unboxed, so it reaches notifyRefreshStatus as null when vm, the
            // LiveData or its value is null.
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
            // enableLoadMore, enableRefresh and isNoMoreData are ObservableFields, so they use
            // updateRegistration rather than the LiveData variant; a null at any step becomes
            // false.
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreValue = vmEnableLoadMore.get();
                    }


                    // read safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreValue);
            }
            // This mask also contains the adapter bit 0x200, because setNewData below needs both
            // the list and the adapter.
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
                        vmEnableRefreshValue = vmEnableRefresh.get();
                    }


                    // read safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshValue);
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataValue = vmIsNoMoreData.get();
                    }


                    // read safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataValue);
            }
        }
        // 0xc00 means onClick changed or a full rebind was requested.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.ivClose.setOnClickListener(onClick);
            this.llSearch.setOnClickListener(onClick);
        }
        // Each branch repeats the mask used to compute its value, so a view is touched only when
        // its input was recalculated in this pass.
        if ((dirtyFlags & 0x841L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView4, vmIsRefreshAnimJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView4, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView4, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView4, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView4, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView4, vmEnableLoadMoreGet);
        }
        // When bits 0x200 and 0x008 are both set, the adapter is installed here before setNewData
        // at the end hands it the list in the same pass.
        if ((dirtyFlags & 0xa00L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTranslateRecord, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.rvTranslateRecord.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {
            // Runs when the list, the vm, the adapter or everything changed; the adapter and the
            // list may each be null here.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvTranslateRecord, adapter, vmCommonListGetValue);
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
    flag mapping end*/
}
