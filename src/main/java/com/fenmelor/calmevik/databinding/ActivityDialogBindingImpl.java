/*
 * Binds activity_dialog by copying its four bindable variables into the views. Each setter stores
 * its value, sets its bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later takes and clears the flags and touches only the views whose inputs
 * changed. The view model's commonList LiveData is observed as local field 0, so a new list value
 * sets bit 0 through onFieldChange and reruns setNewData. mDirtyFlags is only read or written
 * inside synchronized(this), because setters can mark it while a binding pass reads and clears it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDialogBindingImpl extends ActivityDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the tv_agree id to slot 3 of the array that mapBindings fills, which the private
        // constructor passes on as tvAgree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_agree, 3);
    }

    public ActivityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 4 views, indexed as the private constructor
        // reads them: 0 container, 1 list, 2 button, 3 text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observed field, the view model's commonList.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these three views.
        this.btnBuyCloudSpace.setTag(null);
        this.dialogRl.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a full first bind, since no setter has marked anything dirty yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which all four masks in executeBindings include (0x27, 0x30,
                // 0x24, 0x28), so the next pass updates every bound view.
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
        // Routes a variable id to its setter: 63 to setVm, 1 to setAdapter, 28 to setLayoutManager
        // and 38 to setOnClick. Any other id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        if (63 == variableId) {
            setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable routes to setVm, so observers of that property hear of
        // the change before the rebind.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is vm.commonList, registered in executeBindings; no other local id
                // is observed, so the rest return false.
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // fieldId 0 reports a new value in the LiveData; it dirties only bit 0, and returning true
        // makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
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
        // Copies and resets the flags in one locked step, so a setter running during this pass
        // marks its change for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGetValue = null;

        // 0x27 covers commonList, vm, adapter and the full-refresh bit. For example, after setVm
        // alone (0x2) this block runs, while the 0x30, 0x24 and 0x28 blocks are skipped because
        // 0x2 shares no bit with them.
        if ((dirtyFlags & 0x27L) != 0) {


                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                // Re-registers local field 0 on the current LiveData, even when it is null, so a
                // replaced view model stops feeding updates from its old list.
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnBuyCloudSpace.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs before setNewData below when both are dirty. For example, setAdapter alone
            // (0x4) matches both 0x24 and 0x27, so the adapter is attached before data is pushed
            // to it.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Passes the adapter and the current list together; the list is null when vm, its
            // commonList or the held value is null.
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
