/*
 * Concrete binding for fragment_device_setting_v2 that maps the inflated view tree into its parent
 * class's typed fields and runs an empty rebind cycle. A static table gives each view id a slot in
 * the array that mapBindings fills, with slot 0 as the root LinearLayout. The private constructor
 * casts each slot into the parent constructor's argument order. A dirty-flag word, guarded by
 * synchronizing on the instance, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it, with no variables or observed fields to update in between.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentDeviceSettingV2BindingImpl extends FragmentDeviceSettingV2Binding {

  /**
   * No included layouts, so mapBindings has no include tags to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers are indexes into the bindings array. For example, R.id.iv_layout_7_info maps to
    // 15, so bindings[15] becomes ivLayout7Info, the third view argument passed to super.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.ll_title_right, 4);
    sViewsWithIds.put(R.id.iv_title_right_1, 5);
    sViewsWithIds.put(R.id.iv_title_right_2, 6);
    sViewsWithIds.put(R.id.ll_layout_1, 7);
    sViewsWithIds.put(R.id.view_red, 8);
    sViewsWithIds.put(R.id.ll_layout_2, 9);
    sViewsWithIds.put(R.id.ll_layout_3, 10);
    sViewsWithIds.put(R.id.ll_layout_4, 11);
    sViewsWithIds.put(R.id.ll_layout_5, 12);
    sViewsWithIds.put(R.id.ll_layout_6, 13);
    sViewsWithIds.put(R.id.ll_layout_7, 14);
    sViewsWithIds.put(R.id.iv_layout_7_info, 15);
    sViewsWithIds.put(R.id.ll_delete_device, 16);
    sViewsWithIds.put(R.id.ll_remove_device, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDeviceSettingV2BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the array length: slot 0 for the root plus the 17 ids registered above, so the highest
    // slot, 17, stays in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentDeviceSettingV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means this binding observes no data fields, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried when it was inflated, and setRootTag then records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one dirty bit set, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the field's initial all-ones value collapses to 0x1 at
        // construction.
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
      // There is nothing to apply, so a pass only clears the flags and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
