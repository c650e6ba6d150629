/*
 * Declares the typed base binding for R.layout.dialog_recovery_sleep. It exposes the layout's
 * BlurView and holds an OnClickEvent variable that subclasses must accept through setOnClick. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps an
 * existing root view. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Data binding for R.layout.dialog_recovery_sleep, with the views its users reach.
 */
public abstract class DialogRecoverySleepBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @Bindable
  protected OnClickEvent mOnClick;

  protected DialogRecoverySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
  }

  /**
   * A subclass must store the handler in mOnClick and schedule a rebind, as
   * DialogRecoverySleepBindingImpl does.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    // Returns null until setOnClick has been called, and afterwards whatever was last set,
    // including null.
    return mOnClick;
  }

  @NonNull
  public static DialogRecoverySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRecoverySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The returned binding covers
    // dialog_recovery_sleep either way.
    return ViewDataBinding.<DialogRecoverySleepBinding>inflateInternal(inflater, R.layout.dialog_recovery_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecoverySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRecoverySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must place the root view itself.
    return ViewDataBinding.<DialogRecoverySleepBinding>inflateInternal(inflater, R.layout.dialog_recovery_sleep, null, false, component);
  }

  public static DialogRecoverySleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRecoverySleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type. The view should be the root of a
    // dialog_recovery_sleep layout.
    return (DialogRecoverySleepBinding)bind(component, view, R.layout.dialog_recovery_sleep);
  }
}
