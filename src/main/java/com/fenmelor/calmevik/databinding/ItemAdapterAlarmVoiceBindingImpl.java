/*
 * Builds the alarm voice row binding by walking the inflated tree once, collecting the views that
 * have ids, and handing them to the parent class's fields. A single dirty-flag word records
 * whether a rebind is owed. This layout has no variables or observed fields, so a rebind only
 * clears that word.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemAdapterAlarmVoiceBindingImpl extends ItemAdapterAlarmVoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // voice_tv goes to 1, voice_selected to 2 and voice_view to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.voice_tv, 1);
    sViewsWithIds.put(R.id.voice_selected, 2);
    sViewsWithIds.put(R.id.voice_view, 3);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemAdapterAlarmVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAdapterAlarmVoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot numbers above, not the order of the arguments: voiceSelected comes
    // from slot 2 and voiceTv from slot 1. If the map is renumbered, these indexes must change
    // with it.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[0]
      , (ImageView) bindings[2]
      , (TextView) bindings[1]
      , (View) bindings[3]
      );
    // Clears the tag that marked the root during mapping, and then setRootTag links the root to
    // this binding.
    this.voiceRl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock guards the flag word, which this method and executeBindings both write.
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
    // Clearing the word is the whole rebind, and afterwards hasPendingBindings returns false until
    // the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
