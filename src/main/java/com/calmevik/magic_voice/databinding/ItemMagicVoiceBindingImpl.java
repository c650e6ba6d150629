/*
 * Concrete binding for item_magic_voice that copies a HomeOptionBean's icon, title and description
 * into the item's views. mapBindings fills four slots from the layout's binding tags: slot 0 is
 * the root, 1 the icon, 2 the title text and 3 the description. setData stores the bean, sets its
 * dirty bit and requests a rebind. executeBindings then reads and clears the flags under the lock
 * and, when the data bit or the full-refresh bit is set, pushes the three values to the views.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.bean.HomeOptionBean;

public class ItemMagicVoiceBindingImpl extends ItemMagicVoiceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is found by id here; mapBindings locates all four by their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  public ItemMagicVoiceBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMagicVoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The title view in slot 2 has no public field and is kept privately as mboundView2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Each bound view's tag is cleared once mapBindings has used it to find the view.
    this.ivIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.txtDes.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh flag in the mapping below, so the first executeBindings treats
        // the data as changed.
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
    if (BR.data == variableId) {
      setData((com.calmevik.magic_voice.bean.HomeOptionBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.calmevik.magic_voice.bean.HomeOptionBean Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps any full refresh that is already pending.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners on this binding that data changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setData that runs during the pass sets
      // a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    // Read once into a local so the whole pass uses one bean even if setData runs meanwhile.
    com.calmevik.magic_voice.bean.HomeOptionBean data = mData;
    java.lang.String dataDes = null;
    // When data is null these defaults stay: null texts and icon 0, and they are still pushed to
    // the views below.
    int dataIcon = 0;

    // 0x3 covers the data bit 0x1 and the full-refresh bit 0x2. For example, after invalidateAll
    // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are set.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.des
                    dataDes = data.getDes();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setImageRes(this.ivIcon, dataIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDes, dataDes);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observables are tracked, so there is never a change to
    // report.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
