/*
 * Concrete binding for item_role_voice. mapBindings gathers the root card and four ID'd children
 * into a five-slot array, and the private constructor casts each slot to its field type for the
 * parent. No variables or expressions exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one dirty flag under the instance lock.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ItemRoleVoiceBindingImpl extends ItemRoleVoiceBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the four IDs take slots 1 to 4 and mapBindings is sized 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_item, 1);
    sViewsWithIds.put(R.id.iv_playing, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_set, 4);
  }

  public ItemRoleVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemRoleVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, becomes cardItem, so the root must be an AppV2CardView; the others go
    // by slot: ivPlaying 2, ivSet 4, llItem 1, tvTitle 3.
    super(bindingComponent, root, 0
        , (com.calmevik.common.appV2.AppV2CardView) bindings[0]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.cardItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single binding pass dirty; requestRebind then schedules executeBindings, which
        // resets the flag to zero.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
