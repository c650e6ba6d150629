/*
 * Holds typed references to the views of the item_buy_cloud_menu layout and builds them either by
 * inflating that layout or by attaching to a view that already shows it. Each overload that takes
 * no component fetches DataBindingUtil's default component and passes it to the matching
 * deprecated overload. Those overloads hand the layout id to ViewDataBinding, which inflates or
 * looks up the view and returns the concrete binding. The concrete subclass finds the views and
 * passes them to the protected constructor, which keeps them in final fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemBuyCloudMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvCoinType;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvYear;

  /**
   * The views arrive already found, so the constructor only stores them and does no lookup of its
   * own. Each field is assigned once here and keeps that view for the life of the binding, while
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemBuyCloudMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPrice, FrameLayout llItem, TextView tvCoinType, TextView tvDiscount,
      TextView tvOldPrice, TextView tvPrice, TextView tvUseTime, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrice = layoutPrice;
    this.llItem = llItem;
    this.tvCoinType = tvCoinType;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvUseTime = tvUseTime;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ItemBuyCloudMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time, so setting it after a
    // binding is made does not affect that binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyCloudMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyCloudMenuBinding>inflateInternal(inflater, R.layout.item_buy_cloud_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyCloudMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyCloudMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach step, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemBuyCloudMenuBinding>inflateInternal(inflater, R.layout.item_buy_cloud_menu, null, false, component);
  }

  public static ItemBuyCloudMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyCloudMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so ViewDataBinding can check that the view came from
    // item_buy_cloud_menu before the result is cast to this type.
    return (ItemBuyCloudMenuBinding)bind(component, view, R.layout.item_buy_cloud_menu);
  }
}
