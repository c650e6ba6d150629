/*
 * Exposes the item_help layout's card container and three image views as final fields, filled once
 * by the constructor. Static factories inflate the layout or bind an already inflated copy. The
 * class holds no data variable, so whoever owns the binding sets the images and any click
 * handling. Inflation and binding both go through ViewDataBinding with R.layout.item_help, using
 * the default component unless one is passed.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemHelpBinding extends ViewDataBinding {
  /**
   * Despite its name, this field is typed as a CardView.
   */
  @NonNull
  public final CardView constraintLayoutItem;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Subclasses must pass the views in this fixed order. Swapping two ImageView arguments would
   * still compile but would point ivAddIcon, ivPic or ivRemove at the wrong view.
   */
  protected ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView constraintLayoutItem, ImageView ivAddIcon, ImageView ivPic, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutItem = constraintLayoutItem;
    this.ivAddIcon = ivAddIcon;
    this.ivPic = ivPic;
    this.ivRemove = ivRemove;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the item is built detached, as with the single-argument inflate that
    // delegates here.
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, null, false, component);
  }

  public static ItemHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_help layout for this cast to yield a usable
    // binding.
    return (ItemHelpBinding)bind(component, view, R.layout.item_help);
  }
}
