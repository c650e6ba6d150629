/*
 * Binds the demo detail screen using a two-bit dirty mask: 0x1 for the click listener and 0x2 for
 * full invalidation. setOnClick stores the listener, sets its bit and requests a rebind.
 * executeBindings then clears the mask under the lock and gives the listener to btnConfirm and
 * ivBack. The picture view and the detail text are only located by id and are never written here,
 * and no observable field is watched.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityDrawPictureDemoDetailBindingImpl extends ActivityDrawPictureDemoDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ivPic and tvPicDetail go to slots 3 and 4; slots 0 to 2 hold the root and the two clickable
    // views.
    sViewsWithIds.put(R.id.iv_pic, 3);
    sViewsWithIds.put(R.id.tv_pic_detail, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityDrawPictureDemoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityDrawPictureDemoDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange has nothing to report.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.btnConfirm.setTag(null);
    this.ivBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Full invalidation makes the first pass assign the listener to both views even when none has
    // been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x2, which the 0x3 mask in executeBindings includes.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id other than onClick, leaving the binding unchanged.
    if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a listener set during this pass triggers another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;
    // 0x3 = 0x1 | 0x2; a null listener removes any earlier listener from both views.
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnConfirm.setOnClickListener(onClick);
      this.ivBack.setOnClickListener(onClick);
    }
  }
  /* flag mapping
      flag 0 (0x1L): onClick
      flag 1 (0x2L): null
    flag mapping end*/
}
