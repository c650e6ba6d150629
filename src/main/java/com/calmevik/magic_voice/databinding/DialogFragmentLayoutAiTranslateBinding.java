/*
 * Declares the typed binding for the translate dialog layout: a background frame plus the binding
 * of a nested, included layout. The static inflate and bind methods all funnel into
 * ViewDataBinding with this layout's resource id, and the shorter overloads supply the default
 * binding component. The concrete subclass fills the two fields from the inflated view tree.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

public abstract class DialogFragmentLayoutAiTranslateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBg;

  /**
   * Holds the nested binding for the included layout, so its views are reached through this object
   * instead of through separate fields.
   */
  @NonNull
  public final LayoutUsageVideoShowBinding include;

  protected DialogFragmentLayoutAiTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBg, LayoutUsageVideoShowBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBg = flBg;
    this.include = include;
  }

  @NonNull
  public static DialogFragmentLayoutAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is passed on so this call behaves like the
    // deprecated four-argument form with no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLayoutAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLayoutAiTranslateBinding>inflateInternal(inflater, R.layout.dialog_fragment_layout_ai_translate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentLayoutAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLayoutAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view tree that the caller
    // must add to a container itself.
    return ViewDataBinding.<DialogFragmentLayoutAiTranslateBinding>inflateInternal(inflater, R.layout.dialog_fragment_layout_ai_translate, null, false, component);
  }

  public static DialogFragmentLayoutAiTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentLayoutAiTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds because the lookup is keyed by this layout's
    // resource id.
    return (DialogFragmentLayoutAiTranslateBinding)bind(component, view, R.layout.dialog_fragment_layout_ai_translate);
  }
}
