/*
 * Declares typed fields for the item_connected_device layout, a delete image, a device image and a
 * device-name TextView, as an abstract ViewDataBinding. The overloads without a component
 * parameter add DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call inflateInternal or the library bind with the item_connected_device layout ID and cast
 * the result. The instance that comes back is a concrete subclass, since this class cannot be
 * instantiated, and the constructor just stores the views it receives.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemConnectedDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Subclasses pass the views in this order. ivDelete and ivDeviceImage share a type, so a swap
   * would compile unnoticed.
   */
  protected ItemConnectedDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivDeviceImage, TextView tvDeviceName) {
    // _localFieldCount is forwarded so ViewDataBinding knows how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivDeviceImage = ivDeviceImage;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps callers away from the Object-typed component argument by supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID lets the library pick the binding to build, and the type argument gives the
    // return type.
    return ViewDataBinding.<ItemConnectedDeviceBinding>inflateInternal(inflater, R.layout.item_connected_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * if bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false, so the returned binding's root is detached.
    return ViewDataBinding.<ItemConnectedDeviceBinding>inflateInternal(inflater, R.layout.item_connected_device, null, false, component);
  }

  @NonNull
  public static ItemConnectedDeviceBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID decides which binding is created for the view; the cast assumes that view was
    // inflated from item_connected_device.
    return (ItemConnectedDeviceBinding)bind(component, view, R.layout.item_connected_device);
  }
}
