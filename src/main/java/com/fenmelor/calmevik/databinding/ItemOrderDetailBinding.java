/*
 * Binds the item_order_detail layout to final fields: a ConstraintLayout root with a
 * ShapeableImageView and four AppCompatTextViews. The same child IDs appear in the other
 * order-item bindings, but the view types differ. inflate creates the tree and calls bind, and
 * bind can also wrap an existing root. bind finds each child by ID and stops with an exception at
 * the first one missing, so a returned instance has every view present.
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

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivOrderPic;

  @NonNull
  public final AppCompatTextView tvCommodityNumber;

  @NonNull
  public final AppCompatTextView tvOrderCommodityName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSpecification;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivOrderPic, @NonNull AppCompatTextView tvCommodityNumber,
      @NonNull AppCompatTextView tvOrderCommodityName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSpecification) {
    this.rootView = rootView;
    this.ivOrderPic = ivOrderPic;
    this.tvCommodityNumber = tvCommodityNumber;
    this.tvOrderCommodityName = tvOrderCommodityName;
    this.tvPrice = tvPrice;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use constraint-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A null result breaks out of this block with id still naming the view that was searched for.
    // Each view type must match the layout, because findChildViewById casts the result to the
    // declared type.
    missingId: {
      id = R.id.iv_order_pic;
      // The XML element with this ID must be a ShapeableImageView or a subclass of it.
      ShapeableImageView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPic == null) {
        break missingId;
      }

      id = R.id.tv_commodity_number;
      AppCompatTextView tvCommodityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityNumber == null) {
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

      id = R.id.tv_specification;
      AppCompatTextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ItemOrderDetailBinding((ConstraintLayout) rootView, ivOrderPic, tvCommodityNumber,
          tvOrderCommodityName, tvPrice, tvSpecification);
    }
    // getResourceName gives the package:id/name form of the missing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
