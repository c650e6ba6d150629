/*
 * Keeps the notification list screen's views in step with a view model, a layout manager, an
 * adapter, a click handler and a refresh/load-more listener. Setters and change callbacks only
 * record what changed as bits in a shared dirty mask and ask for a rebind. executeBindings later
 * takes and clears that mask under the object lock and writes just the views whose bits are set.
 * The view model's six observable members are re-read, and their observers moved, whenever the
 * view model itself or the matching member changes. Values read as null fall back to false or null
 * before they reach the refresh layout and the list.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentNotifyListBindingImpl extends FragmentNotifyListBinding  {

    /**
     * No included layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots after the tagged views:
        // the title at 5 and the footer at 6, which is why the bindings array needs seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The refresh layout in slot 3 is kept only here, with no public field, and it receives every
     * refresh-related value in executeBindings.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView3;

    /**
     * mapBindings walks the inflated tree once and fills a seven-element array, indexed 0 to 4 by
     * the views' binding tags and 5 and 6 by the id table above.
     */
    public FragmentNotifyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNotifyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots, matching the six cases in onFieldChange and the
        // registration slots 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These tags were only needed by mapBindings to find the views, so they are cleared once
        // the views are held in fields.
        this.ivBack.setTag(null);
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvRecord.setTag(null);
        // setRootTag lets bind() and DataBindingUtil.getBinding find this binding from the root
        // view later.
        setRootTag(root);
        // Construction ends with the all-views flag set, so the first executeBindings writes every
        // bound view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x800 rather than OR-ing is enough because every mask tested in
        // executeBindings includes bit 0x800, so that one bit forces every branch to run.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one raised by a field change since the last pass, means the views
        // are stale; executeBindings zeroes the mask, so this turns false after a pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id here matches the one the corresponding setter passes to notifyPropertyChanged. An
     * unknown id leaves every field untouched and returns false, so the caller can tell this
     * layout has no such variable. A value of the wrong type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.mine.notify.NotifyViewModel) variable);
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

    public void setVm(@Nullable com.fenmelor.calmevik.newui.mine.notify.NotifyViewModel Vm) {
        // The field is written before the flag is raised, so a pass triggered by requestRebind
        // sees the new view model. Observers on its members are not moved here but on the next
        // executeBindings, where bit 0x40 makes every member branch re-read and re-register.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Same pattern as setVm with bit 0x80, which only the setLayoutManager step of executeBindings
     * tests.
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
     * Bit 0x100 is tested only by the listener step on the refresh layout.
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
     * Bit 0x200 reaches two steps: attaching the adapter to the list and, through mask 0xa48,
     * handing the current list data to it again.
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
     * Bit 0x400 reaches only the step that sets the listener on both header icons.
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
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so case n corresponds to dirty bit 1 shifted left by n; any other slot
        // reports no change.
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
     * Each of these handlers reacts only to field id 0, which data binding uses for a change of
     * the whole observed value. It sets its member's bit and returns true so the base class
     * schedules a rebind; any other field id returns false and schedules nothing.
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
        // The mask is copied and cleared in one locked step. A setter or field change that lands
        // while views are being written therefore sets a fresh bit and schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // safeUnbox(vm.isRefreshAnim.getValue())
        boolean vmIsRefreshAnimJavaLangBooleanFalse = false;
        // vm.refreshStatus
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        // safeUnbox(vm.enableLoadMore.get())
        boolean vmEnableLoadMoreJavaLangBooleanFalse = false;
        // safeUnbox(vm.enableRefresh.get())
        boolean vmEnableRefreshJavaLangBooleanFalse = false;
        // safeUnbox(vm.isNoMoreData.get())
        boolean vmIsNoMoreDataJavaLangBooleanFalse = false;
        // vm
        com.fenmelor.calmevik.newui.mine.notify.NotifyViewModel vm = mVm;
        // vm.enableRefresh
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        // vm.isRefreshAnim != null ? vm.isRefreshAnim.getValue() : null
        java.lang.Boolean vmIsRefreshAnimValueJavaLangObjectNull = null;
        // vm.isRefreshAnim
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        // adapter
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        // vm.commonList != null ? vm.commonList.getValue() : null
        java.util.List vmCommonListValueJavaLangObjectNull = null;
        // vm.isNoMoreData != null ? vm.isNoMoreData.get() : null
        java.lang.Boolean vmIsNoMoreDataGetJavaLangObjectNull = null;
        // layoutManager
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // vm.enableLoadMore != null ? vm.enableLoadMore.get() : null
        java.lang.Boolean vmEnableLoadMoreGetJavaLangObjectNull = null;
        // onRefreshLoadMoreListener
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        // vm.isNoMoreData
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        // vm.enableLoadMore
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        // vm.commonList
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        // onClick
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // vm.refreshStatus != null ? vm.refreshStatus.getValue() : null
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusValueJavaLangObjectNull = null;
        // vm.enableRefresh != null ? vm.enableRefresh.get() : null
        java.lang.Boolean vmEnableRefreshGetJavaLangObjectNull = null;

        // 0xa7f combines bits 0x1 to 0x40 for the view model and its members, 0x200 for the
        // adapter and 0x800 for everything, so click, layout manager or listener changes alone
        // skip all the reads below.
        if ((dirtyFlags & 0xa7fL) != 0) {
            // a null vm still updates the registrations so that old observers are removed
            if ((dirtyFlags & 0x841L) != 0) {
                if (vm != null) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = vm.isRefreshAnim;
                }
                // Passing null unregisters whatever LiveData slot 0 was watching; LiveData changes
                // reach this binding only while a lifecycle owner is set on it.
                updateLiveDataRegistration(0, vmIsRefreshAnim);


                // When the view model, its LiveData or the stored value is null, the Boolean stays
                // null and safeUnbox turns it into false, so the refresh animation is switched off
                // rather than failing on unboxing.
                if (vmIsRefreshAnim != null) {
                    // read vm.isRefreshAnim.getValue()
                    vmIsRefreshAnimValueJavaLangObjectNull = vmIsRefreshAnim.getValue();
                }


                // read safeUnbox(vm.isRefreshAnim != null ? vm.isRefreshAnim.getValue() : null)
                vmIsRefreshAnimJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimValueJavaLangObjectNull);
            }
            // The status is not unboxed, so notifyRefreshStatus can receive null when the view
            // model, the LiveData or its value is missing.
            if ((dirtyFlags & 0x842L) != 0) {
                if (vm != null) {
                    // read vm.refreshStatus
                    vmRefreshStatus = vm.refreshStatus;
                }
                updateLiveDataRegistration(1, vmRefreshStatus);


                if (vmRefreshStatus != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusValueJavaLangObjectNull = vmRefreshStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x844L) != 0) {
                if (vm != null) {
                    // read vm.enableLoadMore
                    vmEnableLoadMore = vm.enableLoadMore;
                }
                // Observable fields use updateRegistration rather than the LiveData variant, so
                // their changes arrive through onFieldChange without needing a lifecycle owner.
                updateRegistration(2, vmEnableLoadMore);


                if (vmEnableLoadMore != null) {
                    // read vm.enableLoadMore.get()
                    vmEnableLoadMoreGetJavaLangObjectNull = vmEnableLoadMore.get();
                }


                // read safeUnbox(vm.enableLoadMore != null ? vm.enableLoadMore.get() : null)
                vmEnableLoadMoreJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGetJavaLangObjectNull);
            }
            // Mask 0xa48 adds the adapter bit 0x200, so a new adapter re-reads the current list.
            // For example, setAdapter alone gives 0x200, and 0x200 & 0xa48 is nonzero, so the list
            // is fetched and later handed to the new adapter.
            if ((dirtyFlags & 0xa48L) != 0) {
                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                updateLiveDataRegistration(3, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListValueJavaLangObjectNull = vmCommonList.getValue();
                }
            }
            // Worked example: setVm alone gives mask 0x40, which is inside every member mask here,
            // so all six members are re-read and re-registered, while 0x40 & 0xc00 is zero and the
            // click listeners are left alone.
            if ((dirtyFlags & 0x850L) != 0) {
                if (vm != null) {
                    // read vm.enableRefresh
                    vmEnableRefresh = vm.enableRefresh;
                }
                updateRegistration(4, vmEnableRefresh);


                if (vmEnableRefresh != null) {
                    // read vm.enableRefresh.get()
                    vmEnableRefreshGetJavaLangObjectNull = vmEnableRefresh.get();
                }


                // read safeUnbox(vm.enableRefresh != null ? vm.enableRefresh.get() : null)
                vmEnableRefreshJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGetJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x860L) != 0) {
                if (vm != null) {
                    // read vm.isNoMoreData
                    vmIsNoMoreData = vm.isNoMoreData;
                }
                updateRegistration(5, vmIsNoMoreData);


                if (vmIsNoMoreData != null) {
                    // read vm.isNoMoreData.get()
                    vmIsNoMoreDataGetJavaLangObjectNull = vmIsNoMoreData.get();
                }


                // read safeUnbox(vm.isNoMoreData != null ? vm.isNoMoreData.get() : null)
                vmIsNoMoreDataJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGetJavaLangObjectNull);
            }
        }
        // Both header icons share one listener, and a null onClick is passed through too, which
        // removes any earlier listener from both.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.ivBack.setOnClickListener(onClick);
            this.ivRight.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // Each local Boolean is assigned only inside the read branch with the same mask, so a
            // view is never written with a value that was skipped; with bit 0x800 set they all
            // run.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView3, vmIsRefreshAnimJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView3, vmIsNoMoreDataJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView3, vmRefreshStatusValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView3, vmEnableRefreshJavaLangBooleanFalse);
        }
        // The listener goes to the refresh layout, not to the list, and changes only with bit
        // 0x100 or a full rebind.
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView3, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView3, vmEnableLoadMoreJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // Only the adapter bit or a full rebind attaches the adapter; a change of list
            // contents skips this step and goes through setNewData below.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvRecord, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            // A null layout manager, as on the first pass before setLayoutManager is called, is
            // passed straight to the list.
            this.rvRecord.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            // setNewData gets both the adapter and the list, and either may be null, as when the
            // view model or its commonList is missing. It runs on a list change (0x8), a new view
            // model (0x40), a new adapter (0x200) or a full rebind.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvRecord, adapter, vmCommonListValueJavaLangObjectNull);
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
