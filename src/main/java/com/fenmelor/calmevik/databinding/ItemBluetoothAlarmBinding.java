/*
 * Declares the data-binding holder for the item_bluetooth_alarm layout, exposing a
 * ConstraintLayout content area with time and day texts, a Switch, a LinearLayout named right and
 * an ImageButton ivDelete. The inflate and bind overloads default to DataBindingUtil's component
 * and go through ViewDataBinding with R.layout.item_bluetooth_alarm. ItemBluetoothAlarmBindingImpl
 * in this package extends this class and resolves the views passed to the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemBluetoothAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final Switch ivSwitch;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  /**
   * Fields are final, so every view must be resolved before this runs; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemBluetoothAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, ImageButton ivDelete, Switch ivSwitch, LinearLayout right,
      TextView tvDay, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivDelete = ivDelete;
    this.ivSwitch = ivSwitch;
    this.right = right;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemBluetoothAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBluetoothAlarmBinding>inflateInternal(inflater, R.layout.item_bluetooth_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBluetoothAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the view detached and without parent layout params.
    return ViewDataBinding.<ItemBluetoothAlarmBinding>inflateInternal(inflater, R.layout.item_bluetooth_alarm, null, false, component);
  }

  public static ItemBluetoothAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_bluetooth_alarm layout for the cast to this type to hold.
    return (ItemBluetoothAlarmBinding)bind(component, view, R.layout.item_bluetooth_alarm);
  }
}
