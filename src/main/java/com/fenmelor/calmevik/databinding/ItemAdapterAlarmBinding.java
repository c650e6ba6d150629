/*
 * Holds the six child views of the item_adapter_alarm data-binding layout as public final fields
 * and offers static inflate and bind factories. The class is abstract, so the objects these
 * factories return are instances of a subclass. Every overload ends in ViewDataBinding, the ones
 * without a component argument supplying DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAdapterAlarmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout alarmRl;

  @NonNull
  public final ImageView alarmSwitch;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView alarmWeek;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final LinearLayout rightDelete;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the six view
   * fields are set once afterwards and never change.
   */
  protected ItemAdapterAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout alarmRl, ImageView alarmSwitch, TextView alarmTime, TextView alarmWeek,
      LinearLayout right, LinearLayout rightDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmRl = alarmRl;
    this.alarmSwitch = alarmSwitch;
    this.alarmTime = alarmTime;
    this.alarmWeek = alarmWeek;
    this.right = right;
    this.rightDelete = rightDelete;
  }

  @NonNull
  public static ItemAdapterAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot true, root is the container the view is
    // added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Annotated @Deprecated; the layout id selects item_adapter_alarm and the type argument gives
    // the caller this binding type.
    return ViewDataBinding.<ItemAdapterAlarmBinding>inflateInternal(inflater, R.layout.item_adapter_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment using the default component, so the caller adds
    // getRoot to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is created detached and without parent layout params.
    return ViewDataBinding.<ItemAdapterAlarmBinding>inflateInternal(inflater, R.layout.item_adapter_alarm, null, false, component);
  }

  @NonNull
  public static ItemAdapterAlarmBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the returned binding to
    // this type.
    return (ItemAdapterAlarmBinding)bind(component, view, R.layout.item_adapter_alarm);
  }
}
