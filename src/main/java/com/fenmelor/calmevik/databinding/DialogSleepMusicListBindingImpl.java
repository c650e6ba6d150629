/*
 * Implements the sleep music list binding. It resolves nine views, tracks pending work in a
 * bitmask, and copies the onClick listener to iv1, tv2 and tvClose when bindings run. setOnClick
 * and invalidateAll set dirty bits and request a rebind; executeBindings then clears the mask and
 * applies the listener.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class DialogSleepMusicListBindingImpl extends DialogSleepMusicListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 hold the views found by
    // their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurView, 4);
    sViewsWithIds.put(R.id.tv_1, 5);
    sViewsWithIds.put(R.id.tv_size, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }

  /**
   * Bit 0x1 marks a new listener and 0x2 a full invalidation. The initial -1 has every bit set
   * until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogSleepMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, one slot for each view from 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogSleepMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (eightbitlab.com.blurview.BlurView) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.clContent.setTag(null);
    this.iv1.setTag(null);
    this.tv2.setTag(null);
    this.tvClose.setTag(null);
    setRootTag(root);
    // Leaves 0x2 pending, so the first executeBindings applies the current listener even when it
    // is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any earlier 0x1 bit. Nothing is lost, because the 0x3 mask
        // tests 0x2 as well.
        mDirtyFlags = 0x2L;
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
    // Only id 38 is accepted, the same id setOnClick passes to notifyPropertyChanged. Any other id
    // returns false and changes nothing.
    if (38 == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the mask under the lock, so flags set during binding survive for the next
      // pass. Example: after construction the mask is 0x2 and setOnClick makes it 0x3. This pass
      // reads 0x3 and resets the mask to 0, and since 0x3 & 0x3 is nonzero the three listeners are
      // set.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;
    if ((dirtyFlags & 0x3L) != 0) {
      this.iv1.setOnClickListener(onClick);
      this.tv2.setOnClickListener(onClick);
      this.tvClose.setOnClickListener(onClick);
    }
  }
}
