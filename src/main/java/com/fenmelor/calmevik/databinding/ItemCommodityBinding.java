/*
 * Binds the item_commodity layout, a LinearLayout root, to a commodity picture and TextViews for
 * integrals, name, price and sales volume. Both inflate overloads inflate the layout and hand the
 * root to bind, which looks up all five children in a fixed order. The first child that is not
 * found stops the search and becomes the ID reported in a NullPointerException, so a complete
 * binding exists only when every view is present.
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

public final class ItemCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodityPic;

  @NonNull
  public final TextView tvCommodityIntegrals;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvCommoditySalesVolume;

  private ItemCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommodityPic, @NonNull TextView tvCommodityIntegrals,
      @NonNull TextView tvCommodityName, @NonNull TextView tvCommodityPrice,
      @NonNull TextView tvCommoditySalesVolume) {
    this.rootView = rootView;
    this.ivCommodityPic = ivCommodityPic;
    this.tvCommodityIntegrals = tvCommodityIntegrals;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvCommoditySalesVolume = tvCommoditySalesVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: no parent is given, so the root's XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the item root rather than the parent; attachment, if
    // requested, is a separate step.
    View root = inflater.inflate(R.layout.item_commodity, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing ID in it. Lookup order is
    // picture, integrals, name, price, sales volume: if both tv_commodity_integrals and
    // tv_commodity_price are missing, the error names tv_commodity_integrals.
    missingId: {
      id = R.id.iv_commodity_pic;
      ImageView ivCommodityPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityPic == null) {
        break missingId;
      }

      id = R.id.tv_commodity_integrals;
      TextView tvCommodityIntegrals = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityIntegrals == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price;
      TextView tvCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPrice == null) {
        break missingId;
      }

      id = R.id.tv_commodity_sales_volume;
      TextView tvCommoditySalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySalesVolume == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the four TextView arguments share a
      // type, so swapping two would compile and bind the wrong views. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ItemCommodityBinding((LinearLayout) rootView, ivCommodityPic,
          tvCommodityIntegrals, tvCommodityName, tvCommodityPrice, tvCommoditySalesVolume);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
