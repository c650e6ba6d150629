/*
 * Abstract data-binding base for the coupon-list item layout, holding its two views as final
 * fields. Every inflate and bind helper passes the same layout id to the data binding library,
 * which creates the matching concrete subclass. The overloads that take no component use
 * DataBindingUtil's default one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemCouponsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ivAlipayV;

  @NonNull
  public final AppCompatImageView ivChoose;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding.
   */
  protected ItemCouponsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ivAlipayV, AppCompatImageView ivChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipayV = ivAlipayV;
    this.ivChoose = ivChoose;
  }

  @NonNull
  public static ItemCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding helpers, attachToRoot is handed through to the library here, so
    // attaching is done during inflation.
    return ViewDataBinding.<ItemCouponsListBinding>inflateInternal(inflater, R.layout.item_coupons_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the root view is returned unattached.
    return ViewDataBinding.<ItemCouponsListBinding>inflateInternal(inflater, R.layout.item_coupons_list, null, false, component);
  }

  public static ItemCouponsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, and the cast assumes that view is the
    // root of that layout.
    return (ItemCouponsListBinding)bind(component, view, R.layout.item_coupons_list);
  }
}
