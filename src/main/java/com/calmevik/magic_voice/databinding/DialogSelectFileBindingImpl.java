/*
 * Keeps the option RecyclerView in step with the adapter, the layout manager and the view model's
 * option list. Each setter stores its value, ORs its bit into mDirtyFlags and requests a rebind. A
 * change posted to the observed option list sets bit 0x1 through onFieldChange. executeBindings
 * takes and clears the flags under the lock, then applies only the parts whose inputs changed.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

/**
 * Binds the option RecyclerView to the adapter, the layout manager and vm.optionList. Each dirty
 * bit stands for one input, as listed in the flag mapping after the class.
 */
public class DialogSelectFileBindingImpl extends DialogSelectFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has a plain id to map; the root and the RecyclerView are found by their binding
        // tags instead, which gives 2 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogSelectFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is kept for observing vm.optionList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked these views during mapping.
        this.rvOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for a full rebind; it appears in every mask in executeBindings,
                // so every part runs.
                mDirtyFlags = 0x10L;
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
        // Returns false for an unknown id, so the caller can tell the variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the vm bit is set; slot 0 is re-pointed at the new vm's list during the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOptionList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOptionList(androidx.lifecycle.MutableLiveData<java.util.List> VmOptionList, int fieldId) {
        // Only a whole-object notification marks the list dirty; any other field id returns false,
        // which requests no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.util.List> vmOptionList = null;
        java.util.List vmOptionListGetValue = null;

        // 0x1b covers the list, vm, adapter and full-rebind bits. For example, setVm alone gives
        // 0x2, and 0x2 & 0x1b is 2, so the list is read again and registered again here.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (vm != null) {
                    // read vm.optionList
                    vmOptionList = vm.optionList;
                }
                // Moves the observer in slot 0 to the current list and drops the old one; with a
                // null vm the slot is cleared. LiveData is observed only once a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, vmOptionList);


                if (vmOptionList != null) {
                    // read vm.optionList.getValue()
                    vmOptionListGetValue = vmOptionList.getValue();
                }
        }
        // Runs only for the adapter bit or a full rebind: after setLayoutManager the flags are
        // 0x4, and 0x4 & 0x18 is 0, so the adapter is left alone.
        if ((dirtyFlags & 0x18L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvOption, adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.rvOption.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Uses the same mask as the list read, so an adapter change also sends the current
            // list again; the list passed is null when vm or its list is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvOption, adapter, vmOptionListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): vm.optionList
    flag 1 (0x2L): vm
    flag 2 (0x4L): layoutManager
    flag 3 (0x8L): adapter
    flag 4 (0x10L): null
  flag mapping end*/
