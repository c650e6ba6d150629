/*
 * Declares the data-binding holder for item_my_devices: an abstract ViewDataBinding that exposes
 * three ImageViews, an AppCompatImageView and a TextView as final fields. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_my_devices, which pick the concrete binding for that layout and binding component.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(); those taking one
 * explicitly are deprecated.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemMyDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final AppCompatImageView ivFindDevice;

  @NonNull
  public final TextView tvDeviceName;

  protected ItemMyDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, ImageView ivDevicePic, ImageView ivDeviceState,
      AppCompatImageView ivFindDevice, TextView tvDeviceName) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its listeners for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivDevicePic = ivDevicePic;
    this.ivDeviceState = ivDeviceState;
    this.ivFindDevice = ivFindDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyDevicesBinding>inflateInternal(inflater, R.layout.item_my_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view whose root layout_
    // attributes have no parent to build params from.
    return ViewDataBinding.<ItemMyDevicesBinding>inflateInternal(inflater, R.layout.item_my_devices, null, false, component);
  }

  public static ItemMyDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type; unlike the ViewBinding classes in this
    // package, no per-id lookup happens in this class.
    return (ItemMyDevicesBinding)bind(component, view, R.layout.item_my_devices);
  }
}
