/*
 * Declares typed access to the activity_draw_picture_demo_detail layout: four views and one
 * bindable click listener. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which creates the binding and fills the view fields through the protected
 * constructor. The listener is stored by the abstract setOnClick and read back by getOnClick,
 * which returns null until a listener is set.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

public abstract class ActivityDrawPictureDemoDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvPicDetail;

  /**
   * Written only through setOnClick; the concrete binding gives it to the confirm button and the
   * back image.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityDrawPictureDemoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, ImageView ivBack, ImageView ivPic,
      TextView tvPicDetail) {
    // _localFieldCount is zero for this layout because no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.tvPicDetail = tvPicDetail;
  }

  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(View.OnClickListener onClick);

  @NonNull
  public static ActivityDrawPictureDemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawPictureDemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDrawPictureDemoDetailBinding>inflateInternal(inflater, R.layout.activity_draw_picture_demo_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawPictureDemoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawPictureDemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params until it is attached.
    return ViewDataBinding.<ActivityDrawPictureDemoDetailBinding>inflateInternal(inflater, R.layout.activity_draw_picture_demo_detail, null, false, component);
  }

  public static ActivityDrawPictureDemoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawPictureDemoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_draw_picture_demo_detail, because the result is cast
    // to this binding type.
    return (ActivityDrawPictureDemoDetailBinding)bind(component, view, R.layout.activity_draw_picture_demo_detail);
  }
}
