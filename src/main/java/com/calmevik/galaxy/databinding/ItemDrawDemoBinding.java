/*
 * Typed view holder for the item_draw_demo layout, exposing a FrameLayout container, a
 * ShapeableImageView and a ShadowLayout, with no bindable variables. An instance comes either from
 * an inflate overload, which builds a new view tree from the layout, or from bind, which wraps a
 * view already inflated from it.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.calmevik.galaxy.R;

public abstract class ItemDrawDemoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * The views arrive already located by the subclass and stay in final fields for the binding's
   * life.
   */
  protected ItemDrawDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ShapeableImageView ivPic, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivPic = ivPic;
    this.shadowLayout = shadowLayout;
  }

  /**
   * Forwards with the default binding component. attachToRoot only takes effect when root is
   * non-null, as with LayoutInflater.
   */
  @NonNull
  public static ItemDrawDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawDemoBinding>inflateInternal(inflater, R.layout.item_draw_demo, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root gets no layout parameters from a container and is returned
   * unattached.
   */
  @NonNull
  public static ItemDrawDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawDemoBinding>inflateInternal(inflater, R.layout.item_draw_demo, null, false, component);
  }

  public static ItemDrawDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must come from an item_draw_demo layout.
   */
  @Deprecated
  public static ItemDrawDemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrawDemoBinding)bind(component, view, R.layout.item_draw_demo);
  }
}
