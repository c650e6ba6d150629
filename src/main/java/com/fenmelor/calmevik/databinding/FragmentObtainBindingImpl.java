/*
 * Binds a screen made of a LinearLayoutCompat root, a pull-to-refresh layout and a RecyclerView to
 * a view model's observable fields, plus a listener, a layout manager and an adapter supplied from
 * outside. Setters and observer callbacks only set bits in the mDirtyFlags mask and request a
 * rebind. executeBindings later takes a snapshot of the mask and clears it, reads just the
 * view-model fields whose bits are set, and re-registers observers on them. It then pushes the
 * values into the refresh layout and the list through CommonBindingAdapter static methods. The
 * mask is state shared across threads and guarded by synchronized(this), and the constructor calls
 * invalidateAll so the first pass applies every binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentObtainBindingImpl extends FragmentObtainBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array returned by mapBindings: frame_layout lands in slot
        // 3 and footer in slot 4, which the private constructor casts and hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public FragmentObtainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots (0–4), and the private
        // constructor picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentObtainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0–5 used by
        // updateRegistration, updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // These tags served mapBindings' lookup; once the views are held in fields the tags are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvObtain.setTag(null);
        setRootTag(root);
        // Leaves every binding pending, so the first executeBindings pass reads every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 11 (0x800) is part of every mask executeBindings
                // tests, so this one bit forces all branches, and it replaces the all-ones
                // starting value of the field.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived after the
            // last snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged; an unknown
        // id returns false so the caller can tell the variable does not belong to this layout.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.points.PointsObtainViewModel) variable);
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

    /**
     * Bit 6 (0x40) is in every view-model mask in executeBindings, so a new vm makes all six
     * observed fields be re-read and re-registered.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.newui.points.PointsObtainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 7 (0x80) drives only the listener branch (mask 0x880).
     */
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 8 (0x100) only re-applies the layout manager (mask 0x900); it is outside 0xa7f, so no
     * view-model field is read for it.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) re-applies the adapter and also re-runs setNewData, whose mask 0xa48 includes
     * it, so a new adapter receives the current list.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings, and slot n
        // maps to dirty bit n (slot 3 gives 0x8). True reports that a rebind is needed; an unknown
        // slot returns false.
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
        // Only field id 0, taken as a change of the whole value, sets the bit; other ids leave the
        // flags alone and return false. The five handlers below follow the same rule.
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
        // The snapshot and clear happen under one lock, so a change arriving while bindings run
        // sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, so a missing vm or an unset value reaches the
        // binding adapters as null or false.
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = false;
        com.fenmelor.calmevik.newui.points.PointsObtainViewModel vm = mVm;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        boolean vmEnableLoadMore = false;
        java.lang.Boolean vmEnableLoadMoreGet = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim1 = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus androidxLifecycleMutableLiveDataDidoCalmevikCommonBaseBaseDidoViewModelRefreshStatusGet = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore1 = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList1 = null;
        java.util.List vmCommonListGet = null;
        boolean vmEnableRefresh = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean vmIsNoMoreData1 = false;

        // 0xa7f is the union of bits 0–6, 9 and 11. For example, setLayoutManager alone gives
        // 0x100, and 0x100 & 0xa7f is 0, so nothing is read.
        if ((dirtyFlags & 0xa7fL) != 0) {


                if ((dirtyFlags & 0x841L) != 0) {

                        if (vm != null) {
                            // read vm.isRefreshAnim
                            vmIsRefreshAnim1 = vm.isRefreshAnim;
                        }
                        // Re-registering slot 0 on the current LiveData routes its later changes
                        // to onFieldChange case 0 and so to bit 0x1.
                        updateLiveDataRegistration(0, vmIsRefreshAnim1);

                        // read ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                        androidDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim1 != null ? vmIsRefreshAnim1.getValue() : null);
                }
                if ((dirtyFlags & 0x842L) != 0) {

                        if (vm != null) {
                            // read vm.refreshStatus
                            vmRefreshStatus = vm.refreshStatus;
                        }
                        updateLiveDataRegistration(1, vmRefreshStatus);


                        if (vmRefreshStatus != null) {
                            // read vm.refreshStatus.getValue()
                            androidxLifecycleMutableLiveDataDidoCalmevikCommonBaseBaseDidoViewModelRefreshStatusGet = vmRefreshStatus.getValue();
                        }
                }
                if ((dirtyFlags & 0x844L) != 0) {

                        if (vm != null) {
                            // read vm.enableLoadMore
                            vmEnableLoadMore1 = vm.enableLoadMore;
                        }
                        // ObservableField uses updateRegistration, whereas the LiveData fields use
                        // updateLiveDataRegistration.
                        updateRegistration(2, vmEnableLoadMore1);


                        if (vmEnableLoadMore1 != null) {
                            // read vm.enableLoadMore.get()
                            vmEnableLoadMoreGet = vmEnableLoadMore1.get();
                        }


                        // read ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                        vmEnableLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
                }
                // Mask 0xa48 adds bit 9 because the list goes in through the adapter; setAdapter
                // alone (0x200) therefore re-reads commonList.
                if ((dirtyFlags & 0xa48L) != 0) {

                        if (vm != null) {
                            // read vm.commonList
                            vmCommonList1 = vm.commonList;
                        }
                        updateLiveDataRegistration(3, vmCommonList1);


                        if (vmCommonList1 != null) {
                            // read vm.commonList.getValue()
                            vmCommonListGet = vmCommonList1.getValue();
                        }
                }
                if ((dirtyFlags & 0x850L) != 0) {

                        if (vm != null) {
                            // read vm.enableRefresh
                            vmEnableRefresh1 = vm.enableRefresh;
                        }
                        updateRegistration(4, vmEnableRefresh1);

                        // read ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                        vmEnableRefresh = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh1 != null ? vmEnableRefresh1.get() : null);
                }
                if ((dirtyFlags & 0x860L) != 0) {

                        if (vm != null) {
                            // read vm.isNoMoreData
                            vmIsNoMoreData = vm.isNoMoreData;
                        }
                        updateRegistration(5, vmIsNoMoreData);

                        // read ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                        vmIsNoMoreData1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
                }
        }
        // Each view update uses the same mask as the read that produced its value, so only freshly
        // read values are applied. For example, a refreshStatus change sets 0x2, only 0x842
        // matches, and only notifyRefreshStatus runs.
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, androidDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreData1);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, androidxLifecycleMutableLiveDataDidoCalmevikCommonBaseBaseDidoViewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefresh);
        }
        // The listener comes from its setter, not the view model, so this mask leaves out the vm
        // bit 0x40.
        if ((dirtyFlags & 0x880L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMore);
        }
        // For a setAdapter change (0x200), this branch and setNewData (0xa48) run but the
        // layout-manager branch (0x900) does not; after invalidateAll all three run in this order.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvObtain, adapter);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // The layout manager is set on the RecyclerView directly, not through
            // CommonBindingAdapter.
            this.rvObtain.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            // Gets both the adapter and the list; with a null vm or an unset LiveData the list is
            // null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvObtain, adapter, vmCommonListGet);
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
        flag 11 (0x800L): null
    flag mapping end*/
}
