/*
 * Declares the data-binding class for the item_skill_details_inner layout, exposing its two
 * TextViews as final fields. The layout declares no bindable variables, so the class only holds
 * views. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload ends in the inherited bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemSkillDetailsInnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTry;

  /**
   * Views are set once here by the implementing subclass. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemSkillDetailsInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView tvTry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.tvTry = tvTry;
  }

  @NonNull
  public static ItemSkillDetailsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; attachToRoot is handed on to the inflation, so with true the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillDetailsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding object, typed by
    // the generic argument.
    return ViewDataBinding.<ItemSkillDetailsInnerBinding>inflateInternal(inflater, R.layout.item_skill_details_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkillDetailsInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, routed through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillDetailsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached and without
    // container layout params.
    return ViewDataBinding.<ItemSkillDetailsInnerBinding>inflateInternal(inflater, R.layout.item_skill_details_inner, null, false, component);
  }

  public static ItemSkillDetailsInnerBinding bind(@NonNull View view) {
    // The view passed in must come from item_skill_details_inner.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkillDetailsInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the inherited bind check the view; its result is cast to this class.
    return (ItemSkillDetailsInnerBinding)bind(component, view, R.layout.item_skill_details_inner);
  }
}
