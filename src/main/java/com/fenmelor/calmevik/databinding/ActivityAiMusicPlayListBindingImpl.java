/*
 * Binds the music play list layout by keeping a long bit mask of pending changes and applying them
 * to views in one pass. Each variable setter and each observed view-model field sets its own bit
 * and requests a rebind. executeBindings then snapshots and clears the mask under a lock and reads
 * only the view-model values whose bits, or the full-rebind bit 0x800, are set. It re-registers
 * observers for those values and calls CommonBindingAdapter helpers on the refresh layout and the
 * RecyclerView. onFieldChange is where observed LiveData and ObservableField changes enter,
 * dispatched by slot number to the matching flag setter.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityAiMusicPlayListBindingImpl extends ActivityAiMusicPlayListBinding  {

    /**
     * There are no included layouts; sViewsWithIds maps views that carry an id but no binding
     * expression to slots 7 to 12 of the bindings array, while slots 0 to 6 hold the views that
     * take part in bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 7);
        sViewsWithIds.put(R.id.iv_like, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.iv_ava, 10);
        sViewsWithIds.put(R.id.tvAuthor, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }
    /**
     * The DidoSmartRefreshLayout in slot 5 has no public field in the base class, so it is kept
     * here; every refresh-related CommonBindingAdapter call targets it.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView5;

    public ActivityAiMusicPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array, one entry per slot 0 to 12, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAiMusicPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed view-model fields, slots 0 to 5, matching the cases in
        // onFieldChange; each cast assumes the slot holds the view type named, for example slot 0
        // becomes musicPlay.
        super(bindingComponent, root, 6
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.calmevik.magic_voice.widget.RoundedImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Bound views have their marker tags cleared once mapping is done; setRootTag then stores
        // this binding on the root so a later bind on the same view can find it.
        this.ivBack.setTag(null);
        this.ivMenu.setTag(null);
        this.ivSearch.setTag(null);
        this.llPlayAll.setTag(null);
        this.mboundView5 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.musicPlay.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pushes every variable and
        // view-model field to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: every mask tested in executeBindings
                // includes 0x800, so this bit alone makes all of them match and other pending bits
                // add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed field or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the five handled below return false so the caller knows this layout has
        // no such variable; a value of the wrong type fails at the cast with ClassCastException.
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
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        // Bit 0x40 appears in all six view-model masks in executeBindings, so a new view model
        // re-reads every field and moves each observer to the new instance; a null vm unregisters
        // them and sends false or null to the views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        // requestRebind schedules executeBindings instead of running it here, so several setters
        // called in a row fold into one pass over the merged bits; no comparison with the old
        // value is made, so setting the same value again still rebinds.
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x80 is matched only by mask 0x880, so a new layout manager is applied without
        // touching the refresh layout or the list data.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit 0x100 reaches only mask 0x900, the setOnRefreshLoadMoreListener call on the refresh
        // layout.
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 0x200 is in masks 0xa7f, 0xa00 and 0xa48, so a new adapter is attached and then
        // handed the current commonList value even if the list itself has not changed.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 0x400 reaches only mask 0xc00, which sets the same listener on the back, menu and
        // search icons and the play-all row.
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
        // executeBindings, so each cast here must match what was registered in that slot;
        // returning true tells the base class a rebind is needed.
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
        // Only fieldId 0 marks the field dirty; any other id is ignored and reports no change.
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
        // An ObservableField value change also arrives with fieldId 0, so the bit set here
        // triggers the load-more block on the next pass.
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
        // Flags are copied and cleared in one synchronized block, so a setter or field change that
        // arrives while views are being updated sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Boolean locals start as false and the rest as null, so a null vm, field or value reaches
        // the views as false or null.
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = false;
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGet = null;
        java.util.List vmCommonListGet = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet = false;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.lang.Boolean vmEnableRefreshGet = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet = false;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        java.lang.Boolean vmIsRefreshAnimGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        java.lang.Boolean vmIsNoMoreDataGet = false;
        java.lang.Boolean vmEnableLoadMoreGet = false;

        // 0xa7f covers view-model bits 0 to 6, the adapter bit 0x200 and the full-rebind bit
        // 0x800; if none of them is set, no view-model field is read at all.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Example: when only isRefreshAnim changes, dirtyFlags is 0x1; 0x1 & 0x841 is non-zero
            // so this block runs, while 0x1 & 0x842 is zero and refreshStatus is not read again.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Registering in slot 0 moves the observer to the current LiveData, or drops
                    // it when that is null, which is why this block also runs whenever vm itself
                    // changes.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGet = vmIsRefreshAnim.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshAnim.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGet);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGet = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    // ObservableField slots use updateRegistration rather than
                    // updateLiveDataRegistration; the slot numbers must stay aligned with the
                    // cases in onFieldChange.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet = vmEnableLoadMore.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableLoadMore.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
            }
            // Mask 0xa48 also includes the adapter bit 0x200 because setNewData below needs both
            // the adapter and the list, so a new adapter alone causes the list to be read again.
            if ((dirtyFlags & 0xa48L) != 0) {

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
                    androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet);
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
                    androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // Each view update below is guarded by its own mask so only views whose inputs changed are
        // touched; mboundView5 receives six calls and the RecyclerView three.
        if ((dirtyFlags & 0xc00L) != 0) {

            // A null onClick clears the listener on all four views.
            this.ivBack.setOnClickListener(onClick);
            this.ivMenu.setOnClickListener(onClick);
            this.ivSearch.setOnClickListener(onClick);
            this.llPlayAll.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshAnimGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView5, vmRefreshStatusGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView5, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // Adapter attachment runs before setNewData, so in a full pass the data goes to the
            // adapter just attached here.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            // Receives the adapter variable and the list value directly; either may be null, for
            // example before setAdapter or setVm has been called.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGet);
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
