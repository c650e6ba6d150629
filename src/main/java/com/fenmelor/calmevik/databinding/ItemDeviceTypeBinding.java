/*
 * Declares the typed fields for the item_device_type layout, an image and a name, which a
 * data-binding subclass fills through the protected constructor. Inflate overloads without a
 * component use DataBindingUtil.getDefaultComponent, and every inflate overload ends in
 * inflateInternal with the same layout id. The bind overloads likewise route to the base bind and
 * cast the result.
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

public abstract class ItemDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  protected ItemDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, TextView tvName) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // two views are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding instance that the base class creates for item_device_type; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, null, false, component);
  }

  public static ItemDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_device_type; if a binding of another type came
    // back, it would throw ClassCastException.
    return (ItemDeviceTypeBinding)bind(component, view, R.layout.item_device_type);
  }
}
