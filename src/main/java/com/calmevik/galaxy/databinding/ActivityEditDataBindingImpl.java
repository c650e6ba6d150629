/*
 * Drives the edit data screen's RecyclerView from a BaseQuickAdapter, a layout manager and the
 * view model's commonList. Setting the view model, adapter or layout manager sets one dirty bit
 * and requests a rebind. A change in the observed commonList LiveData sets bit 0 through
 * onFieldChange. executeBindings takes and clears the bits under the lock and runs only the calls
 * whose masks match. Bit 5 (0x20) is set by invalidateAll and is in every mask, so it forces a
 * full pass.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;

public class ActivityEditDataBindingImpl extends ActivityEditDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so mapBindings fills only the tagged slots.
        sViewsWithIds = null;
    }
    /**
     * Title binding made from slot 2; it stays null when that slot is empty.
     */
    @Nullable
    private final CommonTitleBinding mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;

    public ActivityEditDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the RecyclerView, 2 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable, commonList at id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        Object titleView = bindings[2];
        this.mboundView0 = titleView != null ? CommonTitleBinding.bind((View) titleView) : null;
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView01.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, which every mask in executeBindings contains.
                mDirtyFlags = 0x20L;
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
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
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
     * Bit 1 (0x2) is only in mask 0x27, so a new view model re-reads commonList, moves the
     * observer to the new LiveData and re-sends the list.
     */
    @Override
    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Only stores the listener: no dirty bit is set and no rebind is requested, so no view
     * receives it and it is reachable only through getOnClick.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0; other field ids return false.
     */
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass lead to another pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        java.util.List vmCommonListGetValue = null;

        // 0x27 covers a full pass, vm, adapter and commonList. Worked case: setAdapter sets 0x4,
        // and 0x4 & 0x27 is non-zero, so the list is re-read here. Then the adapter call (0x24)
        // and setNewData (0x27) both run, while setLayoutManager (0x28) is skipped.
        if ((dirtyFlags & 0x27L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    // A null LiveData drops the observer on the previous one, so an old view model
                    // stops triggering rebinds.
                    updateLiveDataRegistration(0, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // Only bit 3 or a full pass reaches this; a layout manager change alone never re-sends
        // data.
        if ((dirtyFlags & 0x28L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Runs after the adapter is attached, and passes a null list when vm or commonList is
        // null.
        if ((dirtyFlags & 0x27L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
