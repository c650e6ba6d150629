/*
 * Data-binding base class for the item_ai_brain_template layout, exposing two TextViews. Its
 * static inflate and bind methods pass this layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The library builds the
 * concrete subclass, which calls the protected constructor.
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

public abstract class ItemAiBrainTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The two views arrive already resolved; only _bindingComponent, _root and _localFieldCount go
   * to the base class.
   */
  protected ItemAiBrainTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAiBrainTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiBrainTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiBrainTemplateBinding>inflateInternal(inflater, R.layout.item_ai_brain_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemAiBrainTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiBrainTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiBrainTemplateBinding>inflateInternal(inflater, R.layout.item_ai_brain_template, null, false, component);
  }

  /**
   * Wraps an existing view from item_ai_brain_template; no new views are inflated.
   */
  public static ItemAiBrainTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiBrainTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general base-class result to this type.
    return (ItemAiBrainTemplateBinding)bind(component, view, R.layout.item_ai_brain_template);
  }
}
