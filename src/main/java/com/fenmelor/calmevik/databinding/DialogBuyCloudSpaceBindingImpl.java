/*
 * Implements the cloud-space dialog binding by recording what changed in a bit mask and applying
 * only the affected view updates when executeBindings runs. Each setter stores its value, sets its
 * bit, notifies property listeners and requests a rebind. A change in the view model's commonList
 * LiveData sets bit 0 through onFieldChange. executeBindings takes and clears the mask,
 * re-registers the LiveData observer, and pushes the click listener, adapter, layout manager and
 * list data into the button and the RecyclerView, following the bit layout listed at the bottom.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class DialogBuyCloudSpaceBindingImpl extends DialogBuyCloudSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_agree is looked up by id, into slot 3; the other slots are filled from views
        // that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_agree, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogBuyCloudSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root FrameLayout, 1 the RecyclerView, 2 the buy
        // button and 3 the agreement text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBuyCloudSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the commonList LiveData that executeBindings registers
        // under index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding-tag markers now that these views are resolved; tvAgree was found by
        // id, so it has no marker to clear.
        this.btnBuyCloudSpace.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so that every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 is included in every mask that executeBindings tests (0x27, 0x30, 0x24,
                // 0x28), so this single bit makes the next pass update every view.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // leaves variableSet false, telling the caller the variable does not belong to this
        // layout.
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
        // The field is stored before bit 1 (0x2) is set under the lock, so the pass that follows
        // reads the new model and re-reads its commonList.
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
                // Index 0 is the slot that updateLiveDataRegistration uses for vm.commonList, so
                // only that LiveData is routed here.
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // fieldId 0 reports a change to the LiveData value itself; setting bit 0 makes the next
        // pass resend the list. Any other field id counts as no change.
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
            // Reading and clearing the mask in one locked step means a setter that runs during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep every update in this pass on the same values, even if a setter runs
        // meanwhile.
        com.calmevik.common.base.BaseDidoViewModel vm = mVm;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        android.view.View.OnClickListener onClick = mOnClick;
        java.util.List vmCommonListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;

        // 0x27 is bits 0, 1, 2 and 5: list value, vm, adapter or full rebind. For example, after
        // only setAdapter, dirtyFlags is 0x4, and 0x4 & 0x27 is nonzero, so the list is read again
        // and sent to the new adapter.
        if ((dirtyFlags & 0x27L) != 0) {



                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                // Registering with null when there is no vm or list drops any earlier observation,
                // so a replaced view model no longer triggers rebinds here.
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGetValue = vmCommonList.getValue();
                }
        }
        // 0x30 is bit 4, onClick, or bit 5, a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnBuyCloudSpace.setOnClickListener(onClick);
        }
        // 0x24 is bit 2, the adapter, or bit 5; the adapter is handed to
        // CommonBindingAdapter.adapter for the RecyclerView.
        if ((dirtyFlags & 0x24L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // 0x28 is bit 3, the layout manager, or bit 5.
        if ((dirtyFlags & 0x28L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Uses the same mask as the read above, so vmCommonListGetValue is always current here; it
        // is null when there is no vm or no list, and the adapter may also be null.
        if ((dirtyFlags & 0x27L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20, which
     * still covers every update.
     */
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
