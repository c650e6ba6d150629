/*
 * Applies the art gallery bindings through a dirty bitmask so that each pass touches only the
 * inputs that changed. Bits 0x1 to 0x20 stand for the six observed view-model members, 0x40 to
 * 0x400 for the five variables, and 0x800 for a full rebind. Setters and observable callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * re-reads and re-registers the marked view-model members. It pushes the values into the refresh
 * layout, the RecyclerView and the issue text's click listener, mostly through
 * CommonBindingAdapter.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class FragmentArtGalleryBindingImpl extends FragmentArtGalleryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps R.id.footer to slot 4 so mapBindings places the footer in the view array next to the
    // four views that carry bound expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footer, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Target of every refresh-related CommonBindingAdapter call in executeBindings.
   */
  @NonNull
  private final com.calmevik.common.widget.refresh.DidoSmartRefreshLayout mboundView2;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x800 straight
   * away.
   */
  private long mDirtyFlags = -1L;

  public FragmentArtGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps five views from the root: slot 0 root layout, 1 issue text, 2 refresh layout, 3
    // recycler view, 4 footer, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentArtGalleryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observable slots, ids 0 to 5, matching the cases handled in onFieldChange.
    super(bindingComponent, root, 6
        , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags the layout carried for view mapping, now that the views are held in fields.
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.recyclerView.setTag(null);
    this.txtIssue.setTag(null);
    // setRootTag links the root view to this binding so a later lookup on that view finds it;
    // invalidateAll then queues the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x800 appears in every mask executeBindings tests: one
      // pass rebinds all views and registers all six observables.
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter or change callback until the pass that clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id; an unknown id returns false and changes nothing, while a value of the
    // wrong type for a known id throws ClassCastException in the cast.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
    }
    else if (BR.onRefreshLoadMoreListener == variableId) {
      setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores the value, sets its bit under the lock, notifies property listeners and
   * schedules a rebind; a new view model's observables are registered only in the next
   * executeBindings.
   */
  public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x40 appears in all six per-member masks, so a new view model causes every member to be
      // re-read and re-registered.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
    this.mLayoutManager = LayoutManager;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
    this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.onRefreshLoadMoreListener);
    super.requestRebind();
  }

  public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // 0x200 also passes the commonList test, so setNewData runs again with the new adapter and
      // the current list.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
    // executeBindings; returning true tells the base class the binding is dirty and needs a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsRefreshAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
      case 2 :
        return onChangeVmEnableLoadMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeVmCommonList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
      case 4 :
        return onChangeVmEnableRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    // Slots outside 0 to 5 are ignored and trigger no rebind.
    return false;
  }
  private boolean onChangeVmIsRefreshAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshAnim, int fieldId) {
    // Only whole-value changes reported as BR._all mark the bit; any other property id returns
    // false and no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmEnableLoadMore(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableLoadMore, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmCommonList(androidx.lifecycle.MutableLiveData<java.util.List> VmCommonList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmEnableRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmEnableRefresh, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a change that arrives while views are updating sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copies the variables to locals so the whole pass works from one set of values even if a
    // setter runs meanwhile.
    com.calmevik.common.base.BaseDidoViewModel vm = mVm;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
    com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
    com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
    android.view.View.OnClickListener onClick = mOnClick;

    androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
    // These defaults are what the views receive when the view model or an observable is null:
    // booleans stay false and objects stay null.
    boolean vmEnableLoadMoreGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshAnim = null;
    androidx.lifecycle.MutableLiveData<java.util.List> vmCommonList = null;
    boolean vmIsRefreshAnimGetValue = false;
    java.util.List vmCommonListGetValue = null;
    com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
    androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
    androidx.databinding.ObservableField<java.lang.Boolean> vmEnableLoadMoreField = null;
    boolean vmEnableRefreshGetValue = false;
    androidx.databinding.ObservableField<java.lang.Boolean> vmEnableRefreshField = null;
    boolean vmIsNoMoreDataGetValue = false;

    // 0xa7f is the union of the masks that read from the view model: bits 0x1 to 0x40, the adapter
    // bit 0x200 and the full-rebind bit 0x800.
    if ((dirtyFlags & 0xa7fL) != 0) {


      if ((dirtyFlags & 0x841L) != 0) {

        if (vm != null) {
          // read vm.isRefreshAnim
          vmIsRefreshAnim = vm.isRefreshAnim;
        }
        // Registers even when vm is null; passing null drops the previous observer in slot 0, so a
        // replaced view model stops driving this view.
        updateLiveDataRegistration(0, vmIsRefreshAnim);


        // safeUnbox turns a null Boolean value into false.
        if (vmIsRefreshAnim != null) {
          // read vm.isRefreshAnim.getValue()
          vmIsRefreshAnimGetValue = ViewDataBinding.safeUnbox(vmIsRefreshAnim.getValue());
        }
      }
      if ((dirtyFlags & 0x842L) != 0) {

        if (vm != null) {
          // read vm.refreshStatus
          vmRefreshStatus = vm.refreshStatus;
        }
        updateLiveDataRegistration(1, vmRefreshStatus);


        if (vmRefreshStatus != null) {
          // read vm.refreshStatus.getValue()
          vmRefreshStatusGetValue = vmRefreshStatus.getValue();
        }
      }
      if ((dirtyFlags & 0x844L) != 0) {

        if (vm != null) {
          // read vm.enableLoadMore
          vmEnableLoadMoreField = vm.enableLoadMore;
        }
        updateRegistration(2, vmEnableLoadMoreField);


        if (vmEnableLoadMoreField != null) {
          // read vm.enableLoadMore.get()
          vmEnableLoadMoreGetValue = ViewDataBinding.safeUnbox(vmEnableLoadMoreField.get());
        }
      }
      // 0xa48 adds the adapter bit to the view-model, list and full-rebind bits. For example,
      // setAdapter alone leaves 0x200, which passes this test, so the unchanged list is still
      // re-read for setNewData.
      if ((dirtyFlags & 0xa48L) != 0) {

        if (vm != null) {
          // read vm.commonList
          vmCommonList = vm.commonList;
        }
        updateLiveDataRegistration(3, vmCommonList);


        if (vmCommonList != null) {
          // read vm.commonList.getValue()
          vmCommonListGetValue = vmCommonList.getValue();
        }
      }
      if ((dirtyFlags & 0x850L) != 0) {

        if (vm != null) {
          // read vm.enableRefresh
          vmEnableRefreshField = vm.enableRefresh;
        }
        updateRegistration(4, vmEnableRefreshField);


        if (vmEnableRefreshField != null) {
          // read vm.enableRefresh.get()
          vmEnableRefreshGetValue = ViewDataBinding.safeUnbox(vmEnableRefreshField.get());
        }
      }
      if ((dirtyFlags & 0x860L) != 0) {

        if (vm != null) {
          // read vm.isNoMoreData
          vmIsNoMoreData = vm.isNoMoreData;
        }
        updateRegistration(5, vmIsNoMoreData);


        if (vmIsNoMoreData != null) {
          // read vm.isNoMoreData.get()
          vmIsNoMoreDataGetValue = ViewDataBinding.safeUnbox(vmIsNoMoreData.get());
        }
      }
    }
    // Apply stage: each test reuses the mask that produced its value above, so a view is updated
    // only when its input was actually read in this pass.
    if ((dirtyFlags & 0x841L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isAutoRefreshAnim(this.mboundView2, vmIsRefreshAnimGetValue);
    }
    if ((dirtyFlags & 0x860L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.mboundView2, vmIsNoMoreDataGetValue);
    }
    if ((dirtyFlags & 0x842L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.mboundView2, vmRefreshStatusGetValue);
    }
    if ((dirtyFlags & 0x850L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setEnableRefresh(this.mboundView2, vmEnableRefreshGetValue);
    }
    // 0x900 is the listener bit plus the full-rebind bit; this value comes straight from the
    // variable, with no observable involved.
    if ((dirtyFlags & 0x900L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.mboundView2, onRefreshLoadMoreListener);
    }
    if ((dirtyFlags & 0x844L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSrlEnableLoadMore(this.mboundView2, vmEnableLoadMoreGetValue);
    }
    // The adapter is applied to the RecyclerView before setNewData pushes the list in the same
    // pass.
    if ((dirtyFlags & 0xa00L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
    }
    // Set directly on the RecyclerView, with a null value passed through unchanged.
    if ((dirtyFlags & 0x880L) != 0) {

      this.recyclerView.setLayoutManager(layoutManager);
    }
    if ((dirtyFlags & 0xa48L) != 0) {

      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyclerView, adapter, vmCommonListGetValue);
    }
    // 0xc00 is the click-listener bit or a full rebind; a null listener clears the click handler.
    if ((dirtyFlags & 0xc00L) != 0) {

      this.txtIssue.setOnClickListener(onClick);
    }
  }

}
