/*
 * Implements the floating recording binding: the constructor collects the six views into an array,
 * clears their binding tags and schedules a first bind. Changes are tracked in a bit mask guarded
 * by the instance lock; executeBindings snapshots and clears it, then pushes state to the views.
 * Only the onClick variable reaches the views, as the listener of both image views; the other
 * variables are only stored.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.fenmelor.calmevik.ui.recorder.CallingRecordingViewModel;
import com.calmevik.common.base.OnClickEvent;

public class LayoutFloatingRecordingBindingImpl extends LayoutFloatingRecordingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids of views without binding expressions to their slots in the bindings array, so
    // mapBindings puts ll_root_pip at 3, my_tv_top at 4 and my_tv_bottom at 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root_pip, 3);
    sViewsWithIds.put(R.id.my_tv_top, 4);
    sViewsWithIds.put(R.id.my_tv_bottom, 5);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public LayoutFloatingRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 6 covers slot 0 for the root FrameLayout, slots 1 and 2 for the two click targets
    // and slots 3 to 5 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutFloatingRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (AutoScrollTextView) bindings[5]
        , (AutoScrollTextView) bindings[4]
        );
    // Clearing the tags removes the binding markers used to locate these views, leaving their tag
    // free for other code.
    this.ivBackRecordingUi.setTag(null);
    this.ivClosePicInPic.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-invalidation bit, which executeBindings treats like a changed onClick.
      mDirtyFlags = 0x40L;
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
    // Returns false for ids this layout does not declare; 38 is the same id setOnClick reports
    // through notifyPropertyChanged.
    if (63 == variableId) {
      setVm((CallingRecordingViewModel) variable);
    }
    else if (4 == variableId) {
      setAdapter3((BaseQuickAdapter) variable);
    }
    else if (5 == variableId) {
      setAdapter4((BaseQuickAdapter) variable);
    }
    else if (38 == variableId) {
      setOnClick((OnClickEvent) variable);
    }
    else if (31 == variableId) {
      setLayoutManager3((RecyclerView.LayoutManager) variable);
    }
    else if (32 == variableId) {
      setLayoutManager4((RecyclerView.LayoutManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CallingRecordingViewModel Vm) {
    // Stores the value only, with no dirty bit or rebind; executeBindings never reads it.
    this.mVm = Vm;
  }
  @Override
  public void setAdapter3(@Nullable BaseQuickAdapter Adapter3) {
    this.mAdapter3 = Adapter3;
  }
  @Override
  public void setAdapter4(@Nullable BaseQuickAdapter Adapter4) {
    this.mAdapter4 = Adapter4;
  }
  @Override
  public void setOnClick(@Nullable OnClickEvent OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      // 0x8 marks onClick as changed; the lock matches executeBindings, which reads and resets the
      // mask under it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setLayoutManager3(@Nullable RecyclerView.LayoutManager LayoutManager3) {
    this.mLayoutManager3 = LayoutManager3;
  }
  @Override
  public void setLayoutManager4(@Nullable RecyclerView.LayoutManager LayoutManager4) {
    this.mLayoutManager4 = LayoutManager4;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask in one locked step means a change made during binding sets a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickEvent mOnClick = this.mOnClick;
    // only the onClick flag (or a full invalidation) rebinds the click listeners
    if ((dirtyFlags & 0x48L) != 0) {
      this.ivBackRecordingUi.setOnClickListener(mOnClick);
      this.ivClosePicInPic.setOnClickListener(mOnClick);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
   * any binding runs, since field initializers run before the constructor body.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
