/*
 * Keeps the home screen's views in step with four inputs (view model, adapter, layout manager,
 * click handler) and with the commonList LiveData inside the view model. Setters and the LiveData
 * callback only record a changed bit and request a rebind; executeBindings later takes those bits
 * and reapplies only the view updates they affect. The list's current value reaches the
 * RecyclerView through CommonBindingAdapter together with the current adapter. The bit that
 * invalidateAll sets is part of every update mask, so a full invalidation redoes all of them.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

/**
 * Connects the home screen views to CalmevikHomeViewModel, an adapter, a layout manager and a click
 * handler. Each input sets one bit in mDirtyFlags, and executeBindings redoes only the view
 * updates whose mask overlaps the pending bits.
 */
public class FragmentCalmevikHomeBindingImpl extends FragmentCalmevikHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 6 to 16 of the binding array; these views are handed to the
     * base class but no binding expression here updates them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_calmevik_logo, 6);
        sViewsWithIds.put(R.id.ll_device_message, 7);
        sViewsWithIds.put(R.id.iv_connected_device, 8);
        sViewsWithIds.put(R.id.tv_device_name, 9);
        sViewsWithIds.put(R.id.ll_device_detail, 10);
        sViewsWithIds.put(R.id.iv_connect_state, 11);
        sViewsWithIds.put(R.id.ll_def_battery, 12);
        sViewsWithIds.put(R.id.tv_l_battery, 13);
        sViewsWithIds.put(R.id.tv_r_battery, 14);
        sViewsWithIds.put(R.id.ll_center_battery, 15);
        sViewsWithIds.put(R.id.tv_c_battery, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentCalmevikHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a 17-slot array, and the private
        // constructor casts by slot index, so slot numbers and view types must agree with the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCalmevikHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses as slot 0 for
        // vm.commonList.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slots 1 to 5 hold the views executeBindings updates; their tags are cleared once the
        // array has been built.
        this.frameLayoutDevice.setTag(null);
        this.ivAddDevice.setTag(null);
        this.ivConnectedList.setTag(null);
        this.ivFindDevice.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies every update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask in executeBindings, so the next pass reapplies
                // everything; assigning it rather than or-ing it replaces the all-ones start
                // value.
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
        // Ids 63, 1, 28 and 38 select the view model, adapter, layout manager and click handler;
        // any other id returns false and changes nothing, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
            if (63 == variableId) {
                setVm((com.fenmelor.calmevik.newui.sanagdevice.CalmevikHomeViewModel) variable);
            }
            else if (1 == variableId) {
                setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
            }
            else if (28 == variableId) {
                setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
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
    public void setVm(@Nullable com.fenmelor.calmevik.newui.sanagdevice.CalmevikHomeViewModel Vm) {
        // Each setter stores its value before marking its bit under the lock, so a pass that sees
        // the bit also reads the new value. Bit 0x2 falls only in the 0x27 mask: the list is
        // re-read and pushed, and listeners and layout manager are left alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 falls in masks 0x24 and 0x27, so the new adapter is attached and then given the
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
            // 0x8 falls only in mask 0x28, so only setLayoutManager reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x10 falls only in mask 0x30, so only the four click listeners are reset.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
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
        // Only a change reported with field id 0 marks bit 0x1 and returns true; any other id
        // leaves the flags untouched.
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
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.newui.sanagdevice.CalmevikHomeViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGetValue = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;

        // With a null vm, vmCommonList stays null, so slot 0 is registered with null and a null
        // list is passed on to setNewData below.
        if ((dirtyFlags & 0x27L) != 0) {



                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                // Runs on every pass of this block, so a new view model moves observation to its
                // own list.
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                }
        }
        // A single OnClickEvent is the listener for all four views; a null handler removes their
        // listeners.
        if ((dirtyFlags & 0x30L) != 0) {

            this.frameLayoutDevice.setOnClickListener(onClick);
            this.ivAddDevice.setOnClickListener(onClick);
            this.ivConnectedList.setOnClickListener(onClick);
            this.ivFindDevice.setOnClickListener(onClick);
        }
        // Example: after setAdapter only 0x4 is pending, and 0x4 & 0x24 is nonzero while 0x4 &
        // 0x28 and 0x4 & 0x30 are zero, so the adapter is attached but the layout manager and
        // listeners are skipped.
        if ((dirtyFlags & 0x24L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Uses the same mask as the read above and runs last, after any new adapter and layout
        // manager from this pass are in place.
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
