/*
 * Keeps the scan-device screen's views in step with its view model, adapter, layout manager and
 * click handler, and with the commonList LiveData inside the view model. Setters and the LiveData
 * callback only mark a bit in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears those bits in one locked step and reruns just the updates whose masks overlap them. The
 * list value goes to rvScanResult through CommonBindingAdapter with the current adapter, and one
 * click handler serves five views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

/**
 * Only the root and the views in slots 1 to 6 are touched here; the id-mapped views in slots 7 to
 * 13 are just exposed through the base fields.
 */
public class FragmentScanDeviceBindingImpl extends FragmentScanDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ll_title_right, 9);
        sViewsWithIds.put(R.id.fragment_scanning, 10);
        sViewsWithIds.put(R.id.wave_view, 11);
        sViewsWithIds.put(R.id.ll_empty, 12);
        sViewsWithIds.put(R.id.ll_scan_result, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public FragmentScanDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 is the root LinearLayout, 1 to 6 are the views whose tags are cleared below,
        // and 7 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentScanDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which executeBindings uses for vm.commonList.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.fenmelor.calmevik.widget.CircleWaveView) bindings[11]
            );
        this.btnClick.setTag(null);
        this.ivBack.setTag(null);
        this.ivTitleRight1.setTag(null);
        this.ivTitleRight2.setTag(null);
        this.llAddDevices.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.rvScanResult.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies every update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x20, the one bit every update mask
                // contains.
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
            // Unknown ids return false without side effects; a value of the wrong type fails at
            // its cast.
            if (63 == variableId) {
                setVm((com.fenmelor.calmevik.newui.sanagdevice.ScanDeviceViewModel) variable);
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
    public void setVm(@Nullable com.fenmelor.calmevik.newui.sanagdevice.ScanDeviceViewModel Vm) {
        // Example: setVm marks 0x2, which overlaps only 0x27, so the next pass re-reads commonList
        // from the new view model, moves observation slot 0 to it and pushes its value, while
        // listeners, adapter and layout manager stay as they are.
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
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
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // A list update arrives here as local field 0 and marks 0x1; that bit also lies only in
        // 0x27, so just the list read and setNewData rerun. Any other field id returns false and
        // marks nothing.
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
            // Changes made during this pass set new bits after the clear and so lead to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.newui.sanagdevice.ScanDeviceViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGetValue = null;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x27L) != 0) {



                // A null vm leaves the list null: observation slot 0 is registered with null and
                // setNewData receives a null list.
                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                }
        }
        // The same OnClickEvent becomes the listener of all five views; null removes them.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnClick.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivTitleRight1.setOnClickListener(onClick);
            this.ivTitleRight2.setOnClickListener(onClick);
            this.llAddDevices.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvScanResult, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.rvScanResult.setLayoutManager(layoutManager);
        }
        // Runs last, so the list is pushed after any new adapter and layout manager from this pass
        // have been applied.
        if ((dirtyFlags & 0x27L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvScanResult, adapter, vmCommonListGetValue);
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
