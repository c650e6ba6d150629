/*
 * Implements the abstract binding for the fragment_ai_shop layout, where only the RecyclerView is
 * driven by data. The view model's commonList LiveData is observed in slot 0. Its changes, and
 * calls to setVm, setAdapter or setLayoutManager, OR bits into mDirtyFlags under the lock and
 * request a rebind. executeBindings then takes those bits and repeats only the adapter, layout
 * manager and setNewData calls whose masks match.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentAiShopBindingImpl extends FragmentAiShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views are located by id into slots 2 to 10. Slot 0 holds the FrameLayout root, and
        // slot 1, the RecyclerView, is found by its binding tag.
        sViewsWithIds.put(R.id.consecutive_view, 2);
        sViewsWithIds.put(R.id.iv_ai_draw, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_app_name, 7);
        sViewsWithIds.put(R.id.tv_app_description, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.ai_shop_view_pager, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAiShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAiShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the commonList LiveData in slot 0; the other views are only
        // referenced and never updated here.
        super(bindingComponent, root, 1
            , (com.donkingliang.consecutivescroller.ConsecutiveViewPager) bindings[10]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.calmevik.magic_voice.widget.RoundedImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views found through binding tags have their tags cleared.
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of each of the three masks in executeBindings, so it alone
                // makes the next pass apply everything.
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
        // Accepts the same variable ids, 63, 1 and 28, as the ring warning binding's dispatch, and
        // returns false for any other id.
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.aishop.AiShopViewModel) variable);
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

    /**
     * Bit 0x2 only matches the 0x17 mask. A new view model therefore re-reads commonList, moves
     * the observer and calls setNewData, but the adapter and layout manager are not reapplied.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.newui.aishop.AiShopViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches both 0x14 and 0x17, so the adapter is re-attached and then given the current
     * list.
     */
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only matches 0x18, so only the RecyclerView's layout manager is reapplied.
     */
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
        // Only fieldId 0 marks the list dirty. Other ids return false, so no rebind is requested.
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
        // The bits are taken and cleared under the lock, so changes arriving during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.newui.aishop.AiShopViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        java.util.List vmCommonListGet = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

        // 0x17 means list, view model, adapter or invalidate. Example: after setAdapter alone the
        // bits are 0x4, so this block reads the list, 0x14 re-attaches the adapter, 0x18 is
        // skipped, and setNewData runs.
        if ((dirtyFlags & 0x17L) != 0) {


                if (vm != null) {
                    // read vm.commonList
                    vmCommonList = vm.commonList;
                }
                // When vm is null, registering null detaches the observer from the old LiveData so
                // it stops marking this binding dirty.
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read vm.commonList.getValue()
                    vmCommonListGet = vmCommonList.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recycler, adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.recycler.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The list passed here is null when there is no view model or its LiveData holds no
            // value.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recycler, adapter, vmCommonListGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
