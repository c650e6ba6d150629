/*
 * Declares the DataBinding class for the common_loading layout, exposing two FrameLayouts and two
 * bindable variables: a BaseDidoViewModel and a click listener. The setters are abstract, so a
 * concrete subclass stores the values and updates the views. Every inflate and bind overload ends
 * in ViewDataBinding with R.layout.common_loading. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.R;
import com.calmevik.common.base.BaseDidoViewModel;

/**
 * 通用 Loading 布局的 DataBinding。
 *
 * @see androidx.databinding.ViewDataBinding
 */
public abstract class CommonLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flClick;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Assigned only outside this class; getBaseDidoViewModel returns it as is, possibly null.
   */
  @Bindable
  protected BaseDidoViewModel mBaseDidoViewModel;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The three leading arguments go unchanged to ViewDataBinding, and the two FrameLayouts are kept
   * as public fields.
   */
  protected CommonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flClick, FrameLayout flLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flClick = flClick;
    this.flLoading = flLoading;
  }

  public abstract void setBaseDidoViewModel(@Nullable BaseDidoViewModel baseDidoViewModel);

  @Nullable
  public BaseDidoViewModel getBaseDidoViewModel() {
    return mBaseDidoViewModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_loading through ViewDataBinding, honouring attachToRoot and the given
    // component, and returns the result typed as this class.
    return ViewDataBinding.<CommonLoadingBinding>inflateInternal(inflater, R.layout.common_loading, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<CommonLoadingBinding>inflateInternal(inflater, R.layout.common_loading, null, false, component);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to common_loading, and the cast assumes the result is a
    // CommonLoadingBinding.
    return (CommonLoadingBinding)bind(component, view, R.layout.common_loading);
  }
}
