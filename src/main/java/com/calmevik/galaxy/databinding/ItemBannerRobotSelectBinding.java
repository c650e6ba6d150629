/*
 * Declares the typed view fields for the item_banner_robot_select layout, a RoundedImageView and a
 * RoundedTextureView, and the static entry points that create or find a binding for it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the shorter
 * ones supply DataBindingUtil.getDefaultComponent() as the component. bind does the same through
 * ViewDataBinding.bind for a view already inflated from the layout. The concrete subclass fills
 * the two fields from its mapped views.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * One voice in the picker banner: its picture and the video surface over it.
 */
public abstract class ItemBannerRobotSelectBinding extends ViewDataBinding {
  @NonNull
  public final com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView ivPic;

  @NonNull
  public final com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView roundedTextureView;

  /**
   * The views arrive already found and cast, so each field is set once here and does not change
   * after construction.
   */
  protected ItemBannerRobotSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView ivPic,
      com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView roundedTextureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.roundedTextureView = roundedTextureView;
  }

  @NonNull
  public static ItemBannerRobotSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerRobotSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerRobotSelectBinding>inflateInternal(inflater, R.layout.item_banner_robot_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerRobotSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerRobotSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemBannerRobotSelectBinding>inflateInternal(inflater, R.layout.item_banner_robot_select, null, false, component);
  }

  public static ItemBannerRobotSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerRobotSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerRobotSelectBinding)bind(component, view, R.layout.item_banner_robot_select);
  }
}
