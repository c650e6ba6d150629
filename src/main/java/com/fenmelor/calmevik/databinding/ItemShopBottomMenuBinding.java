/*
 * Declares the binding for item_shop_bottom_menu, which shows an icon, a buy-now image and a text
 * line for one TopMenuBean. Callers inflate or bind the layout through the static methods, then
 * hand it a bean with setData. The concrete subclass stores the bean in mData, marks it dirty, and
 * lets the library refresh the views on its next binding pass. getData reads back whatever bean
 * was last set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean;

public abstract class ItemShopBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBuyNow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tv1;

  @Bindable
  protected TopMenuBean mData;

  protected ItemShopBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBuyNow, AppCompatImageView ivIcon, AppCompatTextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuyNow = ivBuyNow;
    this.ivIcon = ivIcon;
    this.tv1 = tv1;
  }

  /**
   * Accepts null. The views then get a null image url, null text and a hidden buy-now image.
   */
  public abstract void setData(@Nullable TopMenuBean Data);

  @Nullable
  public TopMenuBean getData() {
    return mData;
  }

  @NonNull
  public static ItemShopBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_bottom_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass created by the library, so setData dispatches to it.
    return ViewDataBinding.<ItemShopBottomMenuBinding>inflateInternal(inflater, R.layout.item_shop_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_bottom_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopBottomMenuBinding>inflateInternal(inflater, R.layout.item_shop_bottom_menu, null, false, component);
  }

  public static ItemShopBottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemShopBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShopBottomMenuBinding)bind(component, view, R.layout.item_shop_bottom_menu);
  }
}
