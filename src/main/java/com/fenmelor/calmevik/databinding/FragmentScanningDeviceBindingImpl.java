/*
 * Connects the scan-device layout to its variables. The constructor maps the view tree into an
 * eleven-slot array, hands the typed views to the parent class and schedules a first bind. Each
 * setter stores its value, sets its own dirty bit, announces the property change and requests a
 * rebind. executeBindings later takes and clears the dirty bits and updates only the views whose
 * inputs changed. The view model's commonList LiveData is observed in local field slot 0, so a new
 * list value sets bit 0x1. The next pass then pushes that list and the current adapter into the
 * result RecyclerView through CommonBindingAdapter.setNewData.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentScanningDeviceBindingImpl extends FragmentScanningDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need only a field reference take slots 3 to 10. The root, the RecyclerView
        // and the button carry bindings, occupy slots 0, 1 and 2, and are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_scan_result, 3);
        sViewsWithIds.put(R.id.fragment_scanning, 4);
        sViewsWithIds.put(R.id.wave_container, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_empty_text, 7);
        sViewsWithIds.put(R.id.ll_scanning_tips, 8);
        sViewsWithIds.put(R.id.tv_scan_result_tips, 9);
        sViewsWithIds.put(R.id.tv_guide_to_help, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentScanningDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the slot count, one more than the highest index, 10, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScanningDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, the observed commonList.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Tags on the bound views are cleared once mapping is done, and invalidateAll then marks
        // everything dirty so the first executeBindings fills every view.
        this.btnClick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvScanResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 is part of every mask tested in executeBindings,
                // so any bits set earlier add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; zero means no pass is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same ids are passed to notifyPropertyChanged in the setters. An unknown id leaves
        // every field unchanged and returns false, so the caller learns this layout has no such
        // variable.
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
        // The field is written before the dirty bit, so the pass that requestRebind triggers reads
        // the new view model. Bit 0x2 falls within mask 0x27, which re-reads commonList and
        // re-registers its observer.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Bit 0x4 triggers both the adapter branch and, through mask 0x27, a fresh setNewData
        // call, so the list is handed to the new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x8 matches only the layout-manager test, 0x28.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Bit 0x10 matches only the button-listener test, 0x30.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    /**
     * Any non-zero fieldId is ignored and false returned. A whole-object change sets bit 0x1 and
     * returns true, which marks the change as needing a rebind.
     */
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // field id 0 means the whole object changed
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
            // Flags are copied and cleared under the same lock the setters use, so a setter that
            // runs during this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.newui.sanagdevice.ScanDeviceViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;

        // read vm.commonList.getValue()
        java.util.List vmCommonListGetValue = null;
        // read vm.commonList
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        // Example: after setVm alone the flags are 0x2, and 0x2 & 0x27 is non-zero, so commonList
        // is read again. After setOnClick alone the flags are 0x10, which only the 0x30 test
        // matches.
        if ((dirtyFlags & 0x27L) != 0) {
            if (vm != null) {
                vmCommonList = vm.commonList;
            }
            // Runs even when vm or its list is null, so slot 0 follows the current LiveData or is
            // cleared when there is none.
            updateLiveDataRegistration(0, vmCommonList);

            if (vmCommonList != null) {
                // A null view model or list leaves the value null, and setNewData then receives
                // null.
                vmCommonListGetValue = vmCommonList.getValue();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null onClick is passed straight through to setOnClickListener.
            this.btnClick.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvScanResult, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.rvScanResult.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Runs last in the pass, after any new adapter or layout manager has been applied,
            // with whatever adapter is currently set, possibly null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.rvScanResult, adapter, vmCommonListGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): onClick
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
