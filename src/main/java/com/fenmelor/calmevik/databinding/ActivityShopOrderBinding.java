/*
 * Holds references to the five views of the shop order layout and one bindable click handler.
 * Instances come from the static inflate or bind factories, which pass
 * R.layout.activity_shop_order to ViewDataBinding. The concrete subclass implements setOnClick, so
 * it can record the change and schedule a rebind. getOnClick returns whatever was last set, or
 * null before any set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;

public abstract class ActivityShopOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setOnClick; the binding pass installs it on the back button.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Views are assigned as given; the caller must pass them in parameter order, e.g. titleBar
   * before viewPager.
   */
  protected ActivityShopOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtSearch, AppCompatImageButton ibBack, TabLayout tablayout,
      ConstraintLayout titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.ibBack = ibBack;
    this.tablayout = tablayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must also mark the handler dirty so the back button is rebound.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching when attachToRoot is true, and returns the binding for the new
    // view.
    return ViewDataBinding.<ActivityShopOrderBinding>inflateInternal(inflater, R.layout.activity_shop_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so getRoot() must be added to a hierarchy by the caller.
    return ViewDataBinding.<ActivityShopOrderBinding>inflateInternal(inflater, R.layout.activity_shop_order, null, false, component);
  }

  public static ActivityShopOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view's layout is activity_shop_order, so the result can be cast to this type.
    return (ActivityShopOrderBinding)bind(component, view, R.layout.activity_shop_order);
  }
}
