/*
 * Declares the data-binding contract for the item_shop_top_menu layout. It exposes two bound views
 * and a bindable TopMenuBean slot, while a concrete subclass supplies setData and the binding
 * logic. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemShopTopMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView txtDes;

  /**
   * Written by the subclass's setData and read back by getData. It starts null until data is set,
   * and getData then returns null.
   */
  @Bindable
  protected TopMenuBean mData;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and gives how many observable local
   * fields the subclass tracks.
   */
  protected ItemShopTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView txtDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.txtDes = txtDes;
  }

  /**
   * Abstract because storing the value and scheduling a rebind is done by the implementing
   * subclass.
   */
  public abstract void setData(@Nullable TopMenuBean data);

  @Nullable
  public TopMenuBean getData() {
    return mData;
  }

  @NonNull
  public static ItemShopTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then goes through the component overload. attachToRoot
    // is passed on unchanged to the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_shop_top_menu and returns the binding instance for
    // it; the generic argument fixes the return type.
    return ViewDataBinding.<ItemShopTopMenuBinding>inflateInternal(inflater, R.layout.item_shop_top_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ItemShopTopMenuBinding>inflateInternal(inflater, R.layout.item_shop_top_menu, null, false, component);
  }

  public static ItemShopTopMenuBinding bind(@NonNull View view) {
    // Binds an existing view tree that must come from item_shop_top_menu, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given the layout id so it can check the view against it. Its result is
    // cast to this type.
    return (ItemShopTopMenuBinding)bind(component, view, R.layout.item_shop_top_menu);
  }
}
