/*
 * Abstract data binding for the item_show_face layout, holding its ShapeableImageView and
 * FrameLayout container, with no bound variables. Instances come from the inflate and bind
 * factories. Each factory hands the layout id to ViewDataBinding and falls back to
 * DataBindingUtil's default component when none is given. Because this class is abstract, the
 * object returned is always a concrete subclass, cast back to this type.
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
import com.calmevik.galaxy.R;

public abstract class ItemShowFaceBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivShow;

  @NonNull
  public final FrameLayout layoutFace;

  /**
   * Both views are stored exactly as the concrete subclass passes them.
   */
  protected ItemShowFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivShow, FrameLayout layoutFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
    this.layoutFace = layoutFace;
  }

  @NonNull
  public static ItemShowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and either way the result is cast by
    // the generic call.
    return ViewDataBinding.<ItemShowFaceBinding>inflateInternal(inflater, R.layout.item_show_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<ItemShowFaceBinding>inflateInternal(inflater, R.layout.item_show_face, null, false, component);
  }

  public static ItemShowFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // For this cast to hold, the view must be the root of an item_show_face inflation.
    return (ItemShowFaceBinding)bind(component, view, R.layout.item_show_face);
  }
}
