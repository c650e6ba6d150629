/*
 * Gives typed access to the item_home_shop layout's picture container, icon and three text views,
 * and to its HomeListBean variable. Static factories inflate that layout or bind an existing view.
 * The item shown changes only through the abstract setData, whose implementation stores the bean
 * and queues the views to refresh. Inflate overloads without a component argument use
 * DataBindingUtil.getDefaultComponent before calling ViewDataBinding.inflateInternal.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHomeShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Stores the current item, possibly null; getData hands back this same reference.
   */
  @Bindable
  protected HomeListBean mData;

  /**
   * The view arguments arrive in the order clPic, ivIcon, tvGold, tvName, tvPrice and are stored
   * as given, so subclasses must keep that order.
   */
  protected ItemHomeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPic, ShapeableImageView ivIcon, AppCompatTextView tvGold,
      AppCompatTextView tvName, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPic = clPic;
    this.ivIcon = ivIcon;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Implementations must both store the bean and request a rebind; assigning mData alone would
   * leave the views showing old values.
   */
  public abstract void setData(@Nullable HomeListBean data);

  @Nullable
  public HomeListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload funnels into this one or its parentless twin, so the layout id
    // is fixed here.
    return ViewDataBinding.<ItemHomeShopBinding>inflateInternal(inflater, R.layout.item_home_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeShopBinding>inflateInternal(inflater, R.layout.item_home_shop, null, false, component);
  }

  public static ItemHomeShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_home_shop layout.
    return (ItemHomeShopBinding)bind(component, view, R.layout.item_home_shop);
  }
}
