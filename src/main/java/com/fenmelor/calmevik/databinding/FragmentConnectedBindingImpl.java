/*
 * Data binding that fills a RecyclerView from a view model. The setters store the view model,
 * adapter and layout manager, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later reads and clears that mask under the object lock and runs only the steps whose bits are
 * set. The view model's commonList LiveData is watched as local field 0, so a new list value sets
 * bit 0x1 through onFieldChange. invalidateAll sets bit 0x20, which every mask in executeBindings
 * includes, so a full invalidation reruns every step.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class FragmentConnectedBindingImpl extends FragmentConnectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view IDs to their index in the bindings array that the private constructor
        // unpacks. Indices 0 (the root LinearLayout) and 1 (the RecyclerView) are not listed here,
        // so mapBindings must find those two through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_title_right, 5);
        sViewsWithIds.put(R.id.iv_title_right_1, 6);
        sViewsWithIds.put(R.id.iv_title_right_2, 7);
        sViewsWithIds.put(R.id.iv_empty_result, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index from 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields; only slot 0, vm.commonList, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the adapter, the layout
        // manager and the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x20 alone is enough: every mask tested in
                // executeBindings contains it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs are 63 for the view model, 1 for the adapter, 28 for the layout manager and
        // 38 for the click handler. Any other ID returns false, so the caller knows this binding
        // has no such variable.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.sanagdevice.CalmevikConnectedViewModel) variable);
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

    public void setVm(@Nullable com.fenmelor.calmevik.newui.sanagdevice.CalmevikConnectedViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setAdapter(@Nullable BaseQuickAdapter Adapter) {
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
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the commonList LiveData registered in executeBindings; any
                // other local field reports no change.
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // A LiveData change arrives with field ID 0, meaning the whole value changed; returning
        // true makes the base class schedule a rebind.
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
            // Snapshot and reset under the lock, so a setter that runs during this pass sets fresh
            // bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List vmCommonListGetValue = null;
        com.fenmelor.calmevik.newui.sanagdevice.CalmevikConnectedViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;

        // 0x27 combines commonList (0x1), vm (0x2), adapter (0x4) and invalidateAll (0x20). The
        // adapter bit is included because the list is pushed into the adapter below.
        if ((dirtyFlags & 0x27L) != 0) {



                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                // Called even with null, which drops the observer on an earlier view model's list
                // when vm is cleared or replaced.
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // 0x24 means the adapter changed or the whole binding was invalidated.
            CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // 0x28 means the layout manager changed or the whole binding was invalidated.
        if ((dirtyFlags & 0x28L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Runs after the adapter is attached in the same pass. Example: setVm alone leaves
            // dirtyFlags at 0x2, which hits 0x27 but not 0x24 or 0x28, so only the list is read
            // and handed to the current adapter.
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
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
