/*
 * Exposes the description and title text views of item_ai_more_function and provides static
 * factories to inflate that layout or bind an existing view of it. The overloads without a
 * component fill in DataBindingUtil's default and delegate to those that take one. Those in turn
 * use inflateInternal or the base bind with the layout id. A subclass hands both views to the
 * protected constructor.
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

public abstract class ItemAiMoreFunctionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two resolved views as they are given.
   */
  protected ItemAiMoreFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false leaves it detached.
    return ViewDataBinding.<ItemAiMoreFunctionBinding>inflateInternal(inflater, R.layout.item_ai_more_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<ItemAiMoreFunctionBinding>inflateInternal(inflater, R.layout.item_ai_more_function, null, false, component);
  }

  public static ItemAiMoreFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiMoreFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so the cast holds for views of
    // item_ai_more_function.
    return (ItemAiMoreFunctionBinding)bind(component, view, R.layout.item_ai_more_function);
  }
}
