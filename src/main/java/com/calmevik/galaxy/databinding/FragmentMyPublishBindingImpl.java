/*
 * Data binding implementation for the "my publish" list screen: a refresh layout wrapping a
 * RecyclerView, both driven by a MyPublishViewModel. Each setter stores its value, ORs one bit
 * into mDirtyFlags and asks for a rebind. Six observable view-model fields are registered under
 * local IDs 0 to 5; when one of them changes, onFieldChange sets the matching bit. executeBindings
 * takes and clears the flags under the lock. It then reads only the view-model values whose masks
 * match and pushes them through CommonBindingAdapter into the refresh layout and the RecyclerView.
 * mDirtyFlags is the one piece of state shared by all of these methods, and every access to it is
 * synchronized on this.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class FragmentMyPublishBindingImpl extends FragmentMyPublishBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // footer has an ID but no bound expression, so it is only mapped into binding slot 3 and
        // handed to the superclass constructor.
        sViewsWithIds.put(R.id.footer, 3);
    }
    /**
     * The root and the refresh layout carry binding expressions but no IDs, so they are kept here
     * as private fields instead of public ones.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public FragmentMyPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the refresh layout, 2 the RecyclerView and 3 the footer.
        // These match the indexes read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, and it must cover local IDs 0 to 5 used by onFieldChange and
        // the registration calls in executeBindings.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put there for mapping, so it can't be confused with a tag the
        // app sets later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10. Every mask tested in executeBindings contains it, so this one
                // bit makes every branch run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.mine.view_model.MyPublishViewModel) variable);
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

    /**
     * Bit 0x40 is part of all six view-model masks (0x441, 0x442, 0x444, 0x648, 0x450, 0x460). So
     * a new vm re-reads every field and moves every observer over to the new model's objects.
     */
    public void setVm(@Nullable com.calmevik.galaxy.ui.mine.view_model.MyPublishViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x80 reaches only the 0x480 branch, which applies the layout manager to the
     * RecyclerView.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only the 0x500 branch, which passes the listener to the refresh layout.
     */
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in both 0x600 (set adapter) and 0x648 (set data). A new adapter therefore
     * also receives the current commonList value in the same pass.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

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
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag. Any other fieldId returns false,
        // and no rebind follows.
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

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them in one locked step. A bit set by another thread after
        // this point survives for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null or false. A local is filled only when its mask matches, and
        // the apply step below uses that same mask, so a default is never pushed to a view.
        java.lang.Boolean vmEnableLoadMoreGet = null;
        boolean safeUnboxVmEnableLoadMoreGet = false;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusValue = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        java.lang.Boolean vmEnableRefreshGet = null;
        boolean safeUnboxVmEnableRefreshGet = false;
        java.lang.Boolean vmIsRefreshAnimValue = null;
        boolean safeUnboxVmIsRefreshAnimValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        java.util.List vmCommonListValue = null;
        com.calmevik.galaxy.ui.mine.view_model.MyPublishViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        boolean safeUnboxVmIsNoMoreDataGet = false;

        // 0x67f collects every bit that leads to a view-model read. For example, a lone
        // setLayoutManager sets 0x80; 0x80 & 0x67f is 0, so the read block is skipped entirely.
        if ((dirtyFlags & 0x67fL) != 0) {
            if((dirtyFlags & 0x441L) != 0) {

                if (vm != null) {
                    // read vm.isRefreshAnim
                    vmIsRefreshAnim = vm.isRefreshAnim;
                }
                // Registering under slot 0 replaces whatever was observed there before. Passing
                // null, which happens when vm is null, only removes the old observer.
                updateLiveDataRegistration(0, vmIsRefreshAnim);

                if (vmIsRefreshAnim != null) {
                    // read vm.isRefreshAnim.getValue()
                    vmIsRefreshAnimValue = vmIsRefreshAnim.getValue();
                }

                // read safeUnbox(vm.isRefreshAnim.getValue())
                safeUnboxVmIsRefreshAnimValue = ViewDataBinding.safeUnbox(vmIsRefreshAnimValue);
            }
            if((dirtyFlags & 0x442L) != 0) {

                if (vm != null) {
                    // read vm.refreshStatus
                    vmRefreshStatus = vm.refreshStatus;
                }
                updateLiveDataRegistration(1, vmRefreshStatus);

                if (vmRefreshStatus != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusValue = vmRefreshStatus.getValue();
                }
            }
            if((dirtyFlags & 0x444L) != 0) {

                if (vm != null) {
                    // read vm.enableLoadMore
                    vmEnableLoadMore = vm.enableLoadMore;
                }
                updateRegistration(2, vmEnableLoadMore);

                if (vmEnableLoadMore != null) {
                    // read vm.enableLoadMore.get()
                    vmEnableLoadMoreGet = vmEnableLoadMore.get();
                }

                // read safeUnbox(vm.enableLoadMore.get())
                safeUnboxVmEnableLoadMoreGet = ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
            }
            // This mask also includes the adapter bit 0x200, because setNewData needs the current
            // list whenever the adapter changes, even if the list did not.
            if((dirtyFlags & 0x648L) != 0) {

                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                updateLiveDataRegistration(3, vmCommonList);

                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListValue = vmCommonList.getValue();
                }
            }
            if((dirtyFlags & 0x450L) != 0) {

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
                safeUnboxVmEnableRefreshGet = ViewDataBinding.safeUnbox(vmEnableRefreshGet);
            }
            if((dirtyFlags & 0x460L) != 0) {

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
                safeUnboxVmIsNoMoreDataGet = ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // Apply step: each call runs under the same mask that filled its local above, so only
        // values that changed, or everything after invalidateAll, are pushed to the views.
        if ((dirtyFlags & 0x441L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, safeUnboxVmIsRefreshAnimValue);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, safeUnboxVmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, safeUnboxVmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, safeUnboxVmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Runs on the adapter bit or on invalidation. In a pass that runs it, it comes before
            // setNewData, which gets the same adapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // adapter can be null here if none was set yet; whatever value is present goes
            // unchanged to CommonBindingAdapter.setNewData together with the list.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListValue);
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
