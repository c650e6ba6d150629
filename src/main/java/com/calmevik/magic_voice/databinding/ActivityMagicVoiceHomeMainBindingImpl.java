/*
 * Pushes view-model state and plain variables into a refresh layout and two RecyclerViews, and
 * keeps them in step as inputs change. Each input owns one bit in mDirtyFlags. Setters and
 * onFieldChange only set bits and request a rebind, and executeBindings later does the actual
 * work. executeBindings takes and clears the mask under a lock, re-reads only the dirty sources,
 * moves observers onto the current observables, and then updates only the views whose masks
 * intersect the bits. Bit 14, set by invalidateAll, is part of every mask and so forces a full
 * pass.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityMagicVoiceHomeMainBindingImpl extends ActivityMagicVoiceHomeMainBinding {

    /**
     * Stays null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 8 to 16 of the bindings array, for views that have no binding
     * expression. Slots 0 to 7 are filled from views tagged for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.iv_device_state, 9);
        sViewsWithIds.put(R.id.iv_home_folder, 10);
        sViewsWithIds.put(R.id.tv_home_folder, 11);
        sViewsWithIds.put(R.id.scroll_layout, 12);
        sViewsWithIds.put(R.id.constraint_top, 13);
        sViewsWithIds.put(R.id.txt_title, 14);
        sViewsWithIds.put(R.id.v_space, 15);
        sViewsWithIds.put(R.id.footer, 16);
    }
    // views
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout boundRefreshLayout;

    public ActivityMagicVoiceHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 17-slot array, one slot for each view that
        // either has an id or takes part in a binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMagicVoiceHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, and it must match cases 0 to 6 of
        // onFieldChange. Slot 0 is content, which is the layout root.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        // The tags were only needed to locate these views during mapBindings. Clearing them leaves
        // the view tags free for other code.
        this.content.setTag(null);
        this.ivBack.setTag(null);
        this.ivBottomRecording.setTag(null);
        this.ivRecording.setTag(null);
        this.llHomeFolder.setTag(null);
        // The refresh layout in slot 3 is kept privately, because only executeBindings uses it as
        // the target of the refresh adapters.
        this.boundRefreshLayout = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[3];
        this.boundRefreshLayout.setTag(null);
        this.noteRecyclerView.setTag(null);
        this.recyclerView.setTag(null);
        // Ties this binding to the root view so that it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass applies every variable, even ones still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value. Every mask in
                // executeBindings contains 0x4000, so all branches still run on the next pass.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, whether it came from a setter, an observable, or
            // invalidateAll.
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
            setVm((com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.onRefreshLoadMoreListener == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (BR.option_layoutManager == variableId) {
            setOptionLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.option_adapter == variableId) {
            setOptionAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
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

    public void setVm(@Nullable com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 7 appears in the mask of every view-model block, so a new vm causes all seven
            // members to be re-read and their observers moved onto the new instance.
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells listeners on this binding that vm changed. requestRebind
        // then schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 8 reaches only the mask 0x4100, which sets the layout manager of
            // noteRecyclerView.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            // Bit 9 reaches only the mask 0x4200, which passes the listener to the refresh layout.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }
    public void setOptionLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager OptionLayoutManager) {
        this.mOptionLayoutManager = OptionLayoutManager;
        synchronized(this) {
            // Bit 10 reaches only the mask 0x4400, which sets the layout manager of recyclerView.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.option_layoutManager);
        super.requestRebind();
    }
    public void setOptionAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter OptionAdapter) {
        this.mOptionAdapter = OptionAdapter;
        synchronized(this) {
            // Bit 11 attaches the adapter (mask 0x4800) and also re-reads optionList and pushes it
            // again (mask 0x4882), so a new option adapter receives the current list in the same
            // pass.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.option_adapter);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 12 does the same for noteRecyclerView: mask 0x5000 attaches the adapter, and
            // mask 0x5090 re-reads commonList and hands it to that adapter.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 13 reaches only the mask 0x6000, which installs one listener on all four
            // clickable views.
            mDirtyFlags |= 0x2000L;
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
                return onChangeVmOptionList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 2 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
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
        // Only a whole-object change (BR._all) sets the bit. Other property ids report false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOptionList(androidx.lifecycle.MutableLiveData<java.util.List> VmOptionList, int fieldId) {
        // Sets bit 1, which matches the mask 0x4882, so the option list is read again and pushed
        // into recyclerView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // Sets bit 2, so the next pass passes the new refresh status to the refresh layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
        // Sets bit 3, which re-reads enableLoadMore and updates load-more on the refresh layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Sets bit 4, which matches the mask 0x5090, so commonList is read again and pushed into
        // noteRecyclerView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
        // Sets bit 5, which re-reads enableRefresh and updates the refresh switch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        // Sets bit 6, which re-reads isNoMoreData and updates the no-more-data state.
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
        // Taking and clearing the mask inside the lock means a change that arrives during this
        // pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps every view in this pass consistent, even if a setter runs
        // meanwhile.
        com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.LayoutManager optionLayoutManager = mOptionLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter optionAdapter = mOptionAdapter;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        android.view.View.OnClickListener onClick = mOnClick;
        java.util.List optionListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim = null;
        androidx.lifecycle.MutableLiveData<java.util.List> VmOptionList = null;
        java.lang.Boolean isRefreshAnimValue = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore = null;
        java.lang.Boolean enableLoadMoreGet = null;
        java.lang.Boolean enableRefreshGet = null;
        java.lang.Boolean isNoMoreDataGet = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus refreshStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData = null;
        java.util.List commonListGetValue = null;

        // 0x58ff covers bits 0 to 7, 11, 12 and 14. These are all the bits that require reading
        // from vm, so changes to only listeners or layout managers skip these blocks.
        if ((dirtyFlags & 0x58ffL) != 0) {
            // This block runs when isRefreshAnim changed (bit 0), when vm changed (bit 7), or on a
            // full pass (bit 14).
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshAnim
                        VmIsRefreshAnim = vm.isRefreshAnim;
                    }
                    // Moves observer slot 0 to the current LiveData, or drops it when vm is null,
                    // so later value changes reach onFieldChange. LiveData values are delivered
                    // only once a lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, VmIsRefreshAnim);


                    // With a null vm or LiveData the value stays null, and safeUnbox later turns
                    // it into false.
                    if (VmIsRefreshAnim != null) {
                        // read vm.isRefreshAnim.getValue()
                        isRefreshAnimValue = VmIsRefreshAnim.getValue();
                    }
            }
            // Bit 11 is in this mask as well, so a new option adapter causes the list to be read
            // again for pushing.
            if ((dirtyFlags & 0x4882L) != 0) {

                    if (vm != null) {
                        // read vm.optionList
                        VmOptionList = vm.optionList;
                    }
                    updateLiveDataRegistration(1, VmOptionList);


                    if (VmOptionList != null) {
                        // read vm.optionList.getValue()
                        optionListGetValue = VmOptionList.getValue();
                    }
            }
            if ((dirtyFlags & 0x4084L) != 0) {

                    if (vm != null) {
                        // read vm.refreshStatus
                        VmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(2, VmRefreshStatus);


                    if (VmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        refreshStatusGetValue = VmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x4088L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        VmEnableLoadMore = vm.enableLoadMore;
                    }
                    // ObservableField members use updateRegistration instead of the LiveData
                    // variant, and their change callback carries BR._all.
                    updateRegistration(3, VmEnableLoadMore);


                    if (VmEnableLoadMore != null) {
                        // read vm.enableLoadMore.get()
                        enableLoadMoreGet = VmEnableLoadMore.get();
                    }
            }
            // This mask includes bit 12, so replacing the note adapter also re-reads commonList.
            if ((dirtyFlags & 0x5090L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        VmCommonList = vm.commonList;
                    }
                    updateLiveDataRegistration(4, VmCommonList);


                    if (VmCommonList != null) {
                        // read vm.commonList.getValue()
                        commonListGetValue = VmCommonList.getValue();
                    }
            }
            if ((dirtyFlags & 0x40a0L) != 0) {

                    if (vm != null) {
                        // read vm.enableRefresh
                        VmEnableRefresh = vm.enableRefresh;
                    }
                    updateRegistration(5, VmEnableRefresh);


                    if (VmEnableRefresh != null) {
                        // read vm.enableRefresh.get()
                        enableRefreshGet = VmEnableRefresh.get();
                    }
            }
            if ((dirtyFlags & 0x40c0L) != 0) {

                    if (vm != null) {
                        // read vm.isNoMoreData
                        VmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(6, VmIsNoMoreData);


                    if (VmIsNoMoreData != null) {
                        // read vm.isNoMoreData.get()
                        isNoMoreDataGet = VmIsNoMoreData.get();
                    }
            }
        }
        // Runs when onClick changed or on a full pass. A null listener clears click handling on
        // all four views.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.ivBottomRecording.setOnClickListener(onClick);
            this.ivRecording.setOnClickListener(onClick);
            this.llHomeFolder.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            // safeUnbox maps null to false. For example, a null vm gives a null
            // isRefreshAnimValue, which becomes false.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.boundRefreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(isRefreshAnimValue));
        }
        if ((dirtyFlags & 0x40c0L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.boundRefreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(isNoMoreDataGet));
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            // The status is passed through without unboxing, so it can arrive as null when vm or
            // its value is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.boundRefreshLayout, refreshStatusGetValue);
        }
        if ((dirtyFlags & 0x40a0L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.boundRefreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(enableRefreshGet));
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.boundRefreshLayout, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x4088L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.boundRefreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(enableLoadMoreGet));
        }
        // The adapter is attached before setNewData runs below, so that in a pass where both
        // changed, the list goes into the adapter that is now attached.
        if ((dirtyFlags & 0x5000L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.noteRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.noteRecyclerView.setLayoutManager(layoutManager);
        }
        // Runs if the list (bit 4), vm (bit 7) or the adapter (bit 12) changed, and passes both
        // the adapter and the current list.
        if ((dirtyFlags & 0x5090L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.noteRecyclerView, adapter, commonListGetValue);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, optionAdapter);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.recyclerView.setLayoutManager(optionLayoutManager);
        }
        // Mirrors the note list: the option list is pushed after its adapter was attached earlier
        // in this same pass.
        if ((dirtyFlags & 0x4882L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, optionAdapter, optionListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRefreshAnim
        flag 1 (0x2L): optionList
        flag 2 (0x4L): refreshStatus
        flag 3 (0x8L): enableLoadMore
        flag 4 (0x10L): commonList
        flag 5 (0x20L): enableRefresh
        flag 6 (0x40L): isNoMoreData
        flag 7 (0x80L): vm
        flag 8 (0x100L): layoutManager
        flag 9 (0x200L): onRefreshLoadMoreListener
        flag 10 (0x400L): option_layoutManager
        flag 11 (0x800L): option_adapter
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): onClick
        flag 14 (0x4000L): null
    flag mapping end*/
}
