/*
 * Implements the abstract binding by keeping a 13-bit dirty mask in mDirtyFlags and applying only
 * the parts whose bits are set. Each variable setter stores its value, sets its bit (7 to 11),
 * notifies and requests a rebind. Seven view-model observables are registered in slots 0 to 6, and
 * onFieldChange routes their changes to handlers that set bits 0 to 6. executeBindings takes and
 * clears the mask under the object lock, re-reads the values the set bits call for, then passes
 * them to binding adapters on the refresh layout, the language text, the record button and the
 * note list.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityMagicVoiceHomeMainCopyBindingImpl extends ActivityMagicVoiceHomeMainCopyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached by resource id, keyed to their index in the bindings array; indexes 0 to 4
     * hold views with binding expressions, which mapBindings finds through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_my_text, 6);
        sViewsWithIds.put(R.id.tv_my_text, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.shadow_option, 9);
        sViewsWithIds.put(R.id.ll_control, 10);
        sViewsWithIds.put(R.id.iv_complete, 11);
    }

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll overwrites it with 0x1000
     * before any pass runs; every later read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The refresh layout at index 1 has no public field in the base class, so it is kept here as
     * the target of the refresh, load-more and no-more-data adapters.
     */
    @NonNull
    private final DidoSmartRefreshLayout mboundView1;

    /**
     * mapBindings walks root and fills a 12-element array, one entry for each index 0 to 11 used
     * by the private constructor.
     */
    public ActivityMagicVoiceHomeMainCopyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityMagicVoiceHomeMainCopyBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Passes 7 as the local field count, one slot for each observable that onFieldChange
        // handles; the casts map array indexes to base fields, for example index 4 to ivRecording
        // and index 3 to txtLanguage.
        super(bindingComponent, root, 7, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (com.calmevik.common.widget.TitleBar) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        // Clears the marker tags on the expression views that were found by tag, then tags the
        // root with this binding so it can later be looked up from the view.
        this.content.setTag(null);
        this.ivRecording.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noteRecyclerView.setTag(null);
        this.txtLanguage.setTag(null);
        setRootTag(root);
        // Replaces the initial mask with bit 12 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Discards any individual bits and sets only bit 12 (0x1000); every branch mask in
     * executeBindings contains 0x1000, so the next pass re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero mask, including the lone bit 12 left by invalidateAll, means executeBindings
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter; an unknown id leaves everything untouched
        // and returns false, while a value of the wrong type fails at the cast.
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

    /**
     * Bit 7 (0x80) appears in every view-model branch mask, so replacing vm re-reads all seven
     * observables and moves each slot's registration to the new vm's objects.
     */
    public void setVm(@Nullable com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 8 (0x100) is consumed only by the 0x1100 check that calls setLayoutManager on
     * noteRecyclerView.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) drives only the refresh/load-more listener adapter on the refresh layout.
     */
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) is read twice: 0x1400 attaches the adapter, and 0x1488 re-reads vm.commonList
     * and pushes it in. Example: setAdapter alone leaves 0x400, and 0x400 & 0x1488 is nonzero, so
     * the list is delivered to the new adapter.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) makes the 0x1800 check give the same listener to ivRecording and txtLanguage,
     * so the listener has to tell the two views apart itself.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onClick);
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
                return onChangeVmLanguageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0 and returns true; any other field id is
     * ignored, so no rebind follows.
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
    /**
     * Sets bit 1 so the next pass re-reads the refresh status and calls notifyRefreshStatus.
     */
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, which feeds setSrlEnableLoadMore on the refresh layout.
     */
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3, which re-reads the list and calls setNewData with the current adapter.
     */
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4, which feeds setEnableRefresh on the refresh layout.
     */
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5, which re-applies the language text to txtLanguage.
     */
    private boolean onChangeVmLanguageName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLanguageName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6, which feeds isNoMoreData on the refresh layout.
     */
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
        // The mask is copied and cleared in one locked step, so a change arriving while views are
        // being updated sets a fresh bit for the following pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        android.view.View.OnClickListener onClick = mOnClick;
        java.util.List vmCommonListGetValue = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusValue = null;
        java.lang.String vmLanguageNameValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        boolean vmIsRefreshAnimValue = false;
        boolean vmIsNoMoreDataValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLanguageName = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        boolean vmEnableLoadMoreGet = false;
        boolean vmEnableRefreshGet = false;

        // 0x14ff covers bits 0 to 7, bit 10 and bit 12, every case that needs something read from
        // vm; bit 10 is included only because setNewData needs the list.
        if ((dirtyFlags & 0x14ffL) != 0) {


            // 0x1081 is bit 12, bit 7 or bit 0; when vm is null the slot is registered with null,
            // which drops the old observer, and the value stays false.
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // safeUnbox turns a null Boolean into false, so an unset LiveData value turns
                    // the animation off.
                    if (vmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        vmIsRefreshAnimValue = ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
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
                        vmRefreshStatusValue = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x1084L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore = vm.enableLoadMore;
                    }
                    // ObservableField slots (2, 4, 6) go through updateRegistration, while
                    // LiveData slots (0, 1, 3, 5) go through updateLiveDataRegistration.
                    updateRegistration(2, vmEnableLoadMore);


                    if (vmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMoreGet = ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                    }
            }
            // 0x1488 adds bit 10 to the usual pattern, so a new adapter also re-reads the list
            // even when commonList itself did not change.
            if ((dirtyFlags & 0x1488L) != 0) {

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
            if ((dirtyFlags & 0x1090L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        vmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(4, vmEnableRefresh);


                    if (vmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        vmEnableRefreshGet = ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                    }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {

                    if (vm != null) {
                        // read vm.languageName
                        vmLanguageName = vm.languageName;
                    }
                    updateLiveDataRegistration(5, vmLanguageName);


                    if (vmLanguageName != null) {
                        // read vm.languageName.getValue()
                        vmLanguageNameValue = vmLanguageName.getValue();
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
                        vmIsNoMoreDataValue = ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1081L) != 0) {

            // When vm is null the defaults (false or null) are still passed to the adapters rather
            // than skipped.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimValue);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataValue);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusValue);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {

            // vmLanguageNameValue is null when vm, the LiveData or its value is null, and it is
            // passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguage, vmLanguageNameValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.ivRecording.setOnClickListener(onClick);
            this.txtLanguage.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x1090L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        // The adapter is attached first, then the layout manager is set, and setNewData runs last
        // with the same adapter local and the list read above.
        if ((dirtyFlags & 0x1400L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.noteRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.noteRecyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x1488L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.noteRecyclerView, adapter, vmCommonListGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.refreshStatus
        flag 2 (0x4L): vm.enableLoadMore
        flag 3 (0x8L): vm.commonList
        flag 4 (0x10L): vm.enableRefresh
        flag 5 (0x20L): vm.languageName
        flag 6 (0x40L): vm.isNoMoreData
        flag 7 (0x80L): vm
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): onRefreshLoadMoreListener
        flag 10 (0x400L): adapter
        flag 11 (0x800L): onClick
        flag 12 (0x1000L): null
    flag mapping end*/
}
