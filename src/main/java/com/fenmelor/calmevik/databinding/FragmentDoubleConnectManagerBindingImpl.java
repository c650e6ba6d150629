/*
 * Implements the manager binding: it locates the screen's views once, then records variable
 * changes as dirty-flag bits and applies them to the list in executeBindings. Each of the first
 * three setters stores its value, sets one bit and requests a rebind. The view model's commonList
 * LiveData is registered as local field 0, so its updates set another bit through onFieldChange.
 * executeBindings copies and clears the flags under the lock. It then updates only the
 * RecyclerView parts whose inputs changed: the adapter, the layout manager, or the list data
 * pushed into the adapter.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentDoubleConnectManagerBindingImpl extends FragmentDoubleConnectManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots in the bindings array. The root (slot 0) and recy (slot
     * 1) are not listed because they are found through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_title_right, 5);
        sViewsWithIds.put(R.id.iv_title_right_2, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.switch_double_connect_function, 8);
        sViewsWithIds.put(R.id.ll_record_title, 9);
        sViewsWithIds.put(R.id.tv_edit_or_finish, 10);
        sViewsWithIds.put(R.id.tv_test, 11);
        sViewsWithIds.put(R.id.btn_connect_new_device, 12);
    }
    /**
     * The root LinearLayout; it has no public field, only this private reference.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDoubleConnectManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array, indices 0 through 12,
        // which the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDoubleConnectManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched observables: only vm.commonList, registered as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fenmelor.calmevik.widget.NoSwipeSwitch) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and recy were matched by their tags, which are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.recy.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first executeBindings applies the adapter,
        // layout manager and list even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 is the invalidate-all bit, and every mask in
                // executeBindings includes it.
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
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves every variable unchanged.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect.DoubleConnectViewModel) variable);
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

    public void setVm(@Nullable com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect.DoubleConnectViewModel Vm) {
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
    /**
     * Unlike the other setters, this one stores the listener without setting a dirty bit or
     * requesting a rebind, and executeBindings never reads it.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.commonList, as registered by updateLiveDataRegistration(0, ...); any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Sets the vm.commonList bit and returns true, which tells the base class to schedule a
        // rebind.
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
            // Because the flags are copied and zeroed under the lock, a setter running during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect.DoubleConnectViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        java.util.List vmCommonListGetValue = null;

        // Mask 0x27 covers commonList, vm, adapter and invalidate-all. For example, after setVm
        // only 0x2 is set: the list is re-read and pushed, but the adapter and layout manager are
        // not reapplied.
        if ((dirtyFlags & 0x27L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;

            if (vm != null) {
                // read vm.commonList
                vmCommonList = vm.commonList;
            }
            // Re-registering on each pass moves the observer to the current view model's LiveData,
            // or drops it when vm or commonList is null.
            updateLiveDataRegistration(0, vmCommonList);

            if (vmCommonList != null) {
                // read vm.commonList.getValue()
                vmCommonListGetValue = vmCommonList.getValue();
            }
        }
        // Mask 0x24: only an adapter change or invalidate-all reattaches the adapter to recy.
        if ((dirtyFlags & 0x24L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recy, adapter);
        }
        // Mask 0x28: a layout manager change or invalidate-all; a null layoutManager is passed
        // straight to the RecyclerView.
        if ((dirtyFlags & 0x28L) != 0) {
            this.recy.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Pushes the list read above into the adapter; the list is null when vm, commonList or
            // its current value is null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recy, adapter, vmCommonListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): layoutManager
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
