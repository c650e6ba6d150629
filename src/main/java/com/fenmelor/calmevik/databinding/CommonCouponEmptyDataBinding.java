/*
 * Declares the binding for common_coupon_empty_data: one FrameLayout field plus a bindable
 * BaseDidoViewModel variable whose setter is left to a subclass such as
 * CommonCouponEmptyDataBindingImpl. All inflate overloads end in inflateInternal with this layout
 * id. bind asks the data binding library for the binding mapped to that layout and casts it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;

public abstract class CommonCouponEmptyDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameEmpty;

  @Bindable
  protected BaseDidoViewModel mBaseDidoViewModel;

  protected CommonCouponEmptyDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameEmpty) {
    // _localFieldCount is how many observables the subclass tracks; the Impl passes 1, for
    // isEmptyData.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameEmpty = frameEmpty;
  }

  public abstract void setBaseDidoViewModel(@Nullable BaseDidoViewModel baseDidoViewModel);

  @Nullable
  public BaseDidoViewModel getBaseDidoViewModel() {
    return mBaseDidoViewModel;
  }

  @NonNull
  public static CommonCouponEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCouponEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonCouponEmptyDataBinding>inflateInternal(inflater, R.layout.common_coupon_empty_data, root, attachToRoot, component);
  }

  @NonNull
  public static CommonCouponEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCouponEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<CommonCouponEmptyDataBinding>inflateInternal(inflater, R.layout.common_coupon_empty_data, null, false, component);
  }

  public static CommonCouponEmptyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCouponEmptyDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonCouponEmptyDataBinding)bind(component, view, R.layout.common_coupon_empty_data);
  }
}
