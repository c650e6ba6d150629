/*
 * Declares the binding type for the dialog_search_earphone_nav layout, which exposes no child
 * views and holds one bindable click handler. Callers get an instance through the inflate or bind
 * factories, which all pass this layout's resource id to ViewDataBinding's inflateInternal or
 * bind. The overloads without a component argument fill in DataBindingUtil's default component. A
 * concrete subclass must supply setOnClick.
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

/**
 * Data binding for R.layout.dialog_search_earphone_nav.
 */
public abstract class DialogSearchEarphoneNavBinding extends ViewDataBinding {
  /**
   * getOnClick returns this value. The subclass's setOnClick writes it, marks dirty bit 0x1 and
   * notifies observers with id 38.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected DialogSearchEarphoneNavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogSearchEarphoneNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view; with true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSearchEarphoneNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchEarphoneNavBinding>inflateInternal(inflater, R.layout.dialog_search_earphone_nav, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchEarphoneNavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSearchEarphoneNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchEarphoneNavBinding>inflateInternal(inflater, R.layout.dialog_search_earphone_nav, null, false, component);
  }

  public static DialogSearchEarphoneNavBinding bind(@NonNull View view) {
    // Lets callers wrap an already inflated view without choosing a component themselves.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSearchEarphoneNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_search_earphone_nav.
    return (DialogSearchEarphoneNavBinding)bind(component, view, R.layout.dialog_search_earphone_nav);
  }
}
