/*
 * Gives typed access to the views of the shop address management layout and holds its one bindable
 * click handler, which ActivityShopAddressManageBindingImpl sets through setOnClick. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_shop_address_manage, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.TitleBar;

public abstract class ActivityShopAddressManageBinding extends ViewDataBinding {
  /**
   * Stays null until setOnClick stores a handler; getOnClick returns whatever is stored.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  public final RecyclerView recyManageAddress;

  public final TitleBar titleBar;

  public final AppCompatTextView tvAdd;

  /**
   * The view arguments come from the subclass, which casts them out of its mapped bindings array;
   * it passes 0 as _localFieldCount because no observable field is watched.
   */
  protected ActivityShopAddressManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyManageAddress, TitleBar titleBar,
      AppCompatTextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyManageAddress = recyManageAddress;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  public abstract void setOnClick(OnClickEvent OnClick);

  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it.
   */
  public static ActivityShopAddressManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopAddressManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityShopAddressManageBinding>inflateInternal(inflater, R.layout.activity_shop_address_manage, root, attachToRoot, component);
  }

  public static ActivityShopAddressManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopAddressManageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityShopAddressManageBinding>inflateInternal(inflater, R.layout.activity_shop_address_manage, null, false, component);
  }

  /**
   * The view must have been inflated from activity_shop_address_manage, since the result is cast
   * to this type.
   */
  public static ActivityShopAddressManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopAddressManageBinding bind(View view, Object component) {
    return (ActivityShopAddressManageBinding)bind(component, view, R.layout.activity_shop_address_manage);
  }
}
