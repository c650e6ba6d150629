/*
 * Gives typed access to the two text views of the item_function_list layout and to its
 * AiFunctionListBean variable, and offers static factories that inflate that layout or bind an
 * existing view. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_function_list. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). New data arrives only through the abstract setData, whose
 * implementation stores the bean and schedules the views to refresh.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.AiFunctionListBean;

public abstract class ItemFunctionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFunctionListTips;

  @NonNull
  public final TextView tvFunctionTitle;

  /**
   * Holds the bean last passed to setData, which may be null; getData returns this same reference.
   */
  @Bindable
  protected AiFunctionListBean mData;

  protected ItemFunctionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFunctionListTips, TextView tvFunctionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFunctionListTips = tvFunctionListTips;
    this.tvFunctionTitle = tvFunctionTitle;
  }

  /**
   * Implementations must store the bean in mData and request a rebind, so the text views pick up
   * the bean's values on the next pass.
   */
  public abstract void setData(@Nullable AiFunctionListBean data);

  @Nullable
  public AiFunctionListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionListBinding>inflateInternal(inflater, R.layout.item_function_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionListBinding>inflateInternal(inflater, R.layout.item_function_list, null, false, component);
  }

  public static ItemFunctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFunctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for an already inflated view; the cast
    // assumes that view's root came from item_function_list.
    return (ItemFunctionListBinding)bind(component, view, R.layout.item_function_list);
  }
}
