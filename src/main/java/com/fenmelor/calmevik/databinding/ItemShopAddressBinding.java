/*
 * Declares the typed views of one shop address row from item_shop_address: name, phone and address
 * texts, a plain View named line, and four texts for default, edit, copy and delete. The abstract
 * class holds the fields and the static inflate and bind entry points. The library supplies the
 * concrete binding, which looks up the views and passes them to the constructor. Short overloads
 * forward to the longer ones with the default DataBindingComponent.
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

import com.fenmelor.calmevik.R;

public abstract class ItemShopAddressBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can change its visibility or background but not any text.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Arguments arrive in alphabetical field order rather than layout order. Seven of them share the
   * AppCompatTextView type, so a swapped pair compiles yet binds the wrong view.
   */
  protected ItemShopAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, AppCompatTextView tvAddress, AppCompatTextView tvCopy,
      AppCompatTextView tvDefault, AppCompatTextView tvDelete, AppCompatTextView tvEdit,
      AppCompatTextView tvName, AppCompatTextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the row is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopAddressBinding>inflateInternal(inflater, R.layout.item_shop_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout params until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopAddressBinding>inflateInternal(inflater, R.layout.item_shop_address, null, false, component);
  }

  public static ItemShopAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemShopAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_shop_address for the cast to hold.
    return (ItemShopAddressBinding)bind(component, view, R.layout.item_shop_address);
  }
}
