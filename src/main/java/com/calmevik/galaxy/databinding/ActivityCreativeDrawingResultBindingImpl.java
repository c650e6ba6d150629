/*
 * Applies data to the creative drawing result screen. It maps the inflated views into an array,
 * records which inputs changed in a bit mask, and writes only the affected views in
 * executeBindings. Each setter ORs in its own bit and requests a rebind, while value changes of
 * the view model's isGenerating LiveData arrive through onFieldChange and set another bit.
 * executeBindings snapshots and clears the mask under the lock, recomputes the values whose inputs
 * changed, then sets click listeners, visibility and alpha. Bit 0x10 marks full invalidation and
 * is part of every mask tested, so the first pass after construction writes every bound view.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel;

public class ActivityCreativeDrawingResultBindingImpl extends ActivityCreativeDrawingResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Sends views that have an id but no binding expression to slots 11 to 17 of the bindings array;
   * slots 0 to 10 hold the root and the views with expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_toolbar, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.tv_add_device_desc, 13);
    sViewsWithIds.put(R.id.iv_original, 14);
    sViewsWithIds.put(R.id.cl_keyword, 15);
    sViewsWithIds.put(R.id.tv_keyword, 16);
    sViewsWithIds.put(R.id.layout_regenerate, 17);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * Not exposed as a public field; its visibility follows isText2Img.
   */
  @NonNull
  private final AppCompatTextView mboundView5;

  /**
   * Bits: 0x1 isGenerating value, 0x2 vm, 0x4 onClick, 0x8 isText2Img, 0x10 full invalidation. It
   * starts at -1, but invalidateAll in the constructor replaces that with 0x10. Every read and
   * write is guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ActivityCreativeDrawingResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 18 slots cover the root, ten views with binding expressions and the seven views looked
    // up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityCreativeDrawingResultBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1, because the only observed field is vm.isGenerating at index 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the tags that mapBindings read to locate the views with binding expressions.
    this.btnEditAgain.setTag(null);
    this.btnRegenerate.setTag(null);
    this.flEditAgain.setTag(null);
    this.flRegenerate.setTag(null);
    this.ivBack.setTag(null);
    this.ivDelete.setTag(null);
    this.ivGenerate.setTag(null);
    this.ivLoading.setTag(null);
    this.llRandow.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    // Links the root view to this binding so that a later lookup on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 0x10 alone is enough because every mask in executeBindings
      // includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including 0x10 after invalidateAll, means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.isText2Img == variableId) {
      setIsText2Img((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable CreativeDrawViewModel Vm) {
    // The LiveData of a previous model stays observed until executeBindings re-registers slot 0
    // from this one.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  public void setIsText2Img(@Nullable Boolean IsText2Img) {
    // A null is stored as is and only turned into false when bound.
    this.mIsText2Img = IsText2Img;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isText2Img);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; for any other id it returns false, which tells the base class
    // that no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsGenerating((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsGenerating(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsGenerating, int fieldId) {
    // The LiveData listener reports a value change with BR._all, so 0x1 is marked and true is
    // returned to schedule a rebind.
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
      // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh bit
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsGenerating = null;
    com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel vm = mVm;
    android.view.View.OnClickListener onClick = mOnClick;
    java.lang.Boolean isText2Img = mIsText2Img;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsText2Img = false;
    int isGeneratingViewVISIBLEViewGONE = 0;
    int isGeneratingViewINVISIBLEViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsGenerating = false;
    int androidxDatabindingViewDataBindingSafeUnboxIsText2ImgViewVISIBLEViewINVISIBLE = 0;
    float isGeneratingFloat = 0;

    // 0x13 = 0x1 | 0x2 | 0x10, so this runs when the LiveData value, the view model or everything
    // changed.
    if ((dirtyFlags & 0x13L) != 0) {

      if (vm != null) {
        // read vm.isGenerating
        vmIsGenerating = vm.getIsGenerating();
      }
      // Observes the current model's LiveData at slot 0; with a null vm this passes null, which
      // drops any earlier observer.
      updateLiveDataRegistration(0, vmIsGenerating);

      // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isGenerating.getValue())
      androidxDatabindingViewDataBindingSafeUnboxVmIsGenerating = androidx.databinding.ViewDataBinding.safeUnbox(vmIsGenerating != null ? vmIsGenerating.getValue() : null);
      if ((dirtyFlags & 0x13L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxVmIsGenerating) {
            dirtyFlags |= 0x1040L;
        }
        else {
            dirtyFlags |= 0x820L;
        }
      }
      if ((dirtyFlags & 0x13L) != 0) {
        if (!androidxDatabindingViewDataBindingSafeUnboxVmIsGenerating) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }

      // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isGenerating.getValue()) ? View.VISIBLE : View.GONE
      isGeneratingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsGenerating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isGenerating.getValue()) ? View.VISIBLE : View.INVISIBLE
      isGeneratingViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsGenerating) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
      // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isGenerating.getValue()) ? 0.5f : 1f
      isGeneratingFloat = ((androidxDatabindingViewDataBindingSafeUnboxVmIsGenerating) ? (0.5f) : (1f));
    }
    // 0x18 = 0x8 | 0x10; a null isText2Img unboxes to false and gives INVISIBLE.
    if ((dirtyFlags & 0x18L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isText2Img)
        androidxDatabindingViewDataBindingSafeUnboxIsText2Img = androidx.databinding.ViewDataBinding.safeUnbox(isText2Img);
        if((dirtyFlags & 0x18L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxIsText2Img) {
                  dirtyFlags |= 0x400L;
              }
              else {
                  dirtyFlags |= 0x200L;
              }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isText2Img) ? View.VISIBLE : View.INVISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsText2ImgViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsText2Img) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }

    // 0x14 = 0x4 | 0x10; the same listener goes to all six clickable views, and a null listener
    // removes theirs.
    if ((dirtyFlags & 0x14L) != 0) {

      this.btnEditAgain.setOnClickListener(onClick);
      this.btnRegenerate.setOnClickListener(onClick);
      this.ivBack.setOnClickListener(onClick);
      this.ivDelete.setOnClickListener(onClick);
      this.ivGenerate.setOnClickListener(onClick);
      this.llRandow.setOnClickListener(onClick);
    }
    // Example: isGenerating true gives alpha 0.5 on both frames, ivGenerate INVISIBLE and
    // ivLoading VISIBLE; false, a null value or a null vm gives alpha 1, ivGenerate VISIBLE and
    // ivLoading GONE.
    if ((dirtyFlags & 0x13L) != 0) {

      // View.setAlpha exists only from API 11, so the alpha step is skipped on older builds.
      if (getBuildSdkInt() >= 11) {

        this.flEditAgain.setAlpha(isGeneratingFloat);
        this.flRegenerate.setAlpha(isGeneratingFloat);
      }
      this.ivGenerate.setVisibility(isGeneratingViewINVISIBLEViewVISIBLE);
      this.ivLoading.setVisibility(isGeneratingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // VISIBLE when isText2Img is true, otherwise INVISIBLE, so the view keeps its space either
      // way.
      this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsText2ImgViewVISIBLEViewINVISIBLE);
    }
  }
}
