/*
 * Binds the audio-translating record screen's layout to a view model, layout manager, adapter,
 * refresh listener and click handler, and to one included bottom layout. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. Observable fields of the view model
 * report changes through onFieldChange, which sets their own bits. executeBindings takes and
 * clears the flags, rereads only the values whose masks match, re-registers observers on the view
 * model's fields, and pushes the results to the click targets, the refresh layout and the record
 * list, then binds the included layout. Every read or write of mDirtyFlags in these methods
 * synchronizes on the binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.BR;
import com.fenmelor.calmevik.R;

/**
 * Adds what the base binding lacks: fields for the root and the refresh layout, which have no
 * public field, and a 13-bit dirty mask with one bit per source in the flag mapping at the end.
 */
public class ActivityAudioTranslatingRecordBindingImpl extends ActivityAudioTranslatingRecordBinding {

    /**
     * Slot 0, the root, holds one included layout, layout_audio_translating, whose binding is
     * placed in slot 7 of the 15-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the number of slots, 0 through 14, and must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_audio_translating"},
            new int[] {7},
            new int[] {R.layout.layout_audio_translating});
        // Views that have an id but no expression get the fixed slots 8 to 14; slots 0 to 6 are
        // the views the constructor casts and whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.search_view, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.et_input, 12);
        sViewsWithIds.put(R.id.tv_input, 13);
        sViewsWithIds.put(R.id.footer, 14);
    }
    /**
     * Root layout, slot 0; it is kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Refresh layout, slot 5; every refresh-related adapter call in executeBindings targets it.
     */
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView5;

