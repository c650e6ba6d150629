/*
 * Concrete binding for dialog_turn_confirm. The public constructor has mapBindings walk the
 * inflated tree and fill an 18-slot array, with slot 0 for the root ConstraintLayout and the other
 * slots taken from the numbers in the static id table. The private constructor casts each slot to
 * its field type and passes them to the parent constructor in that constructor's parameter order.
 * The adapter and layout manager are only stored: executeBindings writes nothing to any view, so a
 * rebind just clears the dirty flags.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class DialogTurnConfirmBindingImpl extends DialogTurnConfirmBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The root is not listed because it
    // always takes slot 0, so the 17 ids plus the root give the 18 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shadow, 1);
    sViewsWithIds.put(R.id.iv_dismiss, 2);
    sViewsWithIds.put(R.id.dialog_title, 3);
    sViewsWithIds.put(R.id.txt_title, 4);
    sViewsWithIds.put(R.id.txt_time_hint, 5);
    sViewsWithIds.put(R.id.txt_time, 6);
    sViewsWithIds.put(R.id.txt_language, 7);
    sViewsWithIds.put(R.id.txt_choose_language, 8);
    sViewsWithIds.put(R.id.iv_down, 9);
    sViewsWithIds.put(R.id.txt_language_tip, 10);
    sViewsWithIds.put(R.id.txt_ai_turn_type, 11);
    sViewsWithIds.put(R.id.txt_ai_turn_level, 12);
    sViewsWithIds.put(R.id.iv_right, 13);
    sViewsWithIds.put(R.id.group_ai_language, 14);
    sViewsWithIds.put(R.id.txt_ai_language, 15);
    sViewsWithIds.put(R.id.txt_choose_ai_language, 16);
    sViewsWithIds.put(R.id.txt_commit, 17);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogTurnConfirmBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DialogTurnConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, which matches onFieldChange returning false.
    // Slots are passed in parameter order, not slot order: slot 3 (dialog_title) goes first and
    // slot 1 (shadow) sixth.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (com.lihang.ShadowLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[16]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, which mapBindings used to find it, before setRootTag stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flags and schedules the first pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
        // flags.
        mDirtyFlags = 0x4L;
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
    // Returns false for any other id, so a caller setting variables by id can tell this layout
    // does not declare that one.
    if (BR.adapter == variableId) {
      setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the adapter: it sets no dirty bit and requests no rebind, so no view changes when
   * it is called.
   */
  public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
    this.mLayoutManager = LayoutManager;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expression reads the variables, so the pass has nothing to write and only clears the
      // flags.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to
    // report.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
