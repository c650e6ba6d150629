/*
 * Connects the drawing record screen's views to a DrawingRecordViewModel, a refresh and load-more
 * listener, a RecyclerView layout manager, a BaseQuickAdapter and a click handler. Setters and the
 * observable change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads just the view model values whose bits
 * are set, and re-registers observers on them. It then pushes the results into the back icon, the
 * refresh layout and the list. Bit 11 (0x800) is set by invalidateAll and appears in every mask,
 * so it forces all views to update.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityDrawingRecordBindingImpl extends ActivityDrawingRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, each mapped to a slot in the bindings array; slots 4 to 8
        // follow slots 0 to 3, which hold the root, the back icon, the refresh layout and the
        // list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_add_device_desc, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }
    /**
     * Root layout from slot 0; it is kept only so its tag can be cleared, as no expression targets
     * it.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Refresh layout from slot 2; all six refresh calls in executeBindings target it.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView2;

    public ActivityDrawingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills a 9-slot array, indices 0 to 8, from
        // their layout tags and the ids in sViewsWithIds. The private constructor then casts each
        // slot to its view type, so a layout whose views differ in type fails here with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDrawingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, ids 0 to 5, matching the cases in
        // onFieldChange and dirty bits 0 to 5; the view arguments follow the parent constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[4]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout used to locate the bound views, since mapping is finished by
        // this point.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvFile.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // mDirtyFlags starts as all ones, but invalidateAll replaces it with 0x800, so the first
        // executeBindings still takes every branch and pushes every initial value.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any individual bits; nothing is lost because 0x800 is part
     * of every mask tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True from the moment any setter or change callback sets a bit until executeBindings clears
     * the flags.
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
     * Routes a BR variable id to its typed setter; a value of the wrong type throws
     * ClassCastException at the cast, and an id this layout does not use changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.vincent_diagram.vm.DrawingRecordViewModel) variable);
        }
        else if (BR.onRefreshLoadMoreListener == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 6 (0x40), which every view model mask includes, so the next pass re-reads all six
     * view model fields and moves their observer registrations from the old view model to the new
     * one.
     */
    @Override
    public void setVm(@Nullable com.calmevik.galaxy.ui.vincent_diagram.vm.DrawingRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 7 (0x80) appears only in mask 0x880, so a new listener re-runs just
     * setOnRefreshLoadMoreListener and no view model value is re-read.
     */
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    /**
     * Bit 8 (0x100) reaches only the setLayoutManager call under mask 0x900.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) is also part of masks 0xa7f and 0xa48, so a new adapter is attached and also
     * gets the current commonList re-read and handed to it.
     */
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) reaches only the back icon's click listener under mask 0xc00.
     */
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local id changes; ids 0 to 5 follow the
     * registration calls in executeBindings and dirty bits 0 to 5. Returning true asks for a
     * rebind, and any other id returns false.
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
     * Only a whole-object notification (BR._all) marks bit 0 and asks for a rebind; a more
     * specific field id returns false. The other five handlers follow the same rule for bits 1 to
     * 5.
     */
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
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

    /**
     * Copies and zeroes the flags under the lock before touching any view, so a change that
     * arrives during the pass sets fresh bits and schedules another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or one of its fields is null: every
        // Boolean becomes false, and the status and list stay null.
        boolean vmIsRefreshAnimSafeUnbox = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        com.calmevik.galaxy.ui.vincent_diagram.vm.DrawingRecordViewModel vm = mVm;
        java.lang.Boolean vmEnableLoadMoreGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        java.util.List vmCommonListGetValue = null;
        boolean vmEnableLoadMoreSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.lang.Boolean vmEnableRefreshGet = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        boolean vmEnableRefreshSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        boolean vmIsNoMoreDataSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;

        // 0xa7f is the union of the six view model masks; when only the listener, layout manager
        // or click handler changed, no view model value is read.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Runs on a full pass, a new vm or an isRefreshAnim change (0x800, 0x40, 0x1).
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Called even when vm is null: a null value drops the observer on the previous
                    // LiveData, so an old view model can no longer mark this binding dirty.
                    // LiveData is observed only once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // getValue is null until the LiveData first holds a value; safeUnbox then
                    // yields false.
                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                    vmIsRefreshAnimSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            // The refresh status is passed on exactly as read, null included, with no unboxing.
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
                    // ObservableField goes through updateRegistration rather than the LiveData
                    // variant, but a null value still removes the old listener.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet = vmEnableLoadMore.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
            }
            // Includes the adapter bit so that a new adapter receives the list. Worked case:
            // setAdapter sets only 0x200. Both 0x200 & 0xa7f and 0x200 & 0xa48 are non-zero, so
            // this block re-reads commonList, and later both the adapter call (0xa00) and
            // setNewData (0xa48) run.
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
                        vmEnableRefreshGet = vmEnableRefresh.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet);
            }
            if ((dirtyFlags & 0x860L) != 0) {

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
                    vmIsNoMoreDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // Runs on a full pass or a new onClick; a null onClick removes the back icon's listener.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.ivBack.setOnClickListener(onClick);
        }
        // Each view update below is guarded by the same mask as the block that computed its value,
        // so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView2, vmIsRefreshAnimSafeUnbox);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView2, vmIsNoMoreDataSafeUnbox);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView2, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView2, vmEnableRefreshSafeUnbox);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView2, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView2, vmEnableLoadMoreSafeUnbox);
        }
        // On a full pass the adapter is attached first, then the layout manager is set, then the
        // list is delivered through setNewData; setNewData gets a null list when vm or commonList
        // is null.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvFile, adapter);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.rvFile.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvFile, adapter, vmCommonListGetValue);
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
        flag 7 (0x80L): onRefreshLoadMoreListener
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): adapter
        flag 10 (0x400L): onClick
        flag 11 (0x800L): null
    flag mapping end*/
}
