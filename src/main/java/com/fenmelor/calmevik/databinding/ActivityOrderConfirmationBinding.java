/*
 * Binds the views of the activity_order_confirmation layout into one object, so callers reach each
 * widget through a typed final field instead of repeated lookups. Both inflate overloads end in
 * bind, and a tree that is already inflated can be passed to bind directly. bind resolves all 17
 * required children under the root in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first child that cannot be found aborts the bind
 * with an exception naming its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Every field is final and set once, and instances come only from bind, so a binding that exists
 * always has every reference filled.
 */
public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCashBuy;

  @NonNull
  public final TextView ivCommodityNumber;

  @NonNull
  public final ImageView ivIntegralBuy;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llIncludeOrders;

  @NonNull
  public final LinearLayout llPayType1;

  @NonNull
  public final LinearLayout llPayType2;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvLocationTile;

  @NonNull
  public final TextView tvMyAddress;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPriceAll;

  @NonNull
  public final TextView tvResetAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so it runs only after bind has found every view; it stores the references and checks
   * nothing itself.
   */
  private ActivityOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitOrder, @NonNull ImageView ivBack,
      @NonNull ImageView ivCashBuy, @NonNull TextView ivCommodityNumber,
      @NonNull ImageView ivIntegralBuy, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llIncludeOrders, @NonNull LinearLayout llPayType1,
      @NonNull LinearLayout llPayType2, @NonNull TextView tvExpressFee,
      @NonNull TextView tvLocationTile, @NonNull TextView tvMyAddress, @NonNull TextView tvNumber2,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvPriceAll,
      @NonNull TextView tvResetAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.ivBack = ivBack;
    this.ivCashBuy = ivCashBuy;
    this.ivCommodityNumber = ivCommodityNumber;
    this.ivIntegralBuy = ivIntegralBuy;
    this.ivLocation = ivLocation;
    this.llIncludeOrders = llIncludeOrders;
    this.llPayType1 = llPayType1;
    this.llPayType2 = llPayType2;
    this.tvExpressFee = tvExpressFee;
    this.tvLocationTile = tvLocationTile;
    this.tvMyAddress = tvMyAddress;
    this.tvNumber2 = tvNumber2;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPriceAll = tvPriceAll;
    this.tvResetAddress = tvResetAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout params are not resolved against any
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each step sets id, looks the view up among the descendants of rootView and breaks out on
    // null. Because the lookups run in this order, only the first missing view is reported when
    // several are absent, starting with btn_submit_order.
    missingId: {
      id = R.id.btn_submit_order;
      AppCompatButton btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cash_buy;
      ImageView ivCashBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivCashBuy == null) {
        break missingId;
      }

      id = R.id.iv_commodity_number;
      TextView ivCommodityNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityNumber == null) {
        break missingId;
      }

      id = R.id.iv_integral_buy;
      ImageView ivIntegralBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralBuy == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_include_orders;
      LinearLayout llIncludeOrders = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeOrders == null) {
        break missingId;
      }

      id = R.id.ll_pay_type1;
      LinearLayout llPayType1 = ViewBindings.findChildViewById(rootView, id);
      if (llPayType1 == null) {
        break missingId;
      }

      id = R.id.ll_pay_type2;
      LinearLayout llPayType2 = ViewBindings.findChildViewById(rootView, id);
      if (llPayType2 == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_location_tile;
      TextView tvLocationTile = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTile == null) {
        break missingId;
      }

      id = R.id.tv_my_address;
      TextView tvMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddress == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_all;
      TextView tvPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAll == null) {
        break missingId;
      }

      id = R.id.tv_reset_address;
      TextView tvResetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvResetAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned views.
      return new ActivityOrderConfirmationBinding((LinearLayout) rootView, btnSubmitOrder, ivBack,
          ivCashBuy, ivCommodityNumber, ivIntegralBuy, ivLocation, llIncludeOrders, llPayType1,
          llPayType2, tvExpressFee, tvLocationTile, tvMyAddress, tvNumber2, tvOrderTitle,
          tvPriceAll, tvResetAddress, tvTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing iv_location yields a name ending in id/iv_location.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not handle it, and a layout that lacks a required
    // view fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
