/*
 * Connects the art gallery fragment layout to an ArtGalleryViewModel plus a layout manager,
 * refresh and load-more listener and list adapter from the caller. Each setter, and each change
 * reported by one of six observed view-model values, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the refresh layout and the RecyclerView. Registration slots 0 to 5 in executeBindings are
 * the local field ids onFieldChange receives. Every later change to mDirtyFlags is made while
 * synchronized on the binding.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class FragmentCalmevikArtGalleryBindingImpl extends FragmentCalmevikArtGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array filled by mapBindings. Slots 3 to 10 are
        // reached only by id; slots 0 to 2 hold the root, the refresh layout and the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 3);
        sViewsWithIds.put(R.id.fl_toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.scroller_layout, 7);
        sViewsWithIds.put(R.id.iv_art_gallery_publish, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.blurView, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public FragmentCalmevikArtGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the size of the bindings array, one slot for each index 0 through 10, so it
        // must grow if a higher index is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCalmevikArtGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots the base class keeps, matching local field ids 0
        // to 5 in onFieldChange and the registration calls in executeBindings. Each cast picks a
        // view by the slot number assigned above; for example, slot 10 is the BlurView.
        super(bindingComponent, root, 6
            , (eightbitlab.com.blurview.BlurView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the three bound views are cleared once they are held in fields, and
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs before any setter, with vm, adapter, layout manager and listener
        // still null, so every boolean state goes to the refresh layout as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns only bit 10 rather than ORing it in. Every mask in executeBindings
                // includes bit 10, so this one bit forces every value to be re-read and every view
                // updated; for example, 0x400 & 0x500 is non-zero, so the listener is re-applied.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
            setVm((com.calmevik.galaxy.ui.art_gallery.view_model.ArtGalleryViewModel) variable);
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
            // An id this layout does not use is reported as not set, and no field or flag changes.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 6 is in every view-model mask (0x441, 0x442, 0x444, 0x648, 0x450, 0x460). A new view
     * model therefore causes all six observed values to be re-read and re-registered from it on
     * the next pass.
     */
    public void setVm(@Nullable com.calmevik.galaxy.ui.art_gallery.view_model.ArtGalleryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    /**
     * Bit 9 is in both the adapter mask 0x600 and the list mask 0x648, so a new adapter is also
     * handed the current list on the next pass.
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
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true tells the base class a rebind is needed; an unknown slot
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
        // Only a whole-object change (BR._all) marks the value dirty; a notification for a single
        // property id is ignored and causes no rebind.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter or observer that fires
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals, so every branch of this pass uses the same objects even
        // if a setter replaces a field in the meantime.
        com.calmevik.galaxy.ui.art_gallery.view_model.ArtGalleryViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        boolean vmIsRefreshAnimGetValue = false;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        boolean vmEnableLoadMoreGetValue = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        boolean vmEnableRefreshGetValue = false;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        java.util.List vmCommonListGetValue = null;
        boolean vmIsNoMoreDataGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;

        // 0x67f covers bits 0 to 6, 9 and 10. If only the layout manager or the listener changed
        // (0x80 or 0x100), all view-model reads are skipped.
        if ((dirtyFlags & 0x67fL) != 0) {


            if ((dirtyFlags & 0x441L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Registering slot 0 on the current LiveData, or on null when there is no vm,
                    // moves the observer off any earlier object. safeUnbox turns a missing vm or a
                    // null value into false.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // read vm.isRefreshAnim.getValue()
                    vmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim != null ? vmIsRefreshAnim.getValue() : null);
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    // refreshStatus has no unboxing default, so notifyRefreshStatus receives null
                    // when the vm, the LiveData or its value is null.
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
                    // enableLoadMore is an ObservableField, so it goes through updateRegistration
                    // rather than the LiveData variant; both share one slot numbering.
                    updateRegistration(2, vmEnableLoadMore);


                    // read vm.enableLoadMore.get()
                    vmEnableLoadMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore != null ? vmEnableLoadMore.get() : null);
            }
            // The list is re-read for bit 3, the vm, the adapter or a full invalidation. After
            // setAdapter alone (0x200), this is the only view-model branch that runs, because the
            // other inner masks exclude bit 9.
            if ((dirtyFlags & 0x648L) != 0) {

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
            if ((dirtyFlags & 0x450L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefresh);


                    // read vm.enableRefresh.get()
                    vmEnableRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh != null ? vmEnableRefresh.get() : null);
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(5, vmIsNoMoreData);


                    // read vm.isNoMoreData.get()
                    vmIsNoMoreDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }
        // Views are updated only after every value has been read. Each call uses the same mask as
        // the read that feeds it.
        if ((dirtyFlags & 0x441L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGetValue);
        }
        // The listener comes straight from its field, so only bit 8 or a full invalidation
        // re-applies it; changes in the view model leave it alone.
        if ((dirtyFlags & 0x500L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGetValue);
        }
        // The adapter is attached before setNewData below, which receives the same adapter object
        // along with the list.
        if ((dirtyFlags & 0x600L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // On the first pass, before setLayoutManager has been called, this passes null.
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Both the adapter and the list may be null here; for example, with no vm set the list
        // stays null while the adapter is passed as given.
        if ((dirtyFlags & 0x648L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
    }
    /**
     * The all-ones start is replaced by 0x400 when the constructor calls invalidateAll. After
     * that, no code sets bits 11 and up.
     */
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
