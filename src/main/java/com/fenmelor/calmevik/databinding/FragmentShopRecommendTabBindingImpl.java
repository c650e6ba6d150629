/*
 * Connects the shop recommend tab layout to its variables: two adapters, two layout managers and a
 * RecommendTabViewModel whose two LiveData lists feed two RecyclerViews. Each setter and each
 * LiveData change sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then updates only the views whose masks overlap
 * them. recyRecommendShop uses adapter, layoutManager and vm.commonList; recyShopClassify uses
 * adapterClassify, layoutManagerClassify and vm.mallProductCategoryListLiveData. invalidateAll
 * sets the one bit that every mask contains, which forces a full refresh.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentShopRecommendTabBindingImpl extends FragmentShopRecommendTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rounded_texture_view, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.tv_video_text, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShopRecommendTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, one per indexed view in the layout, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShopRecommendTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the commonList LiveData as slot 0 and the
        // category LiveData as slot 1, matching onFieldChange and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.calmevik.magic_voice.widget.RoundedImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calmevik.magic_voice.widget.RoundedTextureView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and both RecyclerViews once the lookup has used them.
        this.mboundView0.setTag(null);
        this.recyRecommendShop.setTag(null);
        this.recyShopClassify.setTag(null);
        setRootTag(root);
        // Starts with a pending full rebind so every bound view is set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough: every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x80L;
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
        if (6 == variableId) {
            setAdapterClassify((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.RecommendTabViewModel) variable);
        }
        else if (33 == variableId) {
            setLayoutManagerClassify((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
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
    public void setAdapterClassify(@Nullable com.chad.library.adapter.base.BaseQuickAdapter AdapterClassify) {
        this.mAdapterClassify = AdapterClassify;
        synchronized(this) {
            // Bit 2. Every setter keeps the same order: store the field, set its bit under the
            // lock, notify listeners of the property, then schedule a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.RecommendTabViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManagerClassify(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManagerClassify) {
        this.mLayoutManagerClassify = LayoutManagerClassify;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for commonList and 1
        // for the category list; any other slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 1 :
                return onChangeVmMallProductCategoryListLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.Category>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
        // Only field id 0 marks the list dirty; returning true makes the base class request a
        // rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMallProductCategoryListLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.Category>> VmMallProductCategoryListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.chad.library.adapter.base.BaseQuickAdapter adapterClassify = mAdapterClassify;
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.RecommendTabViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManagerClassify = mLayoutManagerClassify;
        java.util.List classifyData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.network.result.Category>> vmMallProductCategoryListLiveData = null;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        java.util.List recommendData = null;
        androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

        // 0xaf is the union of the two list masks below (0xa9 | 0x8e), so neither LiveData is read
        // when only a layout manager changed.
        if ((dirtyFlags & 0xafL) != 0) {



                // 0xa9 covers invalidate, adapter, vm and commonList. For example, setAdapter sets
                // 0x20; 0x20 & 0xa9 is nonzero, so the list is read again and handed to the new
                // adapter, while 0x20 & 0x8e is zero and the classify list is skipped.
                if ((dirtyFlags & 0xa9L) != 0) {
                        if (vm != null) {
                            // read vm.commonList
                            vmCommonList = vm.commonList;
                        }
                        // Moves the slot 0 observation to the current LiveData, or to null when vm
                        // is null, so changes on a replaced view model no longer mark this binding
                        // dirty.
                        updateLiveDataRegistration(0, vmCommonList);


                        // With no vm or no LiveData, recommendData stays null and null is what
                        // setNewData receives.
                        if (vmCommonList != null) {
                            // read vm.commonList.getValue()
                            recommendData = vmCommonList.getValue();
                        }
                }
                // 0x8e covers invalidate, vm, adapterClassify and the category list, so swapping
                // adapterClassify also re-delivers the current categories.
                if ((dirtyFlags & 0x8eL) != 0) {
                        if (vm != null) {
                            // read vm.mallProductCategoryListLiveData
                            vmMallProductCategoryListLiveData = vm.mallProductCategoryListLiveData;
                        }
                        updateLiveDataRegistration(1, vmMallProductCategoryListLiveData);


                        if (vmMallProductCategoryListLiveData != null) {
                            // read vm.mallProductCategoryListLiveData.getValue()
                            classifyData = vmMallProductCategoryListLiveData.getValue();
                        }
                }
        }
        // Each remaining block updates one property when its own bit or the invalidate bit 0x80 is
        // set; the adapter is attached before setNewData runs in the same pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyRecommendShop, adapter);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.recyRecommendShop.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0xa9L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyRecommendShop, adapter, recommendData);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyShopClassify, adapterClassify);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.recyShopClassify.setLayoutManager(layoutManagerClassify);
        }
        if ((dirtyFlags & 0x8eL) != 0) {

            // classifyData is null when vm or its category LiveData is null, and that null is
            // passed on as the data.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyShopClassify, adapterClassify, classifyData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commonList
        flag 1 (0x2L): vm.mallProductCategoryListLiveData
        flag 2 (0x4L): adapterClassify
        flag 3 (0x8L): vm
        flag 4 (0x10L): layoutManagerClassify
        flag 5 (0x20L): adapter
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): null
    flag mapping end*/
}
