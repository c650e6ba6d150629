/*
 * Concrete binding for activity_login_method with a single variable, a click listener. setOnClick
 * marks flag 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock. If 0x1 or the full-invalidation flag 0x2 is set, it puts that one listener on
 * llLoginByWechat, tvLoginByOther and tvLoginOneKey.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityLoginMethodBindingImpl extends ActivityLoginMethodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the three unbound views are mapped by id, at slots 4 to 6. The bound views at slots 0
    // to 3 are found by tag, and the constructor clears those tags.
    sViewsWithIds.put(R.id.tv_login_welcome, 4);
    sViewsWithIds.put(R.id.top_guide, 5);
    sViewsWithIds.put(R.id.bottom_guide, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityLoginMethodBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityLoginMethodBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields, which is why onFieldChange has nothing to handle. bindings[1] is
    // llLoginByWechat, [2] is tvLoginOneKey and [3] is tvLoginByOther.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.llLoginByWechat.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLoginByOther.setTag(null);
    this.tvLoginOneKey.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag no variable uses, and it falls inside the 0x3 mask, so a full
        // invalidation sets the listeners again.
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
    // 38 is the id this binding accepts for onClick, and any other id is reported back as not set.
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
    // Always false, since this binding registers no observable field.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock keeps a setOnClick made during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;
    // 0x3 matches a new listener (0x1) or a full invalidation (0x2). All three views share the one
    // listener, so it must tell them apart by the view it receives.
    if ((dirtyFlags & 0x3L) != 0) {
      this.llLoginByWechat.setOnClickListener(onClick);
      this.tvLoginByOther.setOnClickListener(onClick);
      this.tvLoginOneKey.setOnClickListener(onClick);
    }
  }
  /**
   * All bits are set at first, and invalidateAll in the constructor replaces this with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClick
      flag 1 (0x2L): null
    flag mapping end*/
}
