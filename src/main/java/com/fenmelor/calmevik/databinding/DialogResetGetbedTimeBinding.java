/*
 * Declares the typed base binding for R.layout.dialog_reset_getbed_time. It exposes two
 * EasyPickerView pickers and the TextView tv2, and holds an OnClickEvent variable set through the
 * abstract setOnClick. The inflate overloads create the layout with
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated root. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.EasyPickerView;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.dialog_reset_getbed_time, with the views its users reach.
 */
public abstract class DialogResetGetbedTimeBinding extends ViewDataBinding {
  @NonNull
  public final EasyPickerView pickerView1;

  @NonNull
  public final EasyPickerView pickerView2;

  @NonNull
  public final TextView tv2;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * The three views arrive in the order the subclass reads them from its slot array: pickerView1,
   * pickerView2, then tv2.
   */
  protected DialogResetGetbedTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyPickerView pickerView1,
      EasyPickerView pickerView2,
      TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.tv2 = tv2;
  }

  /**
   * The subclass stores the value in mOnClick, raises a dirty bit and calls notifyPropertyChanged
   * with id 38.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    // Holds null until setOnClick is called. A later call replaces the earlier value.
    return mOnClick;
  }

  @NonNull
  public static DialogResetGetbedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogResetGetbedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view joins root depends on attachToRoot. The returned binding always
    // targets dialog_reset_getbed_time.
    return ViewDataBinding.<DialogResetGetbedTimeBinding>inflateInternal(inflater, R.layout.dialog_reset_getbed_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResetGetbedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogResetGetbedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the root view where it is needed.
    return ViewDataBinding.<DialogResetGetbedTimeBinding>inflateInternal(inflater, R.layout.dialog_reset_getbed_time, null, false, component);
  }

  public static DialogResetGetbedTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogResetGetbedTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding is cast to this type. The view should be the root of a
    // dialog_reset_getbed_time layout.
    return (DialogResetGetbedTimeBinding)bind(component, view, R.layout.dialog_reset_getbed_time);
  }
}
