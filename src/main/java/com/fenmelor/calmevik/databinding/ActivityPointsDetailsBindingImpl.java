/*
 * Connects a points-details screen layout to a PointsDetailsViewModel and to four values the host
 * supplies: a click handler for the back button, a refresh/load-more listener, and the list's
 * layout manager and adapter. Each setter and each observed view-model field sets one bit in
 * mDirtyFlags and then asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, and pushes only the affected values into the back button, the refresh layout and the
 * RecyclerView. The six observed view-model fields are registered under local ids 0 to 5, which
 * onFieldChange maps back to bits 0x1 through 0x20. Bit 0x800 means a full rebind and is part of
 * every mask in executeBindings.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityPointsDetailsBindingImpl extends ActivityPointsDetailsBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; this map fills only slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.footer, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView2;

    public ActivityPointsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array. Slots 0 to 3 come from the layout's binding tags, not
        // from the id map, which is why the constructor clears their tags afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPointsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange. The
        // casts must follow the superclass constructor's parameter order, so slot 4 is the toolbar
        // frame, 7 the footer, 6 the frame layout, 1 the back image, 3 the list and 5 the title.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[4]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find this view, as is also done for
        // slots 0, 2 and 3.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvPoints.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x800 is in every mask of executeBindings,
                // so any bits already set are covered.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending single setter change reports true just like a full
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false when the id matches none of the five variables, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
            if (63 == variableId) {
                setVm((com.fenmelor.calmevik.newui.points.PointsDetailsViewModel) variable);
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
            else if (38 == variableId) {
                setOnClick((com.calmevik.common.base.OnClickEvent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.newui.points.PointsDetailsViewModel Vm) {
        // The field is written before the lock is taken, so a pass that sees the new bit also
        // reads the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in each of the six view-model masks (0x841 to 0x860 and 0xa48), so a new
            // view model rereads and re-registers all six observed fields.
            mDirtyFlags |= 0x40L;
        }
        // 63 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x880 (besides 0xa7f's complement), so only the
            // listener call on the refresh layout reruns.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x100 appears only in mask 0x900, so a new layout manager just reruns
            // setLayoutManager on the list.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 is in both 0xa00 and 0xa48. For example, with flags 0x200 the pass
            // reattaches the adapter and also rereads vm.commonList and calls setNewData, so the
            // new adapter receives the current list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x400 is in mask 0xc00 only, so only the back button's click listener is reset.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. A true return tells the caller a rebind is needed, and an unknown slot
        // returns false.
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
        // Only a change reported with field id 0, meaning the whole value, sets the bit. Any other
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // Same rule as the other handlers: field id 0 sets bit 0x2, which drives the
        // refresh-status call.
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
    /**
     * Bit 0x8 feeds mask 0xa48, so a new list value reaches setNewData with the current adapter.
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
        // Flags are copied and cleared under the lock, so a change arriving while the views are
        // being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setter fields are read into locals once, so the whole pass uses one consistent set of
        // values.
        com.fenmelor.calmevik.newui.points.PointsDetailsViewModel vm = mVm;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        java.util.List vmCommonListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        boolean safeUnboxVmIsRefreshAnimGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        java.lang.Boolean vmEnableLoadMoreGet = null;
        boolean safeUnboxVmEnableLoadMoreGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        java.lang.Boolean vmEnableRefreshGet = null;
        boolean safeUnboxVmEnableRefreshGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        boolean safeUnboxVmIsNoMoreDataGet = false;

        // 0xa7f covers bits 0 to 6, 9 and 11. For example, a pass with only setOnClick pending has
        // flags 0x400; 0x400 & 0xa7f is 0, so no view-model field is read, and only the 0xc00
        // branch below runs.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // 0x841 is this field's bit 0x1 plus the view-model bit 0x40 and the full-rebind bit
            // 0x800.
            if ((dirtyFlags & 0x841L) != 0) {
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Registers slot 0, matching case 0 in onFieldChange. With a null view model,
                    // null is passed and any earlier observer on that slot is dropped.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // A null view model or field leaves the Boolean null, and safeUnbox below
                    // turns that into false.
                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                    }


                    // read safeUnbox(vm.isRefreshAnim.getValue())
                    safeUnboxVmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            if ((dirtyFlags & 0x842L) != 0) {
                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    // Slot 1 pairs with onChangeVmRefreshStatus. The status value itself is passed
                    // on without unboxing and may stay null.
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
                    // ObservableField values use updateRegistration, while LiveData values use
                    // updateLiveDataRegistration, but both report back through onFieldChange.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet = vmEnableLoadMore.get();
                    }


                    // read safeUnbox(vm.enableLoadMore.get())
                    safeUnboxVmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
            }
            // 0xa48 also includes the adapter bit 0x200, because setNewData below needs the list
            // value whenever the adapter changes.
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
            // 0x850 is the enableRefresh bit 0x10 plus 0x40 and 0x800, registered in slot 4.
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


                    // read safeUnbox(vm.enableRefresh.get())
                    safeUnboxVmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet);
            }
            // 0x860 is the isNoMoreData bit 0x20 plus 0x40 and 0x800, registered in slot 5.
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
                    // read safeUnbox(vm.isNoMoreData.get())
                    safeUnboxVmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // 0xc00 is the onClick bit 0x400 plus the full-rebind bit. A null onClick is applied as
        // well.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.ivBack.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x841L) != 0) {

                // The refresh layout receives false whenever the view model, its field or the
                // field's value is null.
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView2, safeUnboxVmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x860L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView2, safeUnboxVmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

                // Receives the raw status, which is null when the view model or its value is null.
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView2, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView2, safeUnboxVmEnableRefreshGet);
        }
        // 0x880 reruns only when the listener was set or on a full rebind. The listener does not
        // depend on the view model.
        if ((dirtyFlags & 0x880L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView2, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView2, safeUnboxVmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                // Runs before setNewData in the same pass, so when both bits are set the list is
                // given to the newly attached adapter.
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvPoints, adapter);
        }
        if ((dirtyFlags & 0x900L) != 0) {

                // Both the layout manager and the adapter are set directly on the list, apart from
                // the view model.
                this.rvPoints.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

                // Runs when the list value, the view model or the adapter changed. It gets a null
                // list when any of them is null.
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvPoints, adapter, vmCommonListGetValue);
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
