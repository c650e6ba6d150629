/*
 * Concrete binding that keeps txtLanguages showing the current value of vm.languageNames.
 * Construction maps the view tree into a thirteen-slot array, hands the slots to the superclass
 * and marks everything dirty; setVm and LiveData changes set bits in mDirtyFlags and request a
 * rebind, and executeBindings later clears the flags, re-registers the LiveData observer and
 * pushes the text. The flags are read and written only inside synchronized(this), so a change
 * arriving while executeBindings runs stays set for the next pass.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class RealTimeRecordingToTextBindingImpl extends RealTimeRecordingToTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to array slots for mapBindings; slot 0 (the root FrameLayout) and slot 1
    // (txtLanguages) are not listed here and are located by their binding tags, which the
    // constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurView, 2);
    sViewsWithIds.put(R.id.constraint, 3);
    sViewsWithIds.put(R.id.ib_back, 4);
    sViewsWithIds.put(R.id.scroll_layout, 5);
    sViewsWithIds.put(R.id.et_content, 6);
    sViewsWithIds.put(R.id.waveView, 7);
    sViewsWithIds.put(R.id.shadow_option, 8);
    sViewsWithIds.put(R.id.tv_timer, 9);
    sViewsWithIds.put(R.id.ll_control, 10);
    sViewsWithIds.put(R.id.iv_recording, 11);
    sViewsWithIds.put(R.id.iv_complete, 12);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public RealTimeRecordingToTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the total slot count: root, txtLanguages and the eleven id-mapped views, slots 0
    // through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RealTimeRecordingToTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order: etContent is slot 6
    // yet the third view argument, txtLanguages is slot 1 yet the eleventh.
    super(bindingComponent, root, 1
      , (eightbitlab.com.blurview.BlurView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (com.calmevik.magic_voice.widget.AutoScrollRealTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (com.calmevik.magic_voice.widget.WaveView) bindings[7]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtLanguages.setTag(null);
    setRootTag(root);
    // Forces a first executeBindings even while vm is null, which sets the text to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the 0x4 bit; since executeBindings tests the 0x7 mask, any of
        // the three bits triggers the same full update.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.vm is accepted; any other id returns false to tell the caller the variable does not
    // belong to this layout.
    if (BR.vm == variableId) {
      setVm((com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // The bit is set before the rebind is requested; a pass that saw no bits within 0x7 would
      // skip the text update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the slot registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        return onChangeVmLanguageNames((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLanguageNames(androidx.lifecycle.MutableLiveData<java.lang.String> VmLanguageNames, int fieldId) {
    // Only BR._all counts as a change; setting bit 0x1 and returning true makes the base class
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset in one locked step, so bits set after this point trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmLanguageNamesGetValue = null;
    com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy vm = mVm;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmLanguageNames = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.languageNames
          vmLanguageNames = vm.languageNames;
        }
        // Called even when vmLanguageNames is null, which drops the observer on a previously bound
        // LiveData so an old view model stops updating this view.
        updateLiveDataRegistration(0, vmLanguageNames);


        if (vmLanguageNames != null) {
          // read vm.languageNames.getValue()
          vmLanguageNamesGetValue = vmLanguageNames.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // When vm is null, or its languageNames LiveData is null or holds no value, the text is set
      // to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguages, vmLanguageNamesGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.languageNames
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
