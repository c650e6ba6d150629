/*
 * Holds typed references to the twelve id-bearing views of the dialog_shop_commodity layout and
 * one bindable ShopStoreViewModel property. It offers static inflate and bind entry points that
 * all route into ViewDataBinding with R.layout.dialog_shop_commodity. The library returns the
 * concrete subclass for that layout, which passes the resolved views to the protected constructor
 * and implements setVm. The view model sits in mVm; getVm reads it back, and setVm is the
 * subclass's hook for storing it and refreshing the bound views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogShopCommodityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBuyDialog;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCommodity;

  @NonNull
  public final LinearLayout llIncludeSpecsList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCommodityName;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvIntegrals;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceK;

  @NonNull
  public final TextView tvSubtract;

  @Bindable
  protected ShopStoreViewModel mVm;

  /**
   * The superclass records the binding component, root and number of observed local fields, then
   * each view argument is kept unchanged in its final field.
   */
  protected DialogShopCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBuyDialog, AppCompatImageView ivClose, ShapeableImageView ivCommodity,
      LinearLayout llIncludeSpecsList, TextView tvAdd, TextView tvAmount,
      AppCompatTextView tvCommodityName, AppCompatTextView tvCount, AppCompatTextView tvIntegrals,
      AppCompatTextView tvPrice, AppCompatTextView tvPriceK, TextView tvSubtract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyDialog = btnBuyDialog;
    this.ivClose = ivClose;
    this.ivCommodity = ivCommodity;
    this.llIncludeSpecsList = llIncludeSpecsList;
    this.tvAdd = tvAdd;
    this.tvAmount = tvAmount;
    this.tvCommodityName = tvCommodityName;
    this.tvCount = tvCount;
    this.tvIntegrals = tvIntegrals;
    this.tvPrice = tvPrice;
    this.tvPriceK = tvPriceK;
    this.tvSubtract = tvSubtract;
  }

  /**
   * Left to the concrete subclass, which decides how a new view model reaches the bound views;
   * passing null is allowed by the annotation.
   */
  public abstract void setVm(@Nullable ShopStoreViewModel vm);

  @Nullable
  public ShopStoreViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogShopCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShopCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning, and the layout id selects which binding
    // class is built.
    return ViewDataBinding.<DialogShopCommodityBinding>inflateInternal(inflater, R.layout.dialog_shop_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShopCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShopCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent-derived layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<DialogShopCommodityBinding>inflateInternal(inflater, R.layout.dialog_shop_commodity, null, false, component);
  }

  public static DialogShopCommodityBinding bind(@NonNull View view) {
    // Wraps an already inflated view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShopCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the view came from dialog_shop_commodity, since the library
    // chooses the binding by that layout id.
    return (DialogShopCommodityBinding)bind(component, view, R.layout.dialog_shop_commodity);
  }
}
