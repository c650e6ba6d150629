/*
 * Binds the item_order_commodity layout to final fields: a LinearLayout root with one ImageView
 * and six TextViews, for name, specification name and value, price, amount and integrals. inflate
 * creates the tree and passes its root to bind. bind also accepts a root from elsewhere, as long
 * as that root has the same children. bind checks all seven children in a fixed order and throws
 * on the first missing one, so a returned instance has every field set.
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

public final class ItemOrderCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderPic;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIntegrals;

  @NonNull
  public final TextView tvOrderCommodityName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvSpecificationName;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private ItemOrderCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderPic, @NonNull TextView tvAmount, @NonNull TextView tvIntegrals,
      @NonNull TextView tvOrderCommodityName, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecification, @NonNull TextView tvSpecificationName) {
    this.rootView = rootView;
    this.ivOrderPic = ivOrderPic;
    this.tvAmount = tvAmount;
    this.tvIntegrals = tvIntegrals;
    this.tvOrderCommodityName = tvOrderCommodityName;
    this.tvPrice = tvPrice;
    this.tvSpecification = tvSpecification;
    this.tvSpecificationName = tvSpecificationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes for width and height are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields LayoutParams for that parent but still
    // returns the new root, which bind needs.
    View root = inflater.inflate(R.layout.item_order_commodity, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the row is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommodityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A failed lookup leaves id holding the ID it tried and jumps past the return to the error
    // path. For example, if only tv_integrals is missing, the first two lookups pass and the third
    // exits with id set to R.id.tv_integrals.
    missingId: {
      id = R.id.iv_order_pic;
      ImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPic == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_integrals;
      TextView tvIntegrals = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrals == null) {
        break missingId;
      }

      // The lookup searches below rootView, so the same IDs used in other item layouts do not
      // clash here.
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

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_specification_name;
      TextView tvSpecificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemOrderCommodityBinding((LinearLayout) rootView, ivOrderPic, tvAmount,
          tvIntegrals, tvOrderCommodityName, tvPrice, tvSpecification, tvSpecificationName);
    }
    // Converts the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
