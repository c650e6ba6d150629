/*
 * Concrete binding for activity_function_list that turns the three variables into RecyclerView
 * state. Each setter sets one bit of mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and reapplies only the parts they cover. The view model's commonList
 * LiveData is observed as local field 0, so a new list value sets its own bit and is pushed
 * through CommonBindingAdapter.setNewData together with the current adapter.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityFunctionListBindingImpl extends ActivityFunctionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array. The root and the RecyclerView are
        // not listed here; they are found by their binding tags at slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 2);
        sViewsWithIds.put(R.id.iv_tips, 3);
        sViewsWithIds.put(R.id.tv_tips_top, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFunctionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 RecyclerView, 2 included title, 3 tip image, 4 tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the commonList LiveData. The include is wrapped in its own
        // binding only when its view was found.
        super(bindingComponent, root, 1
            , bindings[2] != null ? com.fenmelor.calmevik.databinding.IncludeTitleBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views while mapping.
        this.mboundView0.setTag(null);
        this.rvFunctionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4. Every mask tested in executeBindings includes 0x10, so a full
                // invalidate reruns every block.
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
        // These are the same ids each setter passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks the list dirty.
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter that races with this pass
            // sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        java.util.List vmCommonListGetValue = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;

        // 0x17 covers the list, vm, adapter and full-invalidate bits. An adapter change is
        // included because setNewData needs both the adapter and the list.
        if ((dirtyFlags & 0x17L) != 0) {



                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                // Moves the observer to the current LiveData. With a null vm it drops the old
                // registration, so a replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                }
        }
        // Example: setAdapter alone gives dirtyFlags 0x4. That passes the 0x14 and 0x17 masks but
        // not 0x18, so the adapter and its data are reapplied while the layout manager is left
        // alone.
        if ((dirtyFlags & 0x14L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvFunctionList, adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rvFunctionList.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The list is null when vm, its LiveData or the LiveData's value is null, and
            // setNewData receives it that way.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvFunctionList, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): null
    flag mapping end*/
}