    /**
     * Maps the whole view tree once into the 15-slot array, then hands the array to the private
     * constructor.
     */
    public ActivityAudioTranslatingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAudioTranslatingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange. Each
        // index cast here must match the slot that view was given, e.g. et_input is read from
        // bindings[12] because sViewsWithIds maps R.id.et_input to 12.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[14]
            , (com.fenmelor.calmevik.databinding.LayoutAudioTranslatingBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Registering the included binding lets its changes come back through onFieldChange as
        // localFieldId 3.
        setContainedBinding(this.includeBottom);
        // Clearing the tags of the views with expressions leaves them holding no tag once they are
        // mapped.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.ivInfo.setTag(null);
        this.llSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvTranslateRecord.setTag(null);
        // Links the root view to this binding before the first bind is scheduled.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the all bit and schedules
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is flag 12; every mask tested in executeBindings includes it, so the next
                // pass rereads and reapplies every value.
                mDirtyFlags = 0x1000L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately.
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if either this binding's own flags or the included layout's flags
        // are nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised id is cast to its setter's type, so a value of the wrong type throws
        // ClassCastException; any other id returns false to show the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordViewModel) variable);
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
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordViewModel Vm) {
        // Bit 0x80 is in the mask of every vm-backed value, so a new view model makes the next
        // pass reread and re-register all six of its fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id, 63, that setVariable routes to this setter.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x100 only triggers the setLayoutManager call on the record list.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        // Bit 0x200 only triggers setOnRefreshLoadMoreListener on the refresh layout.
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 0x400 matches both the adapter mask 0x1400 and the list mask 0x1490, so a new
        // adapter is also handed the current list on the next pass.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Bit 0x800 rebinds one shared listener onto the back, close, info and search views.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included layout the same lifecycle owner, so its LiveData observers follow the
        // same owner as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings (0, 1, 2, 4, 5, 6), or 3 for the included binding; true means a rebind
        // is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 2 :
                return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIncludeBottom((com.fenmelor.calmevik.databinding.LayoutAudioTranslatingBinding) object, fieldId);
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
        // Only a BR._all notification sets the bit; any other field id returns false and causes no
        // rebind.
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
    private boolean onChangeIncludeBottom(com.fenmelor.calmevik.databinding.LayoutAudioTranslatingBinding IncludeBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is in none of the masks in executeBindings, so it rereads nothing
                    // here; the included layout is rebound through executeBindingsOn at the end of
                    // every pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means a setter that runs
            // during this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass on one set of values even if a setter replaces a field
        // meanwhile.
        com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // vm.refreshStatus
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        // vm.refreshStatus != null ? vm.refreshStatus.getValue() : null
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        // vm.isRefreshAnim
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        // vm.commonList != null ? vm.commonList.getValue() : null
        java.util.List commonListGetValue = null;
        // vm.enableLoadMore
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        // vm.isNoMoreData
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        // vm.commonList
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        // vm.enableLoadMore != null ? vm.enableLoadMore.get() : null
        java.lang.Boolean vmEnableLoadMoreGet = null;
        // vm.isNoMoreData != null ? vm.isNoMoreData.get() : null
        java.lang.Boolean vmIsNoMoreDataGet = null;
        // vm.enableRefresh
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        // safeUnbox(vm.isRefreshAnim.getValue())
        boolean vmIsRefreshAnimGetValue = false;
        // vm.enableRefresh != null ? vm.enableRefresh.get() : null
        java.lang.Boolean vmEnableRefreshGet = null;
        // safeUnbox(vm.enableLoadMore.get())
        boolean vmEnableLoadMoreGetBoolean = false;
        // safeUnbox(vm.isNoMoreData.get())
        boolean vmIsNoMoreDataGetBoolean = false;
        // safeUnbox(vm.enableRefresh.get())
        boolean vmEnableRefreshGetBoolean = false;

        // 0x14f7 is the union of every vm-derived mask; when only the onClick, layoutManager,
        // listener or included-layout bits are set, all view model reads are skipped.
        if ((dirtyFlags & 0x14f7L) != 0) {
            // Example: a new isRefreshAnim value makes onFieldChange set 0x1, and 0x1 & 0x1081 is
            // nonzero while the other vm masks are not, so only this block and the
            // isAutoRefreshAnim call run.
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (vm != null) {
                        // read vm.isRefreshAnim
                        vmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Re-registers slot 0 on the current LiveData, which is null when vm is null,
                    // so later changes arrive as onFieldChange case 0.
                    updateLiveDataRegistration(0, vmIsRefreshAnim);


                    // With no LiveData the value stays false, and safeUnbox also turns a null
                    // stored value into false.
                    if (vmIsRefreshAnim != null) {
                        // read safeUnbox(vm.isRefreshAnim.getValue())
                        vmIsRefreshAnimGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                    }
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(1, vmRefreshStatus);


                    // The status may stay null and is passed to notifyRefreshStatus unchanged.
                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x1084L) != 0) {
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
                    vmEnableLoadMoreGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGet);
            }
            // The mask includes the adapter bit 0x400, so the list is reread whenever the adapter
            // changes, not only when the list or vm changes.
            if ((dirtyFlags & 0x1490L) != 0) {
                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(4, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        commonListGetValue = vmCommonList.getValue();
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
                        vmEnableRefreshGet = vmEnableRefresh.get();
                    }
                    // read safeUnbox(vm.enableRefresh.get())
                    vmEnableRefreshGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGet);
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(6, vmIsNoMoreData);


                    if (vmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        vmIsNoMoreDataGet = vmIsNoMoreData.get();
                    }
                    // read safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGet);
            }
        }
        // 0x1800 is onClick or all; a null onClick is set on all four views.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.ivBack.setOnClickListener(onClick);
            this.ivClose.setOnClickListener(onClick);
            this.ivInfo.setOnClickListener(onClick);
            this.llSearch.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // The refresh layout's adapters each run only for their own mask, so a change to one
            // field leaves the others untouched.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView5, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView5, vmIsNoMoreDataGetBoolean);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView5, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView5, vmEnableRefreshGetBoolean);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView5, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView5, vmEnableLoadMoreGetBoolean);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // Runs before setNewData in the same pass, and both calls receive the same adapter
            // object.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTranslateRecord, adapter);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            // A null layout manager is passed straight to the RecyclerView.
            this.rvTranslateRecord.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x1490L) != 0) {

            // Both adapter and list are passed; the list is null when vm, commonList or its value
            // is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvTranslateRecord, adapter, commonListGetValue);
        }
        // The included layout is bound last, in the same pass as this layout.
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRefreshAnim
        flag 1 (0x2L): vm.refreshStatus
        flag 2 (0x4L): vm.enableLoadMore
        flag 3 (0x8L): includeBottom
        flag 4 (0x10L): vm.commonList
        flag 5 (0x20L): vm.enableRefresh
        flag 6 (0x40L): vm.isNoMoreData
        flag 7 (0x80L): vm
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): onRefreshLoadMoreListener
        flag 10 (0x400L): adapter
        flag 11 (0x800L): onClick
        flag 12 (0x1000L): all
    flag mapping end*/
}
