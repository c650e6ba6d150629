/*
 * Declares the key-function-setting binding: seven views from the layout plus one bindable click
 * handler whose setter a subclass supplies. Each inflate and bind overload without a component
 * passes the library's default component. Every overload ends in inflateInternal or
 * ViewDataBinding.bind, which build the concrete binding for this layout id. getOnClick reads the
 * field that the subclass setter writes.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.activity_key_function_setting, with the views its users reach.
 */
public abstract class ActivityKeyFunctionSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final Button btnLeftEarphone;

  @NonNull
  public final Button btnRightEarphone;

  @NonNull
  public final TextView tvDoubleText;

  @NonNull
  public final TextView tvTripleText;

  @NonNull
  public final TextView tvKeyFunction1;

  @NonNull
  public final TextView tvKeyFunction2;

  /**
   * Holds the handler last passed to setOnClick; null until one is set.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ActivityKeyFunctionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevicePic,
      Button btnLeftEarphone,
      Button btnRightEarphone,
      TextView tvDoubleText,
      TextView tvTripleText,
      TextView tvKeyFunction1,
      TextView tvKeyFunction2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevicePic = ivDevicePic;
    this.btnLeftEarphone = btnLeftEarphone;
    this.btnRightEarphone = btnRightEarphone;
    this.tvDoubleText = tvDoubleText;
    this.tvTripleText = tvTripleText;
    this.tvKeyFunction1 = tvKeyFunction1;
    this.tvKeyFunction2 = tvKeyFunction2;
  }

  /**
   * A subclass stores the handler here and requests a rebind so that it reaches the views.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityKeyFunctionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so callers that give none all share it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKeyFunctionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal builds, and the result is returned as
    // this type.
    return ViewDataBinding.<ActivityKeyFunctionSettingBinding>inflateInternal(inflater, R.layout.activity_key_function_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeyFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKeyFunctionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityKeyFunctionSettingBinding>inflateInternal(inflater, R.layout.activity_key_function_setting, null, false, component);
  }

  public static ActivityKeyFunctionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityKeyFunctionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new tree.
    return (ActivityKeyFunctionSettingBinding)bind(component, view, R.layout.activity_key_function_setting);
  }
}
