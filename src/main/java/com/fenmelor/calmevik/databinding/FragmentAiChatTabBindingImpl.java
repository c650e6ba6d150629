/*
 * Connects an AiChatTabViewModel's commonList, an adapter and a layout manager to one
 * RecyclerView. Setters and changes to vm.commonList set bits in mDirtyFlags. executeBindings
 * snapshots and clears the bits, and reads vm.commonList only when bit 0, 1, 2 or 4 is set. It
 * then sets the layout manager, attaches the adapter and passes the list to it. invalidateAll sets
 * bit 4, which belongs to every mask and forces a full pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class FragmentAiChatTabBindingImpl extends FragmentAiChatTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAiChatTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAiChatTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for vm.commonList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with bit 4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Masks 0x17, 0x18 and 0x14 all contain 0x10, so this single bit refreshes every
                // view.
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
        // Only ids 63, 1 and 28 are handled. Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatTabViewModel) variable);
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

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatTabViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 is in mask 0x17, so a new view model re-reads and re-registers commonList.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 2 is in both 0x14 and 0x17, so the adapter is attached and then receives the
            // current list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 3 reaches only mask 0x18, the layout-manager call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the commonList registration made in executeBindings. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Only fieldId 0 counts. Other property ids leave the flags alone and return false, so no
        // rebind is requested.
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
        // Taking and clearing the flags under the lock lets updates that arrive during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List vmCommonListGetValue = null;
        com.fenmelor.calmevik.ui.chat.view_model.AiChatTabViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // This is the same mask as the outer test, so the branch runs exactly when the outer
            // one does.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (vm != null) {
                        // read vm.commonList
                        vmCommonList = vm.commonList;
                    }
                    // Registering null when vm or commonList is null removes the listener from any
                    // earlier list.
                    updateLiveDataRegistration(0, vmCommonList);


                    if (vmCommonList != null) {
                        // read vm.commonList.getValue()
                        vmCommonListGetValue = vmCommonList.getValue();
                    }
            }
        }
        // Example: setLayoutManager alone leaves 0x8, which matches 0x18 here but neither 0x14 nor
        // 0x17, so only this call runs.
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // The adapter is attached before the setNewData call below in the same pass.
        if ((dirtyFlags & 0x14L) != 0) {
            CommonBindingAdapter.adapter(this.recyclerView, adapter
);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Receives a null list when vm or its commonList is null.
            CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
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
