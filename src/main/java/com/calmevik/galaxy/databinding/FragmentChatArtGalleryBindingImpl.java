/*
 * Applies the chat art gallery bindings through a dirty bitmask: 0x2 marks the adapter, 0x4 the
 * layout manager and 0x10 a full rebind. setAdapter and setLayoutManager set their bit and
 * schedule a rebind. executeBindings clears the mask and applies to the RecyclerView only the
 * inputs whose bit, or the full-rebind bit, is set. No observables are registered, so nothing here
 * reacts to view-model changes on its own.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;

public class FragmentChatArtGalleryBindingImpl extends FragmentChatArtGalleryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public FragmentChatArtGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view slot only: the root itself is the RecyclerView, cast from slot 0 in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentChatArtGalleryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is in both masks in executeBindings, so the first pass sets both the adapter and the
      // layout manager even while they are still null.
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
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.calmevik.common.base.BaseDidoViewModel) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
    }
    else if (BR.onRefreshLoadMoreListener == variableId) {
      setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm) {
    this.mVm = Vm;
  }

  public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x2 passes the 0x12 test but not 0x14, so the next pass reattaches the adapter and
      // leaves the layout manager alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
    this.mLayoutManager = LayoutManager;
    synchronized(this) {
      // Bit 0x4 passes only the 0x14 test, so only setLayoutManager on the RecyclerView runs next
      // pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
    this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Take and clear under the lock, so a setter that runs during this pass marks its bit again
      // for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

    if ((dirtyFlags & 0x12L) != 0) {

      // Applies the adapter through CommonBindingAdapter rather than calling
      // RecyclerView.setAdapter directly.
      com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.recyclerView.setLayoutManager(layoutManager);
    }
  }

}
