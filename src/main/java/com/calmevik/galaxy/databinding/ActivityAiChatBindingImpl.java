/*
 * Keeps the AI chat views in step with an AIChatViewModel and an OnClickEvent. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind, and changes inside vm.loadingText
 * arrive through onFieldChange with their own bit. executeBindings then reads and clears the flags
 * under the lock. It rewrites the click listeners or the status text only for the groups whose
 * bits are set. The bits are 0x1 for loadingText, 0x2 for vm, 0x4 for onClick and 0x8 for a full
 * refresh.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityAiChatBindingImpl extends ActivityAiChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots in the bindings array that mapBindings fills. Slots 0 to 5 are not
   * listed here, and those are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.speak_view, 6);
    sViewsWithIds.put(R.id.iv_connecting, 7);
    sViewsWithIds.put(R.id.iv_listening, 8);
    sViewsWithIds.put(R.id.iv_thinking, 9);
    sViewsWithIds.put(R.id.iv_pause, 10);
    sViewsWithIds.put(R.id.iv_speak, 11);
    sViewsWithIds.put(R.id.wave_view, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // outstanding changes, do not modify directly
  private long mDirtyFlags = -1L;

  public ActivityAiChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array: one slot per mapped view, from index 0 (the root) to
    // 12 (wave_view).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAiChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot. It is used for vm.loadingText as slot 0 in both
    // onFieldChange and updateRegistration.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (com.calmevik.galaxy.ui.aichat.SqueezeCircleView) bindings[7]
        , (com.calmevik.galaxy.ui.aichat.ListenView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.calmevik.galaxy.ui.aichat.SpeakWaveView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.calmevik.galaxy.ui.aichat.ListenWaveView) bindings[12]
        );
    this.ivClose.setTag(null);
    this.ivRecord.setTag(null);
    this.ivRecordState.setTag(null);
    this.ivRobotSetting.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvState.setTag(null);
    // Stores this binding on the root view, so a later bind call on the same view can find it.
    setRootTag(root);
    // Starting with every bit pending makes the first executeBindings write all the views before
    // any setter has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits. 0x8 lies inside both masks used in
        // executeBindings (0xb and 0xc), so every group rebinds.
        mDirtyFlags = 0x8L;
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
    if (BR.vm == variableId) {
      setVm((com.calmevik.galaxy.ui.aichat.AIChatViewModel) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((com.calmevik.common.base.OnClickEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.calmevik.galaxy.ui.aichat.AIChatViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    // The rebind is requested after the property notification, so the view update is only
    // scheduled, not run inside this setter.
    super.requestRebind();
  }
  public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so any other slot falls through and returns
        // false.
        return onChangeVmLoadingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLoadingText(androidx.databinding.ObservableField<java.lang.String> VmLoadingText, int fieldId) {
    // Only a BR._all notification marks the text dirty. A notification that carries a specific
    // field ID is ignored and returns false.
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
      // Copying and zeroing the flags in one locked step matters for setters that run during the
      // pass. Their bits are kept for a later pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmLoadingTextGet = null;
    com.calmevik.galaxy.ui.aichat.AIChatViewModel vm = mVm;
    androidx.databinding.ObservableField<java.lang.String> vmLoadingText = null;
    com.calmevik.common.base.OnClickEvent onClick = mOnClick;

    // 0xb covers loadingText (0x1), vm (0x2) and full refresh (0x8). For example, after setOnClick
    // alone the flags are 0x4, and this block is skipped.
    if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.loadingText
                    vmLoadingText = vm.loadingText;
                }
                // Registration also runs when vmLoadingText is null, which drops the listener on a
                // previous view model's field. A replaced vm therefore stops triggering updates.
                updateRegistration(0, vmLoadingText);


                if (vmLoadingText != null) {
                    // read vm.loadingText.get()
                    vmLoadingTextGet = vmLoadingText.get();
                }
    }
    // 0xc covers onClick (0x4) and full refresh (0x8). A null onClick removes the listeners from
    // all five views.
    if ((dirtyFlags & 0xcL) != 0) {

        this.ivClose.setOnClickListener(onClick);
        this.ivRecord.setOnClickListener(onClick);
        this.ivRecordState.setOnClickListener(onClick);
        this.ivRobotSetting.setOnClickListener(onClick);
        this.tvState.setOnClickListener(onClick);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // When vm or its loadingText is null, vmLoadingTextGet stays null, and the status text is
        // set from that null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, vmLoadingTextGet);
    }
  }
}
