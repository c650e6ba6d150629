/*
 * Concrete binding that locates the layout's views, keeps a 13-bit dirty mask (mapped in the
 * comment at the end of the class), and copies view-model state into a refresh layout, a recycler
 * view and two clickable views. Setters and observer callbacks only set bits and request a rebind.
 * `executeBindings` later takes and clears the mask under the object lock. It then re-reads and
 * re-registers just the view-model fields whose bit, the vm bit or the invalidate-all bit is set,
 * and calls the binding adapters whose masks match. The seven observed view-model fields use local
 * slots 0 to 6, which matches the count of 7 passed to the superclass.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityMagicVoiceHomeMainCopyNewBindingImpl extends ActivityMagicVoiceHomeMainCopyNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means this layout includes no other binding layouts.
        sIncludes = null;
        // Maps ids of views that are looked up only by id to slots 5 to 12 of the bindings array.
        // Slots 0 to 4 hold views found through binding tags: the root, the refresh layout, the
        // recycler, the language text and the recording image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_my_text, 6);
        sViewsWithIds.put(R.id.tv_my_text, 7);
        sViewsWithIds.put(R.id.shield_view, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.shadow_option, 10);
        sViewsWithIds.put(R.id.ll_control, 11);
        sViewsWithIds.put(R.id.iv_complete, 12);
    }
    /**
     * Refresh layout at `bindings[1]`. It has no public field and is driven only through the
     * `CommonBindingAdapter` calls in `executeBindings`.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    public ActivityMagicVoiceHomeMainCopyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root and fills a 13-slot array: 5 tagged views plus the 8
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMagicVoiceHomeMainCopyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching cases 0 to 6 in `onFieldChange`.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (com.calmevik.common.widget.TitleBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that `mapBindings` used to find these views, so those tags do not stay
        // on the views after lookup.
        this.content.setTag(null);
        this.ivRecording.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noteRecyclerView.setTag(null);
        this.txtLanguage.setTag(null);
        // Associates this binding with the root, so a later `bind` on the same view can find it.
        setRootTag(root);
        // Forces a first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x1000` (flag 12) is included in every mask tested in `executeBindings`, so
                // this bit alone makes every view update. Assigning instead of OR-ing discards
                // other pending bits, which this bit already covers.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The mask starts as all ones, so this returns
            // true until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a `BR` variable id to its typed setter. A value of the wrong type makes the cast
        // throw `ClassCastException`. An unknown id returns false, which tells the caller this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy) variable);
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

    public void setVm(@Nullable com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy Vm) {
        // Bit `0x80` is part of every view-model field mask (`0x1081`, `0x1082` through `0x10c0`,
        // `0x1490`). A new view model therefore causes all seven fields to be re-read and their
        // observers moved to the new instance.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit `0x100` is tested only by the mask `0x1100`, so only `setLayoutManager` on the
        // recycler reruns.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit `0x200` reruns only the listener binding on the refresh layout (mask `0x1200`).
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit `0x400` reruns both the adapter binding (mask `0x1400`) and `setNewData` (mask
        // `0x1490`), so a replaced adapter also receives the current list.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit `0x800` reruns the listener assignment on `ivRecording` and `txtLanguage` (mask
        // `0x1800`).
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot number given to `updateRegistration` or
        // `updateLiveDataRegistration` in `executeBindings`. A true result tells the base class to
        // schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 2 :
                return onChangeVmLanguageNames((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 5 :
                return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
        // Only `BR._all` is accepted, which is the id these listeners use for a whole-value
        // change. Any other `fieldId` leaves the mask untouched and returns false. The sibling
        // handlers below follow the same rule, each with its own bit.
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
    private boolean onChangeVmLanguageNames(androidx.lifecycle.MutableLiveData<java.lang.String> VmLanguageNames, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing under the lock means a change that arrives during the
        // pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLanguageNamesGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        // Fields are copied into locals once, so every step of this pass sees the same variable
        // values.
        com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy vm = mVm;
        boolean vmIsNoMoreDataGet = false;
        boolean vmIsRefreshAnimGetValue = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLanguageNames = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        boolean vmEnableLoadMoreGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        boolean vmEnableRefreshGet = false;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        java.util.List vmCommonListGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;

        // Skips all view-model reads when nothing is dirty. `0x1fff` covers all 13 flags.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Field bit `0x1` plus vm bit `0x80` plus invalidate bit `0x1000`. Example: after
            // `setVm`, dirty is `0x80`, and `0x80 & 0x1081` is nonzero, so `isRefreshAnim` is read
            // again.
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Replaces whatever observer slot 0 held. Passing null when `vm` is null only
                    // removes the old one. A later change to this `LiveData` calls `onFieldChange`
                    // with id 0.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                    }
            }
            if ((dirtyFlags & 0x1082L) != 0) {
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
            if ((dirtyFlags & 0x1084L) != 0) {
                    if (vm != null) {
                        // read vm.languageNames
                        vmLanguageNames = vm.languageNames;
                    }
                    updateLiveDataRegistration(2, vmLanguageNames);


                    if (vmLanguageNames != null) {
                        // read vm.languageNames.getValue()
                        vmLanguageNamesGetValue = vmLanguageNames.getValue();
                    }
            }
            if ((dirtyFlags & 0x1088L) != 0) {
                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    // `ObservableField` values are registered with `updateRegistration`, not the
                    // `LiveData` variant. Their changes still arrive through `onFieldChange`, here
                    // in slot 3.
                    updateRegistration(3, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                    }
            }
            // Includes adapter bit `0x400`, so the list is read again when only the adapter
            // changed. This supplies the value passed to `setNewData` below.
            if ((dirtyFlags & 0x1490L) != 0) {
                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(4, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(5, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                    }
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(6, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                    }
            }
        }
        // Both views share one listener. A null `onClick` is set as is.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.ivRecording.setOnClickListener(onClick);
            this.txtLanguage.setOnClickListener(onClick);
        }
        // Each refresh-layout call below uses the value read in the block with the same mask. If
        // `vm` is null, it receives false or null.
        if ((dirtyFlags & 0x1081L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        // Not tied to the view model: this is driven only by the listener bit or a full
        // invalidate.
        if ((dirtyFlags & 0x1200L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x1088L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // Runs before `setNewData` in the same pass, so the adapter is attached before the
            // list is handed to it.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.noteRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            // A null layout manager is passed straight to `RecyclerView`.
            this.noteRecyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x1490L) != 0) {

            // Receives the current adapter local, which may be null, and the list, which is null
            // when the vm, the `LiveData` or its value is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.noteRecyclerView, adapter, vmCommonListGetValue);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            // A null vm or a null `languageNames` value sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguage, vmLanguageNamesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.refreshStatus
        flag 2 (0x4L): vm.languageNames
        flag 3 (0x8L): vm.enableLoadMore
        flag 4 (0x10L): vm.commonList
        flag 5 (0x20L): vm.enableRefresh
        flag 6 (0x40L): vm.isNoMoreData
        flag 7 (0x80L): vm
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): onRefreshLoadMoreListener
        flag 10 (0x400L): adapter
        flag 11 (0x800L): onClick
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
