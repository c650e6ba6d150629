/*
 * Keeps the import-file screen's views in step with a view model and four plain variables through
 * data binding. Setters and LiveData or ObservableField callbacks only OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, rereads
 * just the inputs they touch, and pushes the values into the refresh layout, the list and the
 * click targets. The six observed view-model fields are tracked by local ids 0 to 5, which must
 * agree between the registration calls and onFieldChange. Bit 0x800 is part of every mask, so
 * setting it alone forces a full rebind.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

/**
 * Binds a refresh layout and a RecyclerView to an ImportFileViewModel, and the onClick listener to
 * the import and tab buttons. Each dirty bit stands for one input, as listed in the flag mapping
 * after the class, and executeBindings only reapplies view properties whose mask overlaps the
 * pending bits.
 */
public class ActivityImportFileBindingImpl extends ActivityImportFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 7 to 18 of the bindings array, and
        // slots 0 to 6 are the views carrying expressions. The constructor's casts read the same
        // slot numbers, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_audio, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.frame_layout, 9);
        sViewsWithIds.put(R.id.layout_tab, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.line_center, 12);
        sViewsWithIds.put(R.id.line_end, 13);
        sViewsWithIds.put(R.id.line_start, 14);
        sViewsWithIds.put(R.id.sl_search, 15);
        sViewsWithIds.put(R.id.titleBar, 16);
        sViewsWithIds.put(R.id.tv_all_file, 17);
        sViewsWithIds.put(R.id.tv_audio_tip, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView1;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x800, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityImportFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: the highest slot used, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityImportFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, the ids 0 to 5 that executeBindings registers
        // and onFieldChange dispatches on. Each slot cast below must match the view type in the
        // layout, or it throws ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[4]
            , (com.lihang.ShadowLayout) bindings[15]
            , (com.calmevik.common.widget.TitleBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read to locate this bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvFile.setTag(null);
        this.slLeft.setTag(null);
        this.slRight.setTag(null);
        this.tvCloudAudio.setTag(null);
        this.tvLocalAudio.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies every expression because 0x800 hits all masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x800 alone is enough, because every mask below
                // contains it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observed field change not yet applied, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids are compared in turn, and the value is cast to the matched setter's type, so a
        // wrong type for a known id throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel) variable);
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
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            // False tells the caller the id is not a variable of this layout; nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in the mask of every view-model read, so a new vm makes all six observed
            // fields be reread and re-registered, dropping the observers on the old model's
            // fields.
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
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x200 reaches both the adapter block (0xa00) and setNewData (0xa48), so a new
            // adapter also receives the current list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Example: if only setOnClick ran since the last pass, the flags are 0x400. Since
            // 0x400 & 0xa7f is 0, no view-model field is read and only the 0xc00 block sets the
            // click listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. An unknown id returns false and triggers no rebind.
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
        // Only a whole-value change (BR._all) marks the bit. Any other property id is ignored and
        // returns false, so no rebind is requested.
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
        // Example: a new list set on vm.commonList arrives here as id 3 and sets 0x8. In
        // executeBindings only the 0xa48 read and the setNewData call react to it, leaving the
        // refresh layout and click listeners untouched.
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
        synchronized(this) {
            // Flags are taken and zeroed inside the lock. A change arriving while views are being
            // updated therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
        java.lang.Boolean vmIsRefreshAnimGetValue = null;
        boolean vmIsRefreshAnimGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMoreGet = null;
        java.lang.Boolean vmEnableLoadMoreGetGet = null;
        boolean vmEnableLoadMoreGetGetUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefreshGet = null;
        java.lang.Boolean vmEnableRefreshGetGet = null;
        boolean vmEnableRefreshGetGetUnboxed = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreDataGet = null;
        java.lang.Boolean vmIsNoMoreDataGetGet = null;
        boolean vmIsNoMoreDataGetGetUnboxed = false;

        // 0xa7f is the union of all six observed-field bits, vm (0x40), adapter (0x200, needed by
        // the 0xa48 list read) and the full bit 0x800. Only when one of these is set is any
        // view-model field read.
        if ((dirtyFlags & 0xa7fL) != 0) {

            if ((dirtyFlags & 0x841L) != 0) {
                // read vm.isRefreshAnim
                if (vm != null) {// read vm.isRefreshAnim
                    vmIsRefreshAnim = vm.isRefreshAnim;
                } else {
                    vmIsRefreshAnim = null;
                }
                // Moves observer id 0 to the current LiveData, or detaches it when vm is null, so
                // updates from a replaced model no longer mark bit 0x1.
                updateLiveDataRegistration(0, vmIsRefreshAnim);


                if (vmIsRefreshAnim != null) {
                    // read vm.isRefreshAnim.getValue()
                    vmIsRefreshAnimGetValue = vmIsRefreshAnim.getValue();
                } else {
                    // With no vm or no LiveData the flag defaults to false. safeUnbox below also
                    // turns a null value into false, so the view never receives a null Boolean.
                    vmIsRefreshAnimGetValue = false;
                }
                // read safeUnbox(vm.isRefreshAnim.getValue())
                vmIsRefreshAnimGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshAnimGetValue);
            } else {
                vmIsRefreshAnimGetValue = false;
                vmIsRefreshAnimGetValueUnboxed = false;
            }
            if ((dirtyFlags & 0x842L) != 0) {
                // read vm.refreshStatus
                if (vm != null) {// read vm.refreshStatus
                    vmRefreshStatus = vm.refreshStatus;
                } else {
                    vmRefreshStatus = null;
                }
                updateLiveDataRegistration(1, vmRefreshStatus);


                if (vmRefreshStatus != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                } else {
                    // A null status, from no vm or an unset LiveData, is passed on to
                    // notifyRefreshStatus as is.
                    vmRefreshStatusGetValue = null;
                }
            } else {
                vmRefreshStatusGetValue = null;
            }
            if ((dirtyFlags & 0x844L) != 0) {
                // read vm.enableLoadMore
                if (vm != null) {// read vm.enableLoadMore
                    vmEnableLoadMoreGet = vm.enableLoadMore;
                } else {
                    vmEnableLoadMoreGet = null;
                }
                // ObservableField uses updateRegistration rather than the LiveData variant, and id
                // 2 must match case 2 in onFieldChange.
                updateRegistration(2, vmEnableLoadMoreGet);


                if (vmEnableLoadMoreGet != null) {
                    // read vm.enableLoadMore.get()
                    vmEnableLoadMoreGetGet = vmEnableLoadMoreGet.get();
                } else {
                    vmEnableLoadMoreGetGet = false;
                }
                // read safeUnbox(vm.enableLoadMore.get())
                vmEnableLoadMoreGetGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableLoadMoreGetGet);
            } else {
                vmEnableLoadMoreGet = null;
                vmEnableLoadMoreGetGetUnboxed = false;
            }
            // This mask also holds 0x200, not only 0x40 and 0x8, because setNewData needs the list
            // again whenever the adapter changes.
            if ((dirtyFlags & 0xa48L) != 0) {
                // read vm.commonList
                if (vm != null) {// read vm.commonList
                    vmCommonList = vm.commonList;
                } else {
                    vmCommonList = null;
                }
                updateLiveDataRegistration(3, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                } else {
                    vmCommonListGetValue = null;
                }
            } else {
                vmCommonListGetValue = null;
            }
            if ((dirtyFlags & 0x850L) != 0) {
                // read vm.enableRefresh
                if (vm != null) {// read vm.enableRefresh
                    vmEnableRefreshGet = vm.enableRefresh;
                } else {
                    vmEnableRefreshGet = null;
                }
                updateRegistration(4, vmEnableRefreshGet);


                if (vmEnableRefreshGet != null) {
                    // read vm.enableRefresh.get()
                    vmEnableRefreshGetGet = vmEnableRefreshGet.get();
                } else {
                    vmEnableRefreshGetGet = false;
                }
                // read safeUnbox(vm.enableRefresh.get())
                vmEnableRefreshGetGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableRefreshGetGet);
            } else {
                vmEnableRefreshGet = null;
                vmEnableRefreshGetGetUnboxed = false;
            }
            if ((dirtyFlags & 0x860L) != 0) {
                // read vm.isNoMoreData
                if (vm != null) {// read vm.isNoMoreData
                    vmIsNoMoreDataGet = vm.isNoMoreData;
                } else {
                    vmIsNoMoreDataGet = null;
                }
                updateRegistration(5, vmIsNoMoreDataGet);


                if (vmIsNoMoreDataGet != null) {
                    // read vm.isNoMoreData.get()
                    vmIsNoMoreDataGetGet = vmIsNoMoreDataGet.get();
                } else {
                    vmIsNoMoreDataGetGet = false;
                }
                // read safeUnbox(vm.isNoMoreData.get())
                vmIsNoMoreDataGetGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreDataGetGet);
            } else {
                vmIsNoMoreDataGet = null;
                vmIsNoMoreDataGetGetUnboxed = false;
            }
        } else {
            vmIsNoMoreDataGetGetUnboxed = false;
            vmRefreshStatusGetValue = null;
            vmEnableRefreshGetGetUnboxed = false;
            vmIsRefreshAnimGetValueUnboxed = false;
            vmEnableLoadMoreGetGetUnboxed = false;
            vmCommonListGetValue = null;
        }
        // Each apply block uses the same mask as the read that produced its value, so a view is
        // touched only when its input or the full bit changed.
        if ((dirtyFlags & 0x841L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView1, vmIsRefreshAnimGetValueUnboxed);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView1, vmIsNoMoreDataGetGetUnboxed);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView1, vmRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView1, vmEnableRefreshGetGetUnboxed);
        }
        // Listener bit 0x100 plus the full bit; view-model changes do not rebind the listener.
        if ((dirtyFlags & 0x900L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView1, onRefreshLoadMoreListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView1, vmEnableLoadMoreGetGetUnboxed);
        }
        // The adapter is attached before setNewData pushes the list into it in the 0xa48 block
        // below.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvFile, adapter);
        }
        // Only a new layoutManager (0x80) or a full rebind resets it on rvFile.
        if ((dirtyFlags & 0x880L) != 0) {

            this.rvFile.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvFile, adapter, vmCommonListGetValue);
        }
        // One OnClickEvent serves all four clickable views. It is set again only when onClick
        // changes or on a full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.slLeft.setOnClickListener(onClick);
            this.slRight.setOnClickListener(onClick);
            this.tvCloudAudio.setOnClickListener(onClick);
            this.tvLocalAudio.setOnClickListener(onClick);
        }
    }
}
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
