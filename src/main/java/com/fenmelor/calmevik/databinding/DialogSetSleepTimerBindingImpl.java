/*
 * Concrete binding for the sleep timer layout: it resolves its views from an index array and
 * pushes the single click listener onto three of them. Dirty bits record what must be reapplied,
 * with 0x2 from invalidateAll marking a full refresh and 0x1 from setOnClick marking a listener
 * change. executeBindings drains both bits under the object's lock and rewires the views when
 * either is set. Because the constructor calls invalidateAll, the first binding pass always
 * installs the current listener, even a null one.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.EasyPickerView;

import eightbitlab.com.blurview.BlurView;

public class DialogSetSleepTimerBindingImpl extends DialogSetSleepTimerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Maps each view id to its slot in the bindings array; slots 0 to 3 have no entry here and
    // hold the four views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurView, 4);
    sViewsWithIds.put(R.id.tv_1, 5);
    sViewsWithIds.put(R.id.view_select, 6);
    sViewsWithIds.put(R.id.guide_v, 7);
    sViewsWithIds.put(R.id.pickerView1, 8);
    sViewsWithIds.put(R.id.pickerView2, 9);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
   * any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public DialogSetSleepTimerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a ten-slot array, indexes 0 to 9, which is one more than the highest index
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogSetSleepTimerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange has nothing to react to and
    // returns false.
    super(bindingComponent, root, 0
        , (BlurView) bindings[4]
        , (FrameLayout) bindings[0]
        , (Guideline) bindings[7]
        , (AppCompatImageView) bindings[1]
        , (EasyPickerView) bindings[8]
        , (EasyPickerView) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[6]
        );
    this.clContent.setTag(null);
    this.ivSwitch.setTag(null);
    this.tvCancel.setTag(null);
    this.tvRecover.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 38 is the only variable id this binding accepts; any other id leaves the state untouched and
    // makes the method return false.
    if (38 == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClick(@Nullable View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      // Setting bit 0x1 under the lock means an executeBindings running concurrently either sees
      // the bit or runs again after the requestRebind below.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a setOnClick that arrives
      // afterwards sets its bit again and triggers its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClick = mOnClick;
    // Mask 0x3 covers both bits: flags are 0x2 after construction and 0x1 or 0x3 after setOnClick,
    // so any of these attaches the same listener to all three views, and that listener must tell
    // their clicks apart by the view it receives.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivSwitch.setOnClickListener(onClick);
      this.tvCancel.setOnClickListener(onClick);
      this.tvRecover.setOnClickListener(onClick);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
