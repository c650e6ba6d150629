/*
 * Declares typed access to the views and variables of the activity_creative_drawing_result layout.
 * The static inflate and bind methods pass the layout resource to ViewDataBinding, which creates
 * the binding instance and fills the sixteen final view fields through the protected constructor.
 * Three bindable variables (a view model, a click listener and a Boolean flag) live in protected
 * fields that the getters return, null until set. The abstract setters let the concrete binding
 * store a value and schedule the views to be rebound, so callers set the variables after
 * inflating.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel;

public abstract class ActivityCreativeDrawingResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEditAgain;

  @NonNull
  public final AppCompatButton btnRegenerate;

  @NonNull
  public final ConstraintLayout clKeyword;

  /**
   * Drawn at half opacity while the view model reports generation in progress, together with
   * flRegenerate, and at full opacity otherwise.
   */
  @NonNull
  public final FrameLayout flEditAgain;

  @NonNull
  public final FrameLayout flRegenerate;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Set to INVISIBLE while generating, so it keeps its space in the layout, and VISIBLE otherwise;
   * it also receives the shared click listener.
   */
  @NonNull
  public final ShapeableImageView ivGenerate;

  /**
   * Loading animation that is VISIBLE only while generating and GONE otherwise.
   */
  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final ShapeableImageView ivOriginal;

  @NonNull
  public final LinearLayoutCompat layoutRegenerate;

  /**
   * One of six views that all receive the same onClick listener, so a listener serving them must
   * branch on the clicked view.
   */
  @NonNull
  public final LinearLayoutCompat llRandow;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final AppCompatTextView tvKeyword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Its isGenerating LiveData drives the loading animation, the result image and the dimming of
   * the two button frames.
   */
  @Bindable
  protected CreativeDrawViewModel mVm;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Nullable; a null value is unboxed to false at bind time, which makes a text view with no
   * public field INVISIBLE.
   */
  @Bindable
  protected Boolean mIsText2Img;

  protected ActivityCreativeDrawingResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnEditAgain, AppCompatButton btnRegenerate,
      ConstraintLayout clKeyword, FrameLayout flEditAgain, FrameLayout flRegenerate,
      FrameLayout flToolbar, AppCompatImageView ivBack, AppCompatImageView ivDelete,
      ShapeableImageView ivGenerate, LottieAnimationView ivLoading, ShapeableImageView ivOriginal,
      LinearLayoutCompat layoutRegenerate, LinearLayoutCompat llRandow, TextView tvAddDeviceDesc,
      AppCompatTextView tvKeyword, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the concrete binding watches; the view
    // arguments are taken from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditAgain = btnEditAgain;
    this.btnRegenerate = btnRegenerate;
    this.clKeyword = clKeyword;
    this.flEditAgain = flEditAgain;
    this.flRegenerate = flRegenerate;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivGenerate = ivGenerate;
    this.ivLoading = ivLoading;
    this.ivOriginal = ivOriginal;
    this.layoutRegenerate = layoutRegenerate;
    this.llRandow = llRandow;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.tvKeyword = tvKeyword;
    this.tvTitle = tvTitle;
  }

  public CreativeDrawViewModel getVm() {
    return mVm;
  }

  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public Boolean getIsText2Img() {
    return mIsText2Img;
  }

  public abstract void setVm(CreativeDrawViewModel vm);

  public abstract void setOnClick(View.OnClickListener onClick);

  public abstract void setIsText2Img(Boolean isText2Img);

  @NonNull
  public static ActivityCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view, and the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityCreativeDrawingResultBinding>inflateInternal(inflater, R.layout.activity_creative_drawing_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // attached somewhere.
    return ViewDataBinding.<ActivityCreativeDrawingResultBinding>inflateInternal(inflater, R.layout.activity_creative_drawing_result, null, false, component);
  }

  public static ActivityCreativeDrawingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreativeDrawingResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_creative_drawing_result, because the result is cast to
    // this binding type.
    return (ActivityCreativeDrawingResultBinding)bind(component, view, R.layout.activity_creative_drawing_result);
  }
}
