/*
 * Holds typed references to the views of the item_shop_order_commodity layout: a
 * ShapeableImageView and five AppCompatTextViews under a ConstraintLayout root. The flow is
 * inflate, then bind, then the private constructor. bind checks each required child in a fixed
 * order and either returns a complete binding or throws naming the first absent id. Nothing is
 * shared between instances; each call to bind makes a new object over the given view tree.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemShopOrderCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivOrderPic;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvIntegrals;

  @NonNull
  public final AppCompatTextView tvOrderCommodityName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSpecificationName;

  /**
   * Only reached from bind after all six lookups succeeded, which is why every field can be marked
   * NonNull.
   */
  private ItemShopOrderCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivOrderPic, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvIntegrals, @NonNull AppCompatTextView tvOrderCommodityName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSpecificationName) {
    this.rootView = rootView;
    this.ivOrderPic = ivOrderPic;
    this.tvAmount = tvAmount;
    this.tvIntegrals = tvIntegrals;
    this.tvOrderCommodityName = tvOrderCommodityName;
    this.tvPrice = tvPrice;
    this.tvSpecificationName = tvSpecificationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOrderCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent; the returned root has no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated item instead of the parent, while still letting
    // parent supply layout params. Attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.item_shop_order_commodity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderCommodityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // already naming the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first in this
      // sequence is reported.
      id = R.id.iv_order_pic;
      ShapeableImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPic == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_integrals;
      AppCompatTextView tvIntegrals = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrals == null) {
        break missingId;
      }

      id = R.id.tv_order_commodity_name;
      AppCompatTextView tvOrderCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_specification_name;
      AppCompatTextView tvSpecificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws instead of the missing-view
      // error.
      return new ItemShopOrderCommodityBinding((ConstraintLayout) rootView, ivOrderPic, tvAmount,
          tvIntegrals, tvOrderCommodityName, tvPrice, tvSpecificationName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // names the missing view, for example the tv_price entry when that lookup broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
