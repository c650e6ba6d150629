/*
 * Declares typed fields for the item_double_device layout: a delete image, a downloading image, a
 * connect-switch image, and two TextViews for state and name. A subclass built by the data-binding
 * base supplies these views through the protected constructor. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent to the deprecated ones, which call
 * inflateInternal or the base bind with item_double_device.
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

public abstract class ItemDoubleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final AppCompatImageView ivDownloading;

  @NonNull
  public final ImageView switchConnect;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeviceName;

  protected ItemDoubleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, AppCompatImageView ivDownloading, ImageView switchConnect,
      TextView tvConnectState, TextView tvDeviceName) {
    // _localFieldCount is the number of observable fields the subclass watches; the five views are
    // stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivDownloading = ivDownloading;
    this.switchConnect = switchConnect;
    this.tvConnectState = tvConnectState;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemDoubleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one-argument inflate differ only in whether a parent and attach flag
    // are given; the one-argument path passes null and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleDeviceBinding>inflateInternal(inflater, R.layout.item_double_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleDeviceBinding>inflateInternal(inflater, R.layout.item_double_device, null, false, component);
  }

  public static ItemDoubleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the base returns a binding of this type for view, so view is
    // expected to come from item_double_device.
    return (ItemDoubleDeviceBinding)bind(component, view, R.layout.item_double_device);
  }
}
