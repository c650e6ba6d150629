/*
 * Gives typed access to the nine children of the item_user_open_box layout, under a LinearLayout
 * root. The children are two AppCompatButtons, an ImageView, a nested LinearLayout and five
 * TextViews. Inflation builds the tree detached, attaches it to the parent only when asked and
 * then calls bind. bind checks every child in field order and builds the holder only when all nine
 * are present. Otherwise it throws, naming the first id it could not find. Every reference is
 * final and non-null once construction succeeds.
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

public final class ItemUserOpenBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDel;

  @NonNull
  public final AppCompatButton btnSetAgain;

  @NonNull
  public final ImageView ivOrderPic;

  /**
   * The nested container is located by id from the root like any other child, not through a parent
   * view.
   */
  @NonNull
  public final LinearLayout llIncludeOrders;

  @NonNull
  public final TextView tvCommodityNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  private ItemUserOpenBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDel, @NonNull AppCompatButton btnSetAgain,
      @NonNull ImageView ivOrderPic, @NonNull LinearLayout llIncludeOrders,
      @NonNull TextView tvCommodityNumber, @NonNull TextView tvName,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvPrice, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnSetAgain = btnSetAgain;
    this.ivOrderPic = ivOrderPic;
    this.llIncludeOrders = llIncludeOrders;
    this.tvCommodityNumber = tvCommodityNumber;
    this.tvName = tvName;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_open_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOpenBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the same order as the fields. For example, if tv_price and tv_state are both
    // missing, the exception names tv_price because it is checked first.
    missingId: {
      id = R.id.btn_del;
      AppCompatButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_set_again;
      AppCompatButton btnSetAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAgain == null) {
        break missingId;
      }

      id = R.id.iv_order_pic;
      ImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPic == null) {
        break missingId;
      }

      id = R.id.ll_include_orders;
      LinearLayout llIncludeOrders = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeOrders == null) {
        break missingId;
      }

      id = R.id.tv_commodity_number;
      TextView tvCommodityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All nine lookups succeeded here, so every field receives a non-null view; the cast needs a
      // LinearLayout root.
      return new ItemUserOpenBoxBinding((LinearLayout) rootView, btnDel, btnSetAgain, ivOrderPic,
          llIncludeOrders, tvCommodityNumber, tvName, tvOrderCreateTime, tvPrice, tvState);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
