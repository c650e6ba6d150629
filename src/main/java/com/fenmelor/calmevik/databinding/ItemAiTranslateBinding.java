/*
 * Binds the item_ai_translate layout, whose only exposed view is a single TextView, under Android
 * data binding. When no component is given, the static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and pass the layout id to ViewDataBinding to build or find
 * the binding.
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

public abstract class ItemAiTranslateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * tvText is fixed once the base constructor has run.
   */
  protected ItemAiTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemAiTranslateBinding>inflateInternal(inflater, R.layout.item_ai_translate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemAiTranslateBinding>inflateInternal(inflater, R.layout.item_ai_translate, null, false, component);
  }

  public static ItemAiTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding attached to a view from this layout.
    return (ItemAiTranslateBinding)bind(component, view, R.layout.item_ai_translate);
  }
}
