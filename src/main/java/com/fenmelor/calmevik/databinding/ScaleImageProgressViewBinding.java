/*
 * Declares the data-binding type for scale_image_progress_view, giving typed access to a
 * CircleProgress and an ImageView. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads resolve to
 * ViewDataBinding.bind with it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from those
 * library calls.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.widget.CircleProgress;

public abstract class ScaleImageProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final ImageView ivOver;

  /**
   * Subclasses supply the two views already located under _root; the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected ScaleImageProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgress circleProgress, ImageView ivOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.ivOver = ivOver;
  }

  @NonNull
  public static ScaleImageProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScaleImageProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScaleImageProgressViewBinding>inflateInternal(inflater, R.layout.scale_image_progress_view, root, attachToRoot, component);
  }

  @NonNull
  public static ScaleImageProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScaleImageProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root receives no layout params from a container.
    return ViewDataBinding.<ScaleImageProgressViewBinding>inflateInternal(inflater, R.layout.scale_image_progress_view, null, false, component);
  }

  public static ScaleImageProgressViewBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScaleImageProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general binding type; the layout id
    // tells it which binding to create for view.
    return (ScaleImageProgressViewBinding)bind(component, view, R.layout.scale_image_progress_view);
  }
}
