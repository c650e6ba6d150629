/*
 * Holds typed references to every view of the shop-commodity layout, plus the two bindable
 * variables: a ShopStoreViewModel and a HomeListBean. Callers get an instance only through the
 * static inflate and bind factories, which hand R.layout.activity_shop_commoditys to
 * ViewDataBinding. The concrete subclass implements setVm and setData: it stores the value into
 * mVm or mData and schedules a rebind. The getters simply return whatever the last setter stored,
 * so both are null until set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;

/**
 * Abstract because setVm and setData must also update the subclass's dirty-flag bitmask. This
 * class only receives the views and exposes them as final fields.
 */
public abstract class ActivityShopCommoditysBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerCommodity;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCustomer;

  @NonNull
  public final ImageView ivGoCollection;

  @NonNull
  public final ShapeableImageView ivMain;

  @NonNull
  public final ConstraintLayout llBuy;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCommodityDetails;

  @NonNull
  public final LinearLayout llCostumer;

  @NonNull
  public final LabelsView tagGroupShop;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final AppCompatTextView tvColorK;

  @NonNull
  public final AppCompatTextView tvCommodityName;

  @NonNull
  public final AppCompatTextView tvCustomer;

  @NonNull
  public final AppCompatTextView tvIntegrals;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceK;

  /**
   * Written only by the subclass's setVm and read back by getVm. The subclass's binding pass reads
   * its isShopCollected field.
   */
  @Bindable
  protected ShopStoreViewModel mVm;

  /**
   * Written only by the subclass's setData and returned by getData. The price and gold-count texts
   * are derived from it.
   */
  @Bindable
  protected HomeListBean mData;

  /**
   * Views arrive positionally, and many share a type (eight AppCompatTextView/TextView
   * parameters), so a caller that swaps two arguments compiles fine but wires the wrong view to a
   * field. _localFieldCount tells the base class how many observable fields the binding will
   * register.
   */
  protected ActivityShopCommoditysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerCommodity, AppCompatButton btnBuy, ConstraintLayout clDetail,
      ConstraintLayout clPic, AppCompatImageView ivBack, AppCompatImageView ivCustomer,
      ImageView ivGoCollection, ShapeableImageView ivMain, ConstraintLayout llBuy,
      LinearLayout llCollection, LinearLayout llCommodityDetails, LinearLayout llCostumer,
      LabelsView tagGroupShop, TextView tvChoose, AppCompatTextView tvColorK,
      AppCompatTextView tvCommodityName, AppCompatTextView tvCustomer,
      AppCompatTextView tvIntegrals, TextView tvPicNum, AppCompatTextView tvPrice,
      AppCompatTextView tvPriceK) {
    // The base class is initialised first, as Java requires, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCommodity = bannerCommodity;
    this.btnBuy = btnBuy;
    this.clDetail = clDetail;
    this.clPic = clPic;
    this.ivBack = ivBack;
    this.ivCustomer = ivCustomer;
    this.ivGoCollection = ivGoCollection;
    this.ivMain = ivMain;
    this.llBuy = llBuy;
    this.llCollection = llCollection;
    this.llCommodityDetails = llCommodityDetails;
    this.llCostumer = llCostumer;
    this.tagGroupShop = tagGroupShop;
    this.tvChoose = tvChoose;
    this.tvColorK = tvColorK;
    this.tvCommodityName = tvCommodityName;
    this.tvCustomer = tvCustomer;
    this.tvIntegrals = tvIntegrals;
    this.tvPicNum = tvPicNum;
    this.tvPrice = tvPrice;
    this.tvPriceK = tvPriceK;
  }

  /**
   * Implementations must also mark the view-model inputs dirty so the next binding pass re-reads
   * them.
   */
  public abstract void setVm(@Nullable ShopStoreViewModel vm);

  @Nullable
  public ShopStoreViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations must also mark the data inputs dirty so price and gold texts are recomputed.
   */
  public abstract void setData(@Nullable HomeListBean data);

  @Nullable
  public HomeListBean getData() {
    return mData;
  }

  /**
   * Uses the process-wide default binding component and defers to the four-argument overload.
   */
  @NonNull
  public static ActivityShopCommoditysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopCommoditysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root (attaching when attachToRoot is true) and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityShopCommoditysBinding>inflateInternal(inflater, R.layout.activity_shop_commoditys, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopCommoditysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopCommoditysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopCommoditysBinding>inflateInternal(inflater, R.layout.activity_shop_commoditys, null, false, component);
  }

  /**
   * The view passed in must be the root of an activity_shop_commoditys layout.
   */
  public static ActivityShopCommoditysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopCommoditysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding belongs to this layout; a view from another layout
    // would not yield this type.
    return (ActivityShopCommoditysBinding)bind(component, view, R.layout.activity_shop_commoditys);
  }
}
