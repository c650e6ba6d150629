/*
 * Connects the TTS content screen's views to a TTSViewModel and to four values the host supplies:
 * a layout manager, a refresh/load-more listener, an adapter and a click listener. Every setter
 * and every observable-change callback sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes a copy of the mask and clears it under the lock. It re-reads only
 * the view-model values whose bits are set and re-registers observers on them. It then pushes the
 * results into the refresh layout, the RecyclerView, three click targets and the included loading
 * layout. That included loading binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityTtsContentBindingImpl extends ActivityTtsContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 14 matches the binding array that mapBindings fills. Slot 0 is the root
        // layout, which includes common_loading, and the included binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {7},
            new int[] {com.calmevik.common.R.layout.common_loading});
        // These views have ids but no binding expressions. The map gives mapBindings their slots,
        // 8 to 13, and the constructor casts those slots into the superclass view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.sl_search, 9);
        sViewsWithIds.put(R.id.et_input, 10);
        sViewsWithIds.put(R.id.view_select_left, 11);
        sViewsWithIds.put(R.id.view_select_right, 12);
        sViewsWithIds.put(R.id.footer, 13);
    }
    // views
    @Nullable
    private final com.calmevik.magic_voice.databinding.LayoutCommonBgBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView4;
    // included bindings
    @Nullable
    private final com.calmevik.common.databinding.CommonLoadingBinding mboundView02;

    public ActivityTtsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 14-slot array using both static tables.
        // The private constructor then picks out the views by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTtsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields and matches onFieldChange cases 0 to 5. The
        // casts must follow the superclass constructor's parameter order, and each slot index must
        // match the tables above.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lihang.ShadowLayout) bindings[9]
            , (com.calmevik.common.widget.TitleBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // This and the later setTag(null) calls clear the tag that mapBindings used to locate each
        // bound view, so the view's tag is free again.
        this.ivSearch.setTag(null);
        // Slot 6 may be empty. In that case mboundView0 stays null and nothing else in this class
        // touches it.
        this.mboundView0 = (bindings[6] != null) ? com.calmevik.magic_voice.databinding.LayoutCommonBgBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.calmevik.common.databinding.CommonLoadingBinding) bindings[7];
        // This registers the loading layout's binding as a child of this one. That lets
        // hasPendingBindings, invalidateAll and executeBindingsOn treat it as part of this
        // binding.
        setContainedBinding(this.mboundView02);
        this.mboundView4 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvTts.setTag(null);
        this.tvAudioFile.setTag(null);
        this.tvTextFile.setTag(null);
        setRootTag(root);
        // This forces a first full pass, so every view gets its initial values before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11. Every mask tested in executeBindings (0xa7f, 0x841 to 0x860,
                // 0x880, 0x900, 0xa00, 0xa48, 0xc00) contains it, so setting this one bit alone
                // makes every branch run on the next pass.
                mDirtyFlags = 0x800L;
        }
        // The included loading binding must be invalidated too, because its own flags are separate
        // from mDirtyFlags.
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is held only to read the flags. The child check happens outside it, so a
            // pending change in the loading layout also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter. It returns false for an id this layout does not
     * declare, so the caller can tell the variable was not applied. A value of the wrong type
     * fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel) variable);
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
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every vm-derived mask (0x841, 0x842, 0x844, 0xa48, 0x850, 0x860,
            // 0x840). Replacing the vm therefore re-reads all six observables, moves their
            // observers to the new instance and passes the vm to the loading layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x80 is tested only by 0x880, so a new layout manager touches nothing but
            // rvTts.setLayoutManager.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 0x100 is tested only by 0x900, so only the refresh layout's listener is
            // reapplied.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 appears in both 0xa00 and 0xa48. A new adapter is therefore attached to
            // rvTts and also receives the current commonList through setNewData in the same pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x400 is tested only by 0xc00, which reassigns the listener on all three
            // clickable views.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading layout gets the same owner so that its LiveData observers follow the same
        // lifecycle as this binding's.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 isRefreshAnim, 1 refreshStatus, 2 enableLoadMore, 3 commonList, 4
        // enableRefresh, 5 isNoMoreData. Returning true tells the base class to schedule a rebind.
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
        // The handler reacts only when fieldId is BR._all, meaning the whole observable changed,
        // and then marks bit 0x1. Any other field id returns false and triggers no rebind. The
        // five handlers below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // Marks bit 0x2, which re-reads refreshStatus and calls notifyRefreshStatus.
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
        // Marks bit 0x8, which is part of 0xa48. The next pass re-reads the list and calls
        // setNewData with the current adapter.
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
        // The flags are copied and reset inside the lock. A setter that runs during this pass then
        // sets bits for the next pass instead of having them wiped at the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel vm = mVm;
        boolean vmIsNoMoreDataSafeUnboxVmIsNoMoreData = false;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        java.lang.Boolean vmEnableLoadMore_1 = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        java.lang.Boolean vmEnableRefresh_1 = null;
        java.util.List vmCommonListGetValue = null;
        boolean vmEnableLoadMoreSafeUnboxVmEnableLoadMore = false;
        boolean vmEnableRefreshSafeUnboxVmEnableRefresh = false;
        boolean vmIsRefreshAnimSafeUnboxVmIsRefreshAnim = false;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        java.lang.Boolean vmIsNoMoreDataGet = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0xa7f is the union of every mask that reads from vm: bits 0 to 6, 9 and 11. If only the
        // layout manager, the listener or onClick changed (0x80, 0x100, 0x400), this whole read
        // block is skipped.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Example: after isRefreshAnim changes, the flags equal 0x1. Since 0x1 & 0x841 is
            // nonzero only this block and the isRefreshAnim write run, while 0x842, 0x844, 0xa48,
            // 0x850 and 0x860 all test zero.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // This runs even when vm is null, so observer slot 0 always follows the
                    // LiveData that vm currently holds, and later changes arrive at onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                    vmIsRefreshAnimSafeUnboxVmIsRefreshAnim = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    // refreshStatus is passed on without unboxing, so notifyRefreshStatus can
                    // receive null when vm is null or no value has been posted.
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
                    // enableLoadMore is an ObservableField, not a LiveData, so it uses
                    // updateRegistration with slot 2.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMore_1 = vmEnableLoadMore.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                    vmEnableLoadMoreSafeUnboxVmEnableLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore_1);
            }
            // The mask includes the adapter bit 0x200, so changing only the adapter still re-reads
            // commonList for setNewData further down.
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
                    // Slot 4 is observed the same way as slot 2. A null value becomes false
                    // through safeUnbox, which disables pull-to-refresh.
                    updateRegistration(4, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefresh_1 = vmEnableRefresh.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshSafeUnboxVmEnableRefresh = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh_1);
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    // Slot 5 is observed the same way. A null value becomes false, which is passed
                    // to isNoMoreData.
                    updateRegistration(5, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGet = vmIsNoMoreData.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataSafeUnboxVmIsNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // batch finished

        if ((dirtyFlags & 0xc00L) != 0) {

            // One listener is shared by the search icon and both file buttons. A null onClick
            // clears all three.
            this.ivSearch.setOnClickListener(onClick);
            this.tvAudioFile.setOnClickListener(onClick);
            this.tvTextFile.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            // This runs when vm changes or after invalidateAll, and may pass null to the loading
            // layout.
            this.mboundView02.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // Each refresh-layout call below has its own mask. A view is written only when its own
            // bit, the vm bit or the invalidate bit is set.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView4, vmIsRefreshAnimSafeUnboxVmIsRefreshAnim);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView4, vmIsNoMoreDataSafeUnboxVmIsNoMoreData);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView4, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView4, vmEnableRefreshSafeUnboxVmEnableRefresh);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // Only bits 0x100 and 0x800 reach this call, so a vm change never reassigns the
            // listener.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView4, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView4, vmEnableLoadMoreSafeUnboxVmEnableLoadMore);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // The adapter is attached before setNewData runs below. When both change in one pass,
            // the list therefore goes into the newly attached adapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTts, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.rvTts.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            // This runs when the list, the adapter or the vm changes. Both adapter and list may be
            // null here, and CommonBindingAdapter receives them as they are.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvTts, adapter, vmCommonListGetValue);
        }
        // The loading layout's pending bindings run last, after its vm has been set above in the
        // same pass.
        executeBindingsOn(mboundView02);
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
