/*
 * Declares the binding type for the dialog_set_sleep_clock layout: six child views fixed at
 * construction plus one bindable click handler. The protected constructor receives the views
 * already looked up and cast by the subclass and stores them in final fields, so they stay the
 * same for the binding's lifetime. All inflate and bind factories pass this layout's resource id
 * to ViewDataBinding, and the overloads without a component use DataBindingUtil's default.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.EasyPickerView;
import com.fenmelor.calmevik.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Data binding for R.layout.dialog_set_sleep_clock, with the views its users reach.
 */
public abstract class DialogSetSleepClockBinding extends ViewDataBinding {
  /**
   * Filled once from slot 1 of the subclass's bindings array; the binding itself sets nothing on
   * it.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * pickerView1 and pickerView2 come from slots 2 and 3, and the binding applies no values to
   * them.
   */
  @NonNull
  public final EasyPickerView pickerView1;

  @NonNull
  public final EasyPickerView pickerView2;

  /**
   * ivSwitch, tvCancel and tvRecover are the three views the subclass gives the click handler in
   * executeBindings.
   */
  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecover;

  /**
   * The subclass hands this value to three views as their click listener on the next rebind, so a
   * null value removes those listeners.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  protected DialogSetSleepClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView,
      EasyPickerView pickerView1,
      EasyPickerView pickerView2,
      ImageView ivSwitch, TextView tvCancel, TextView tvRecover) {
    // The superclass is initialised first, with the local field count the subclass passes (0), and
    // only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.ivSwitch = ivSwitch;
    this.tvCancel = tvCancel;
    this.tvRecover = tvRecover;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogSetSleepClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSetSleepClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; with attachToRoot true the
    // result is also added to root.
    return ViewDataBinding.<DialogSetSleepClockBinding>inflateInternal(inflater, R.layout.dialog_set_sleep_clock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetSleepClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSetSleepClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DialogSetSleepClockBinding>inflateInternal(inflater, R.layout.dialog_set_sleep_clock, null, false, component);
  }

  public static DialogSetSleepClockBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSetSleepClockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_set_sleep_clock.
    return (DialogSetSleepClockBinding)bind(component, view, R.layout.dialog_set_sleep_clock);
  }
}
