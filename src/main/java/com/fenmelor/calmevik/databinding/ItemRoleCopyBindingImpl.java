/*
 * Concrete binding for item_role_copy: mapBindings collects the root and three ID'd children into
 * an array, and the private constructor passes them to the abstract parent. The layout declares no
 * variables or expressions, so the cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears one flag.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ItemRoleCopyBindingImpl extends ItemRoleCopyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array; slot 0 is the root, so IDs take slots 1
    // to 3 and mapBindings is sized 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemRoleCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemRoleCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: tv_title is slot 2 and tv_content slot 3, so
    // bindings[3] goes to tvContent and bindings[2] to tvTitle.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root LinearLayout; setRootTag then stores this binding on root so that
    // later bind calls find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
