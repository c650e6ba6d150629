/*
 * Holds typed references to the views of the order-confirmation layout and two bindable variables,
 * a click listener and a ShopStoreViewModel, which the concrete subclass fills and applies.
 * Callers get an instance from the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_shop_order_confirmation, and uses
 * DataBindingUtil's default component when none is given. The setters are abstract so the subclass
 * can mark its dirty state and schedule a rebind. The getters only return the last stored value.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel;
import com.calmevik.common.widget.TitleBar;

public abstract class ActivityShopOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cardAddr;

  @NonNull
  public final CardView cardAddrAdd;

  @NonNull
  public final CardView cardDetail;

  @NonNull
  public final CardView cardShop;

  @NonNull
  public final AppCompatTextView edtLyNameV;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivJzCheck;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNextAdd;

  @NonNull
  public final AppCompatImageView ivRemarkNext;

  @NonNull
  public final AppCompatImageView ivYhqNext;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayout llIncludeOrders;

  @NonNull
  public final LinearLayoutCompat llJz;

  @NonNull
  public final ConstraintLayout llSubmit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAddAdress;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  @NonNull
  public final AppCompatTextView tvDetailName;

  @NonNull
  public final AppCompatTextView tvDetailNameV;

  @NonNull
  public final AppCompatTextView tvJz;

  @NonNull
  public final AppCompatTextView tvJzCount;

  @NonNull
  public final AppCompatTextView tvKdName;

  @NonNull
  public final AppCompatTextView tvKdNameV;

  @NonNull
  public final AppCompatTextView tvLyName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSum1;

  @NonNull
  public final TextView tvSumPrice;

  /**
   * Written only by the subclass's setOnClick; the same listener instance is later attached to
   * several views at once, so it must tell clicks apart by the view it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Written only by the subclass's setVm; the subclass reads its address, price, points and fee
   * fields when it rebinds, and a null view model leaves those views at their empty defaults.
   */
  @Bindable
  protected ShopStoreViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 5, one per view-model field it watches. The view arguments are stored exactly as received, so
   * their order must match the casts the subclass makes from its bindings array.
   */
  protected ActivityShopOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSave, CardView cardAddr, CardView cardAddrAdd,
      CardView cardDetail, CardView cardShop, AppCompatTextView edtLyNameV, AppCompatImageView ivAdd,
      AppCompatImageView ivJzCheck, AppCompatImageView ivNext, AppCompatImageView ivNextAdd,
      AppCompatImageView ivRemarkNext, AppCompatImageView ivYhqNext,
      LinearLayoutCompat llAddress, LinearLayout llIncludeOrders, LinearLayoutCompat llJz,
      ConstraintLayout llSubmit, TitleBar titleBar, AppCompatTextView tvAddAdress,
      AppCompatTextView tvAddress, AppCompatTextView tvAddressDetail, AppCompatTextView tvDetailName,
      AppCompatTextView tvDetailNameV, AppCompatTextView tvJz, AppCompatTextView tvJzCount,
      AppCompatTextView tvKdName, AppCompatTextView tvKdNameV, AppCompatTextView tvLyName,
      AppCompatTextView tvName, AppCompatTextView tvPhone, TextView tvPriceDiscount,
      AppCompatTextView tvShopName, TextView tvSum, TextView tvSum1, TextView tvSumPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cardAddr = cardAddr;
    this.cardAddrAdd = cardAddrAdd;
    this.cardDetail = cardDetail;
    this.cardShop = cardShop;
    this.edtLyNameV = edtLyNameV;
    this.ivAdd = ivAdd;
    this.ivJzCheck = ivJzCheck;
    this.ivNext = ivNext;
    this.ivNextAdd = ivNextAdd;
    this.ivRemarkNext = ivRemarkNext;
    this.ivYhqNext = ivYhqNext;
    this.llAddress = llAddress;
    this.llIncludeOrders = llIncludeOrders;
    this.llJz = llJz;
    this.llSubmit = llSubmit;
    this.titleBar = titleBar;
    this.tvAddAdress = tvAddAdress;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvDetailName = tvDetailName;
    this.tvDetailNameV = tvDetailNameV;
    this.tvJz = tvJz;
    this.tvJzCount = tvJzCount;
    this.tvKdName = tvKdName;
    this.tvKdNameV = tvKdNameV;
    this.tvLyName = tvLyName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvShopName = tvShopName;
    this.tvSum = tvSum;
    this.tvSum1 = tvSum1;
    this.tvSumPrice = tvSumPrice;
  }

  /**
   * The implementation stores the listener, sets dirty bit 0x40 and requests a rebind, so views
   * receive the listener on the next binding pass rather than during this call.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x20 and requests a rebind; observers of
   * the old model's fields are swapped for the new model's fields during that pass.
   */
  public abstract void setVm(@Nullable ShopStoreViewModel vm);

  @Nullable
  public ShopStoreViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root, as with LayoutInflater; with it
   * false, root only supplies layout parameters and the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityShopOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which layout is inflated and which binding class is built for it, so
    // the cast in the type argument holds only for this layout.
    return ViewDataBinding.<ActivityShopOrderConfirmationBinding>inflateInternal(inflater, R.layout.activity_shop_order_confirmation, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the returned root view is detached until the caller
   * adds it to a window or container.
   */
  @NonNull
  public static ActivityShopOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopOrderConfirmationBinding>inflateInternal(inflater, R.layout.activity_shop_order_confirmation, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one, again
   * using the default component.
   */
  public static ActivityShopOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the matching binding class is chosen for the given view; a view
    // from another layout does not produce this type.
    return (ActivityShopOrderConfirmationBinding)bind(component, view, R.layout.activity_shop_order_confirmation);
  }
}
