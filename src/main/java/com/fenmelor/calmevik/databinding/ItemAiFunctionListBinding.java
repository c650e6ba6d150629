/*
 * Gives typed access to a RecyclerView and a name text view in item_ai_function_list, plus static
 * factories that inflate that layout or bind a view already inflated from it. The shorter
 * overloads fill in DataBindingUtil's default component and delegate to the overloads that accept
 * one. Those call ViewDataBinding.inflateInternal or the base bind with the layout id. A subclass
 * supplies the two views through the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

@SuppressWarnings("unused")
public abstract class ItemAiFunctionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyAiFunction;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only stores the views it is given; no lookup happens here.
   */
  protected ItemAiFunctionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView recyAiFunction, @NonNull AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyAiFunction = recyAiFunction;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAiFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false leaves adding it to the caller.
    return ViewDataBinding.<ItemAiFunctionListBinding>inflateInternal(inflater, R.layout.item_ai_function_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both root and attachment are fixed to null and false, so the result has no parent.
    return ViewDataBinding.<ItemAiFunctionListBinding>inflateInternal(inflater, R.layout.item_ai_function_list, null, false, component);
  }

  public static ItemAiFunctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiFunctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the base bind returns, which is why the cast holds for
    // views of item_ai_function_list.
    return (ItemAiFunctionListBinding)bind(component, view, R.layout.item_ai_function_list);
  }
}
