/*
 * Binds the item_myorder_logistics_commodity layout to typed fields: a LinearLayout root holding
 * one ImageView and five TextViews. The two inflate overloads create the view tree and pass its
 * root to bind. bind can also be called directly on a tree that is already inflated. bind looks up
 * every child by ID and throws on the first one it cannot find, so a constructed instance never
 * holds a null view. The fields are final, so one instance keeps the same views for its whole
 * life.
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

public final class ItemMyorderLogisticsCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderPic;

  @NonNull
  public final TextView tvCommodityNumber;

  @NonNull
  public final TextView tvOrderCommodityName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnser;

  @NonNull
  public final TextView tvSpecification;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemMyorderLogisticsCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderPic, @NonNull TextView tvCommodityNumber,
      @NonNull TextView tvOrderCommodityName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnser, @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.ivOrderPic = ivOrderPic;
    this.tvCommodityNumber = tvCommodityNumber;
    this.tvOrderCommodityName = tvOrderCommodityName;
    this.tvPrice = tvPrice;
    this.tvPriceUnser = tvPriceUnser;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyorderLogisticsCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_width and
    // layout_height attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyorderLogisticsCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes resolve against it. Attaching is
    // done separately because inflating with attach set to true would return the parent instead of
    // the new root that bind needs.
    View root = inflater.inflate(R.layout.item_myorder_logistics_commodity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyorderLogisticsCommodityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID just tried.
    // Falling through to the return means all six views were found.
    missingId: {
      id = R.id.iv_order_pic;
      ImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPic == null) {
        break missingId;
      }

      id = R.id.tv_commodity_number;
      TextView tvCommodityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_commodity_name;
      TextView tvOrderCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unser;
      TextView tvPriceUnser = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnser == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new ItemMyorderLogisticsCommodityBinding((LinearLayout) rootView, ivOrderPic,
          tvCommodityNumber, tvOrderCommodityName, tvPrice, tvPriceUnser, tvSpecification);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so a missing price view
    // is reported as ending in id/tv_price rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
