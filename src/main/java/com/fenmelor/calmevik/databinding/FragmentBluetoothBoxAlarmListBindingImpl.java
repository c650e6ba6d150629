/*
 * Drives the Bluetooth box alarm list screen by feeding the view model's commonList into the alarm
 * RecyclerView through the chosen adapter, applying the layout manager, and wiring one click
 * handler to the back image and the second title image. Each setter stores its value, sets its own
 * bit in mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the
 * bits and applies only the groups they cover. commonList is observed in local slot 0, so a new
 * value reaches onFieldChange, sets 0x1 and leads to the same pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class FragmentBluetoothBoxAlarmListBindingImpl extends FragmentBluetoothBoxAlarmListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_title_right, 6);
        sViewsWithIds.put(R.id.iv_title_right_1, 7);
        sViewsWithIds.put(R.id.iv_empty, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBluetoothBoxAlarmListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothBoxAlarmListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used for commonList.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to locate the bound views; invalidateAll then schedules the first
        // full bind.
        this.ivBack.setTag(null);
        this.ivTitleRight2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAlarm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask below (0x27, 0x30, 0x24, 0x28), so this one
                // assignment forces every group to run; for example, 0x20 & 0x30 = 0x20.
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
        // Routes each id to its typed setter, using the same id that setter reports through
        // notifyPropertyChanged; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.aibox.BluetoothBoxAlarmViewModel) variable);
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
    public void setVm(@Nullable com.fenmelor.calmevik.newui.aibox.BluetoothBoxAlarmViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new view model means a different commonList, so bit 0x2 makes the next pass
            // re-read it and move the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is in masks 0x24 and 0x27, so the new adapter is attached and then given the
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x10 is only in the 0x30 mask, so this change resets just the two click
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // fieldId 0 is a LiveData value change; returning true asks the base class to rebind.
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
        // Takes a snapshot and resets the flags under the lock, so changes made during this pass
        // stay set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.newui.aibox.BluetoothBoxAlarmViewModel vm = mVm;
        java.util.List vmCommonListGetValue = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;

        if ((dirtyFlags & 0x27L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                // Passing null when vm is null drops the earlier observer, and the list value then
                // stays null.
                updateLiveDataRegistration(0, vmCommonList);
                if (vmCommonList != null) {
                    vmCommonListGetValue = vmCommonList.getValue();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The same handler serves both images, and a null onClick clears both listeners.
            this.ivBack.setOnClickListener(onClick);
            this.ivTitleRight2.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            CommonBindingAdapter.adapter(this.rvAlarm, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.rvAlarm.setLayoutManager(layoutManager);
        }
        // Runs after the adapter and layout manager steps so the list reaches the adapter now
        // attached to rvAlarm.
        if ((dirtyFlags & 0x27L) != 0) {
            CommonBindingAdapter.setNewData(this.rvAlarm, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.commonList
        0x2L: vm
        0x4L: adapter
        0x8L: layoutManager
        0x10L: onClick
        0x20L: null
    flag mapping end*/
}
