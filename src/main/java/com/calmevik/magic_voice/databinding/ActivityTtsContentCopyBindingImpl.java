/*
 * Binds a layout holding a refresh layout around a RecyclerView, plus an included common_loading
 * view, to a TTSViewModel, a layout manager, a refresh/load-more listener and an adapter. Setters
 * and observable-change callbacks only record which inputs changed as bits in mDirtyFlags and then
 * request a rebind. executeBindings later takes and clears those bits, re-reads just the affected
 * view-model fields, moves its observers onto them, and pushes the values through
 * CommonBindingAdapter. The six observable view-model fields use local field ids 0 to 5, and these
 * ids must match between onFieldChange and executeBindings. The included loading binding follows
 * this binding's invalidation, lifecycle owner and execution.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityTtsContentCopyBindingImpl extends ActivityTtsContentCopyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; the root in slot 0 includes the common_loading layout, whose binding
        // is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {4},
            new int[] {com.calmevik.common.R.layout.common_loading});
        // Views found by id go into fixed slots: empty_view 3, title_bar 5, segment_switch 6,
        // frame_layout 7, footer 8. Slots 0 to 2 have no entry here; mapBindings fills them from
        // the views' binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.segment_switch, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.calmevik.common.databinding.CommonLoadingBinding mboundView01;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings gathers the nine views and bindings into an array, and the private constructor
     * hands them out to fields.
     */
    public ActivityTtsContentCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTtsContentCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5 in onFieldChange. empty_view is
        // bound through LayoutEmptyViewBinding only when that view is present; otherwise the field
        // is null.
        super(bindingComponent, root, 6
            , (bindings[3] != null) ? com.calmevik.magic_voice.databinding.LayoutEmptyViewBinding.bind((android.view.View) bindings[3]) : null
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calmevik.common.appV2.AppV2SegmentSwitchView) bindings[6]
            , (com.calmevik.common.widget.TitleBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.calmevik.common.databinding.CommonLoadingBinding) bindings[4];
        // Marks the common_loading binding as contained by this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvTts.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit, and every mask tested in executeBindings includes
                // it. The other bits are: 0x1 isRefreshAnim, 0x2 refreshStatus, 0x4
                // enableLoadMore, 0x8 commonList, 0x10 enableRefresh, 0x20 isNoMoreData, 0x40 vm,
                // 0x80 layoutManager, 0x100 refresh listener, 0x200 adapter.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own flags, so it is invalidated separately;
        // executeBindingsOn runs it at the end of each pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell that
        // an id went unmatched.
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

    /**
     * 0x40 is part of every view-model read mask. A new instance therefore makes the next pass
     * re-read and re-register all six observable fields, or unregister them when Vm is null.
     */
    public void setVm(@Nullable com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * 0x80 only triggers rvTts.setLayoutManager; no view-model field is re-read.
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
     * 0x100 only re-applies the listener to the refresh layout.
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
     * 0x200 re-applies the adapter. Because the list mask 0xa48 also contains 0x200, commonList is
     * re-read and handed to the new adapter in the same pass.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true tells the base class a rebind is needed, and unknown
        // slots return false.
        switch(localFieldId) {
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
        // Only a whole-object change (BR._all) marks isRefreshAnim dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        // The same BR._all rule applies to each of the observed fields below, each with its own
        // bit.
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        boolean vmIsRefreshAnimGetValue = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMore = null;
        java.util.List vmCommonListGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefresh = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
        boolean vmIsNoMoreDataGet = false;
        boolean vmEnableLoadMoreGet = false;
        boolean vmEnableRefreshGet = false;

        // 0xa7f holds every bit that needs a view-model read: the six field bits, 0x40, 0x200 (the
        // list is re-applied for a new adapter) and 0x800. Changes to the layout manager or
        // listener alone skip this block.
        if ((dirtyFlags & 0xa7fL) != 0) {



                // Example: a refresh-animation change sets 0x1. Since 0x1 & 0x841 is nonzero and
                // 0x1 misses every other read mask, only this block and the isAutoRefreshAnim call
                // below run.
                if ((dirtyFlags & 0x841L) != 0) {
                        // read vm != null
                        vmIsRefreshAnim = (vm) != null ? vm.isRefreshAnim : null;

                        // Moves observer slot 0 onto the current vm's LiveData. With a null vm the
                        // slot is cleared and the value stays false.
                        updateLiveDataRegistration(0, vmIsRefreshAnim);


                        if((dirtyFlags & 0x841L) != 0) {
                                // safeUnbox turns a null Boolean into false, so a missing value
                                // disables the animation rather than throwing.
                                if(vmIsRefreshAnim != null) {
                                        // read vm.isRefreshAnim.getValue()
                                        vmIsRefreshAnimGetValue = ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
                                }
                        }
                }
                if ((dirtyFlags & 0x842L) != 0) {
                        // read vm != null
                        vmRefreshStatus = (vm) != null ? vm.refreshStatus : null;

                        updateLiveDataRegistration(1, vmRefreshStatus);


                        if((dirtyFlags & 0x842L) != 0) {
                                if(vmRefreshStatus != null) {
                                        // read vm.refreshStatus.getValue()
                                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x844L) != 0) {
                        // read vm != null
                        vmEnableLoadMore = (vm) != null ? vm.enableLoadMore : null;

                        // ObservableField fields register through updateRegistration and LiveData
                        // ones through updateLiveDataRegistration; in both cases the slot number
                        // must stay in step with onFieldChange.
                        updateRegistration(2, vmEnableLoadMore);


                        if((dirtyFlags & 0x844L) != 0) {
                                if(vmEnableLoadMore != null) {
                                        // read vm.enableLoadMore.get()
                                        vmEnableLoadMoreGet = ViewDataBinding.safeUnbox(vmEnableLoadMore.get());
                                }
                        }
                }
                // The list mask includes the adapter bit 0x200 because setNewData below needs both
                // the list and the adapter.
                if ((dirtyFlags & 0xa48L) != 0) {
                        // read vm != null
                        vmCommonList = (vm) != null ? vm.commonList : null;

                        updateLiveDataRegistration(3, vmCommonList);


                        if((dirtyFlags & 0xa48L) != 0) {
                                if(vmCommonList != null) {
                                        // read vm.commonList.getValue()
                                        vmCommonListGetValue = vmCommonList.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x850L) != 0) {
                        // read vm != null
                        vmEnableRefresh = (vm) != null ? vm.enableRefresh : null;

                        updateRegistration(4, vmEnableRefresh);


                        if((dirtyFlags & 0x850L) != 0) {
                                if(vmEnableRefresh != null) {
                                        // read vm.enableRefresh.get()
                                        vmEnableRefreshGet = ViewDataBinding.safeUnbox(vmEnableRefresh.get());
                                }
                        }
                }
                if ((dirtyFlags & 0x860L) != 0) {
                        // read vm != null
                        vmIsNoMoreData = (vm) != null ? vm.isNoMoreData : null;

                        updateRegistration(5, vmIsNoMoreData);


                        if((dirtyFlags & 0x860L) != 0) {
                                if(vmIsNoMoreData != null) {
                                        // read vm.isNoMoreData.get()
                                        vmIsNoMoreDataGet = ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
                                }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x840L) != 0) {

            // Passes the view model, possibly null, to the included loading binding when vm
            // changes or on a full rebind.
            this.mboundView01.setBaseDidoViewModel(vm);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValue);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            // refreshStatus is null when vm, the LiveData or its value is null, and it is passed
            // on as is.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTts, adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.rvTts.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            // Runs after the adapter and layout manager are applied, so a new adapter receives the
            // list in the same pass. Example: setAdapter marks 0x200, which matches 0xa00 and
            // 0xa48 but not 0x880, so the adapter is attached and refilled while the layout
            // manager is left alone.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvTts, adapter, vmCommonListGetValue);
        }
        // Applies the included binding's pending changes, including the view model set above,
        // within this same pass.
        executeBindingsOn(mboundView01);
    }
}
