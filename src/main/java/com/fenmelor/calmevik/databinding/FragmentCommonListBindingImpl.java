/*
 * Connects a view model, a layout manager, a refresh/load-more listener and an adapter to a
 * refresh layout at the root and to the RecyclerView inside it. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. onFieldChange sets bits 0 to 5 when one of the six
 * observed vm members fires. executeBindings then takes and clears those bits under the lock,
 * re-reads only the vm members whose bits are set, re-registers observers on them and pushes the
 * values through CommonBindingAdapter. Every read and write of mDirtyFlags happens inside
 * synchronized(this), because setters, observer callbacks and the binding pass all touch it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;

/**
 * The unchecked warnings come from casting the plain Object handed to onFieldChange into
 * parameterised LiveData and ObservableField types.
 */
@SuppressWarnings("unchecked")
public class FragmentCommonListBindingImpl extends FragmentCommonListBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The footer is looked up by id and lands in slot 2 of the bindings array, from where the
        // private constructor hands it to the parent as a view field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
    }
    // views
    @NonNull
    private final DidoSmartRefreshLayout mboundView0;

    public FragmentCommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three views: slot 0 is the root refresh layout, slot 1 the
        // RecyclerView and slot 2 the footer, and the private constructor unpacks them by these
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots, matching the local field ids 0 to 5 that
        // executeBindings registers and onFieldChange switches on.
        super(bindingComponent, root, 6
            , (DidoClassicsFooter) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (DidoSmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starting with the invalidateAll bit set makes the first binding pass apply every value,
        // including null or false for anything not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because bit 10 (0x400) appears in every
                // mask executeBindings tests, so all other bits add nothing while it is set.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, an observer or
            // invalidateAll; there are no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are the binding variable ids for vm (63), layoutManager (28),
        // onRefreshLoadMoreListener (39) and adapter (1). An unknown id changes nothing and
        // returns false, while a value of the wrong type throws ClassCastException at the cast.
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 (0x40) is part of every mask that reads a vm member, so a new view model makes
            // the next pass re-read all six members and move each observer registration from the
            // old model's fields to the new one's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 7 (0x80) only feeds the 0x480 test, so changing the layout manager touches
            // nothing but the RecyclerView's layout manager.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 8 (0x100) only feeds the 0x500 test, which installs the listener on the refresh
            // layout.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 9 (0x200) feeds both the 0x600 test that installs the adapter and the 0x648
            // test, so a new adapter is also handed the current list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so these cases must stay in step with
        // those calls. Returning true tells the base class the change needs a rebind.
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
        // Only fieldId 0 marks vm.isRefreshAnim dirty (bit 0), and any other field id returns
        // false and leaves the flags alone. The five handlers below follow the same pattern for
        // bits 1 to 5.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and is applied by the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as false or null, so when vm or one of its members is null the
        // adapters below receive false or null rather than a stale value.
        boolean vmEnableLoadMoreGet = false;
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        boolean vmEnableRefreshGet = false;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = false;
        java.lang.Boolean valueCastedVmEnableLoadMoreGet = null;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        java.lang.Boolean vmEnableRefreshGet2 = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.lang.Boolean valueCastedVmIsRefreshAnim = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        java.lang.Boolean vmIsNoMoreDataGet1 = null;
        java.util.List vmCommonListGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = false;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;

        // 0x67f covers bits 0 to 6, 9 and 10, the cases that need a vm member read. Example: if
        // only vm.enableRefresh fired, dirtyFlags is 0x10, this test passes, only the inner 0x450
        // test matches, and later only setEnableRefresh runs.
        if ((dirtyFlags & 0x67fL) != 0) {


            // This block runs when isRefreshAnim fired, vm changed or everything was invalidated.
            // safeUnbox turns a null Boolean into false, so a LiveData holding no value binds as
            // false.
            if ((dirtyFlags & 0x441L) != 0) {
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Re-registering on each pass attaches slot 0 to whatever LiveData the current
                    // vm holds, and passing null when vm is null drops the old registration.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        valueCastedVmIsRefreshAnim = vmIsRefreshAnim.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox(valueCastedVmIsRefreshAnim);
            }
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
            if ((dirtyFlags & 0x444L) != 0) {


                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    // ObservableField members are registered with updateRegistration and LiveData
                    // members with updateLiveDataRegistration, each in its own slot number.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        valueCastedVmEnableLoadMoreGet = vmEnableLoadMore.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(valueCastedVmEnableLoadMoreGet);
            }
            // This mask also carries the adapter bit (0x200) because the list is pushed into the
            // adapter at the end, so the list must be read again whenever the adapter changes.
            if ((dirtyFlags & 0x648L) != 0) {


                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(3, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGet = vmCommonList.getValue();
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
                        vmEnableRefreshGet2 = vmEnableRefresh.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet2);
            }
            if ((dirtyFlags & 0x460L) != 0) {


                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGet1 = vmIsNoMoreData.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet1);
            }
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // Each apply step repeats the mask of the read block that produced its value, so an
            // adapter call runs only when its input could have changed.
            CommonBindingAdapter.isAutoRefreshAnim(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            CommonBindingAdapter.isNoMoreData(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            CommonBindingAdapter.notifyRefreshStatus(this.mboundView0, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            CommonBindingAdapter.setEnableRefresh(this.mboundView0, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // 0x500 is the listener bit plus invalidateAll; the listener is not read from vm, so
            // this step sits outside the 0x67f block.
            CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView0, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView0, vmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The adapter is installed before the layout manager and before setNewData, and
            // setNewData receives the same adapter value as this call.
            CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // When vm or its commonList is null, null is passed as the list; what happens then is
            // up to CommonBindingAdapter.setNewData.
            CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGet);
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
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
