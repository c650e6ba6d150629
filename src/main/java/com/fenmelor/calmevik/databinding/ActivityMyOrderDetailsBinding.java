/*
 * Exposes fifteen child views of the activity_my_order_details layout as final fields beside its
 * LinearLayout root: one ImageView, one LinearLayout and thirteen TextViews. inflate builds the
 * tree from the layout and passes the root to bind. bind resolves each id in the same order as the
 * fields and stops at the first one that is absent, throwing with that id's resource name.
 * Otherwise it hands all fifteen views to the private constructor. Fields are assigned once there,
 * so every reference stays tied to the tree bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityMyOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivCommodityPrice;

  @NonNull
  public final TextView ivIntegralNumber;

  @NonNull
  public final LinearLayout llIncludeOrders;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPayText;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in the order bind passes them. Many share the TextView type, so swapping
   * two would still compile but bind the wrong views to the fields.
   */
  private ActivityMyOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivCommodityPrice, @NonNull TextView ivIntegralNumber,
      @NonNull LinearLayout llIncludeOrders, @NonNull TextView tvAddress,
      @NonNull TextView tvBuyType, @NonNull TextView tvCopy, @NonNull TextView tvCreateTime,
      @NonNull TextView tvExpressFee, @NonNull TextView tvNeedPay, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvPayText, @NonNull TextView tvPayTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCommodityPrice = ivCommodityPrice;
    this.ivIntegralNumber = ivIntegralNumber;
    this.llIncludeOrders = llIncludeOrders;
    this.tvAddress = tvAddress;
    this.tvBuyType = tvBuyType;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvExpressFee = tvExpressFee;
    this.tvNeedPay = tvNeedPay;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPayText = tvPayText;
    this.tvPayTime = tvPayTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as LinearLayout, which is narrower than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind. Attaching happens by
    // hand below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any lookup returning null breaks out of this labelled block. The return inside is the only
    // other exit, so the code after the block runs only for a missing view.
    missingId: {
      // id is set before each lookup, and lookups follow field order. If both tv_address and
      // tv_pay_time are absent, the loop stops at tv_address and the message names it.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_commodity_price;
      // The declared type TextView determines the cast applied to the lookup result. If the layout
      // puts another view class under this id, the assignment throws ClassCastException rather
      // than reporting a missing view.
      TextView ivCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityPrice == null) {
        break missingId;
      }

      id = R.id.iv_integral_number;
      TextView ivIntegralNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralNumber == null) {
        break missingId;
      }

      id = R.id.ll_include_orders;
      // Looked up under the root like the others. It is stored as its own field and is not the
      // root returned by getRoot.
      LinearLayout llIncludeOrders = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeOrders == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_type;
      TextView tvBuyType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyType == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_text;
      TextView tvPayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayText == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast requires the
      // layout's top element to be a LinearLayout, or it throws ClassCastException.
      return new ActivityMyOrderDetailsBinding((LinearLayout) rootView, ivBack, ivCommodityPrice,
          ivIntegralNumber, llIncludeOrders, tvAddress, tvBuyType, tvCopy, tvCreateTime,
          tvExpressFee, tvNeedPay, tvOrderNumber, tvOrderTitle, tvPayText, tvPayTime, tvTitle);
    }
    // getResourceName converts the int id held at the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
