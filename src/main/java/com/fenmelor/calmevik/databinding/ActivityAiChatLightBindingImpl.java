/*
 * Implements the light chat binding. It locates the layout's views once and tracks changed inputs
 * as bits in mDirtyFlags. When executeBindings runs, it copies vm.loadingText into tvState and
 * installs the click handler on five views. Setters and observable changes only set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock, then updates only
 * the views whose mask matches. Bit 0x8 stands for a full invalidation and is part of both update
 * masks, so every view is refreshed after construction.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiChatLightBindingImpl extends ActivityAiChatLightBinding {

  /**
   * There are no included layouts, so null is passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 6 to 10 of the bindings array. Slots 0 to 5 hold the root and the
    // five views whose tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_video, 6);
    sViewsWithIds.put(R.id.rounded_texture_view, 7);
    sViewsWithIds.put(R.id.iv_pic, 8);
    sViewsWithIds.put(R.id.iv_speak, 9);
    sViewsWithIds.put(R.id.wave_view, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAiChatLightBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the size of the bindings array, covering slots 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAiChatLightBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves one observed-field slot, used for vm.loadingText as slot 0 in updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.calmevik.galaxy.ui.aichat.ListenWaveView) bindings[10]
        );
    // Clears the tags on the views found by mapping, now that they are held in fields.
    this.ivClose.setTag(null);
    this.ivRecord.setTag(null);
    this.ivRecordState.setTag(null);
    this.ivRobotSetting.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvState.setTag(null);
    // setRootTag stores this binding on the root so it can be found from that view later;
    // invalidateAll then schedules the first full update.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x8 rather than OR-ing it, replacing the initial all-ones value. 0x8 lies inside
        // both masks 0xb and 0xc, so the next pass rebinds every view.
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
    if (63 == variableId) {
      setVm((com.calmevik.galaxy.ui.aichat.AIChatViewModel) variable);
    }
    else if (38 == variableId) {
      setOnClick((com.calmevik.common.base.OnClickEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.calmevik.galaxy.ui.aichat.AIChatViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Bit 0x2 alone matches mask 0xb (0x1|0x2|0x8) but not 0xc (0x4|0x8), so a new vm re-reads
        // loadingText without touching the click listeners.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
        // Example: after only this call dirtyFlags is 0x4. 0x4 & 0xc is nonzero and 0x4 & 0xb is
        // zero, so only the five listeners are reset.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmLoadingText(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeVmLoadingText(androidx.databinding.ObservableField<java.lang.String> VmLoadingText, int fieldId) {
    // Only fieldId 0 marks the text dirty; any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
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
    // Takes the flags and clears them under the lock, so a setter running meanwhile sets fresh
    // bits for the next pass instead of losing them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.calmevik.galaxy.ui.aichat.AIChatViewModel vm = mVm;
    java.lang.String vmLoadingTextGet = null;
    java.lang.String vmLoadingText = null;
    com.calmevik.common.base.OnClickEvent onClick = mOnClick;
    androidx.databinding.ObservableField<java.lang.String> vmLoadingText1 = null;

    if ((dirtyFlags & 0xbL) != 0) {

            if (vm != null) {
                // read vm.loadingText
                vmLoadingText1 = vm.loadingText;
            }
            // Called even when vm or loadingText is null, which replaces the observer on any
            // previous field, so an old view model stops triggering updates.
            updateRegistration(0, vmLoadingText1);

            if (vmLoadingText1 != null) {
                // read vm.loadingText.get()
                vmLoadingTextGet = vmLoadingText1.get();
            }
            vmLoadingText = vmLoadingTextGet;
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // A null onClick is passed through as well, so setOnClickListener(null) removes the
        // listeners.
        this.ivClose.setOnClickListener(onClick);
        this.ivRecord.setOnClickListener(onClick);
        this.ivRecordState.setOnClickListener(onClick);
        this.ivRobotSetting.setOnClickListener(onClick);
        this.tvState.setOnClickListener(onClick);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // vmLoadingText stays null when vm or its field is null, and that null is what reaches
        // setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, vmLoadingText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.loadingText
      flag 1 (0x2L): vm
      flag 2 (0x4L): onClick
      flag 3 (0x8L): null
    flag mapping end*/
}
