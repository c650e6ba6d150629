/*
 * Declares the test screen's binding: five views fixed at construction and one OnClickEvent
 * variable whose setter a subclass provides. Each inflate and bind entry point uses
 * DataBindingUtil's default component unless one is passed. Each ends in ViewDataBinding's
 * inflateInternal or bind with the activity_test layout, which return the binding for that layout
 * cast to this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.activity_test, with the views its users reach.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAlipay;

  @NonNull
  public final AppCompatButton btnClearInput;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The five views are
   * stored exactly as the subclass passes them, in this order.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAlipay,
      AppCompatButton btnClearInput,
      AppCompatEditText etInput,
      AppCompatImageView ivBack,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlipay = btnAlipay;
    this.btnClearInput = btnClearInput;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.txtTitle = txtTitle;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    // Returns null until setOnClick has stored a value.
    return mOnClick;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_test and binds the result; component may be null.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_test layout, since bind picks the binding by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
