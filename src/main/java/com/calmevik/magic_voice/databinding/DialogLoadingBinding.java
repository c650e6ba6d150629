/*
 * Abstract base for the loading dialog's binding. It keeps the progress text view as a final field
 * and offers static factories that inflate dialog_loading or wrap a view already inflated from it.
 * Each factory passes this layout's id to ViewDataBinding. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

/**
 * Holds the progress text of dialog_loading. It declares no bindable variables.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvProgress;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the subclass passes 0.
   */
  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProgress = tvProgress;
  }

  /**
   * With attachToRoot true, the view is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  /**
   * The view must be the root of dialog_loading for the cast to hold.
   */
  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
