/*
 * Concrete binding for the equity item. It resolves the layout's views into an array, stores them
 * in fields, and copies the current EquityBean's title, description, operation text and icon into
 * four views. Changes are recorded as bits in mDirtyFlags under a lock: setData and invalidateAll
 * set bits and request a rebind, and executeBindings later takes and clears the bits and updates
 * the views. No binding here writes to the background image, which is located by id only.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemEquityActivityBindingImpl extends ItemEquityActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // iv_bg has no bound expression, so it is found by id and put in slot 5 of the six-slot array;
    // slots 0 to 4 hold the root and the four bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final AppCompatTextView mboundView4;
  /**
   * Bit 0x1 marks a new bean and 0x2 a full invalidation; the constructor replaces the initial -1
   * with 0x2 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemEquityActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemEquityActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Bound views have their tags cleared once they are stored in fields; ivBg, found by id, is
    // not touched.
    this.ivPic.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only the data variable is recognised; any other id returns false and changes nothing.
    if (BR.data == variableId) {
      setData((com.calmevik.galaxy.bean.EquityBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.calmevik.galaxy.bean.EquityBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
      // The flags are copied and zeroed inside the lock, so a setter that runs during binding sets
      // fresh bits for another pass and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataIcon = 0;
    java.lang.String dataTitle = null;
    com.calmevik.galaxy.bean.EquityBean data = mData;
    java.lang.String dataOperationText = null;
    java.lang.String dataDes = null;

    // Mask 0x3 covers both bits. After setData the flags are 0x1, 0x1 & 0x3 is non-zero, and all
    // four views are refreshed. With a null bean the icon stays 0 and the three texts stay null,
    // and these defaults are still passed to the adapters.
    if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.operationText
                    dataOperationText = data.getOperationText();
                    // read data.des
                    dataDes = data.getDes();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setImageRes(this.ivPic, dataIcon);
        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.mboundView3, dataDes);
        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.mboundView4, dataOperationText);
        com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.txtTitle, dataTitle);
    }
  }
}
