/*
 * Concrete binding for the AI shop bottom sheet that keeps the RecyclerView in sync with three
 * variables and one LiveData list. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind; executeBindings later snapshots the bits and updates only the affected views. The view
 * model's commonList LiveData is observed through local slot 0, so a list change sets flag 0 and
 * resubmits the data. The flag-to-variable mapping is listed beside mDirtyFlags.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentBottomSheetAiShopBindingImpl extends FragmentBottomSheetAiShopBinding {

  /**
   * No included sub-layouts, so mapping has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slots 0 (the root) and 1 (recycler) are absent
   * here, so mapping finds those two by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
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
  private final FrameLayout boundRootView;

  public FragmentBottomSheetAiShopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and fills an 11-slot array, one slot per view this binding
    // keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentBottomSheetAiShopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, the one used for vm.commonList.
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
    this.boundRootView = (android.widget.FrameLayout) bindings[0];
    // Clears the tags mapping used to find the root and recycler, so the views no longer carry
    // binding markers.
    this.boundRootView.setTag(null);
    this.recycler.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply every block, since nothing has been applied yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a change is still waiting for executeBindings.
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

  @Override
  public void setVm(@Nullable com.fenmelor.calmevik.newui.aishop.AiShopViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Flag 1 (0x2) matches only the 0x17 mask, so a new view model re-reads commonList and
      // resubmits the data without reapplying the adapter or layout manager.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Flag 2 (0x4) matches 0x17 and 0x14, so the adapter is reattached and then given the
      // current list; 0x4 & 0x18 is zero, so the layout manager is left alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
    this.mLayoutManager = LayoutManager;
    synchronized(this) {
      // Flag 3 (0x8) matches only the 0x18 mask, so just setLayoutManager runs on the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, the commonList LiveData; changes from any other
    // slot are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
    // Only field id 0 marks flag 0 and returns true so a rebind is requested; any other field id
    // reports no change.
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
    // Snapshots and clears the flags under the lock, so a setter called during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
    com.fenmelor.calmevik.newui.aishop.AiShopViewModel Vm = mVm;
    com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
    java.util.List androidxDatabindingViewDataBindingSafeUnboxVmCommonListGetValue = null;

    if ((dirtyFlags & 0x17L) != 0) {



                // With a null view model, vmCommonList stays null; registering null drops any
                // earlier observer, and setNewData then receives a null list.
                if (Vm != null) {
                    // read Vm.commonList
                    vmCommonList = Vm.commonList;
                }
                // Rebinds slot 0 to the current LiveData, so switching to a view model with
                // another list stops watching the old one.
                updateLiveDataRegistration(0, vmCommonList);


                if (vmCommonList != null) {
                    // read Vm.commonList.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmCommonListGetValue = vmCommonList.getValue();
                }
    }
    // Runs before the setNewData block, so a newly set adapter is attached to the recycler before
    // it receives the list.
    if ((dirtyFlags & 0x14L) != 0) {

        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recycler, adapter);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.recycler.setLayoutManager(layoutManager);
    }
    // Same 0x17 mask as the read above, so the list passed here is always the one just read,
    // including null.
    if ((dirtyFlags & 0x17L) != 0) {

        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recycler, adapter, androidxDatabindingViewDataBindingSafeUnboxVmCommonListGetValue);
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
