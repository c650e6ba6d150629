/*
 * Connects a layout made of a refresh layout, a RecyclerView and a footer to a view model, a
 * layout manager, a refresh and load-more listener and an adapter. Each setter stores its value,
 * sets its bit in mDirtyFlags and requests a rebind. Six observables on the view model report
 * changes through onFieldChange, which sets bits 0 to 5. executeBindings takes and clears the
 * flags under the object lock, re-reads and re-registers only the sources whose bits are set, and
 * then pushes the values into the views through CommonBindingAdapter. The flag mapping at the end
 * of the class gives each bit's meaning.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class FragmentMyCollectionBindingImpl extends FragmentMyCollectionBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the footer's id to slot 2 of the bindings array; slots 0 and 1 hold the refresh
        // layout and the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
    }
    // views
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout smartRefreshLayout;

    public FragmentMyCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, matching the cases in
        // onFieldChange; slot 2 is the footer and slot 1 is the RecyclerView.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.smartRefreshLayout = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[0];
        // Tags are cleared once the views have been mapped.
        this.smartRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, and every mask tested in executeBindings includes it (0x67f,
                // 0x441, 0x500, 0x600 and so on), so a full invalidate runs every branch; plain
                // assignment is enough because this bit already covers all the others.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, from a setter, a field change or invalidateAll, has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if the object passed is not a BaseDidoViewModel.
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.onRefreshLoadMoreListener == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 appears in all six view-model masks (0x441, 0x442, 0x444, 0x648, 0x450,
            // 0x460), so replacing vm re-reads and re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x480, so a new layout manager triggers only the
            // setLayoutManager call.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 0x100 appears only in mask 0x500, which installs the listener on the refresh
            // layout.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 drives both mask 0x600, which sets the adapter, and mask 0x648, which
            // hands the current list to the new adapter.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings: 0 for isRefreshAnim through 5 for isNoMoreData.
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
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true to request a rebind;
        // any other property id is ignored.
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
                    // Bit 0x8 is tested only by mask 0x648, so a list change leads only to
                    // setNewData.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass sees one consistent set of
        // values.
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        // Defaults of false or null stay in effect when vm or an observable is null; safeUnbox
        // likewise turns a null Boolean into false.
        boolean vmEnableRefreshGet = false;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        java.util.List vmCommonListGetValue1 = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMoreGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonListGet = null;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        boolean vmIsNoMoreDataGetValue = false;
        boolean vmEnableLoadMoreGetValueUnboxed = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefreshGet1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnimGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreDataGet = null;
        java.lang.Boolean vmEnableRefreshGetValue1 = null;
        java.lang.Boolean vmIsNoMoreDataGetValue1 = null;
        java.lang.Boolean vmEnableLoadMoreGetValue = null;
        boolean vmIsRefreshAnimGetValue1 = false;

        // 0x67f is the union of the six view-model masks; when only the layout manager or the
        // listener changed, every view-model read is skipped.
        if ((dirtyFlags & 0x67fL) != 0) {


            // For example, if isRefreshAnim changes, onFieldChange sets 0x1, so dirtyFlags is 0x1;
            // 0x1 & 0x441 is non-zero, so this block and the matching block near the end run,
            // while 0x442 and the other masks give zero and are skipped.
            if ((dirtyFlags & 0x441L) != 0) {
                    // read vm != null ? vm.isRefreshAnim : null
                    vmIsRefreshAnimGet = ((vm) != null) ? vm.isRefreshAnim : null;

                    // Points observer slot 0 at the current LiveData, or at nothing when vm is
                    // null, so later changes arrive in onFieldChange with id 0.
                    updateLiveDataRegistration(0, vmIsRefreshAnimGet);


                    if (vmIsRefreshAnimGet != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnimGet.getValue();
                    }


                    // read safeUnbox(vm.isRefreshAnim.getValue())
                    vmIsRefreshAnimGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    // Unlike isRefreshAnim, this field is read only after a null check on vm; both
                    // forms give null when vm is null.
                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatusGet = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatusGet);


                    if (vmRefreshStatusGet != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGetValue = vmRefreshStatusGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMoreGet = vm.enableLoadMore;
                    }
                    // ObservableField sources use updateRegistration, while LiveData sources use
                    // updateLiveDataRegistration.
                    updateRegistration(2, vmEnableLoadMoreGet);


                    if (vmEnableLoadMoreGet != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGetValue = vmEnableLoadMoreGet.get();
                    }


                    // read safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGetValue);
            }
            // The mask also includes the adapter bit, because setNewData needs the list whenever
            // the adapter is replaced.
            if ((dirtyFlags & 0x648L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonListGet = vm.commonList;
                    }
                    updateLiveDataRegistration(3, vmCommonListGet);


                    if (vmCommonListGet != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue1 = vmCommonListGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefreshGet1 = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefreshGet1);


                    if (vmEnableRefreshGet1 != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshGetValue1 = vmEnableRefreshGet1.get();
                    }


                    // read safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGetValue1);
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreDataGet = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreDataGet);


                    if (vmIsNoMoreDataGet != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGetValue1 = vmIsNoMoreDataGet.get();
                    }


                    // read safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGetValue1);
            }
        }
        // The view updates come only after all reads are done, each guarded by the same mask as
        // its read.
        if ((dirtyFlags & 0x441L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.smartRefreshLayout, vmIsRefreshAnimGetValue1);
        }
        if ((dirtyFlags & 0x460L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.smartRefreshLayout, vmIsNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.smartRefreshLayout, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.smartRefreshLayout, vmEnableRefreshGet);
        }
        // The listener depends only on its own bit and flag 10, not on vm.
        if ((dirtyFlags & 0x500L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.smartRefreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.smartRefreshLayout, vmEnableLoadMoreGetValueUnboxed);
        }
        // Runs when the adapter is set or on a full invalidate.
        if ((dirtyFlags & 0x600L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // Passes layoutManager straight to the RecyclerView, even when it is null.
        if ((dirtyFlags & 0x480L) != 0) {

                this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

                // Runs when the adapter, vm or commonList changes; the list may be null when vm or
                // its LiveData is null.
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue1);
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
        flag 10 (0x400L): null
    flag mapping end*/
}
