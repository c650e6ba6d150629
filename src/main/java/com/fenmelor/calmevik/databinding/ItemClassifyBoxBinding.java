/*
 * Binds the item_classify_box layout, a LinearLayout root with a commodity picture ImageView and
 * TextViews for name and price, to public final fields. Both inflate overloads inflate the layout
 * and pass the root to bind, which finds the three children in order and throws a
 * NullPointerException naming the first absent ID. It uses the same view IDs and field set as
 * ItemClassifyCommodityBinding but is tied to a different layout resource.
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

public final class ItemClassifyBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodityPic;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  private ItemClassifyBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommodityPic, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCommodityPrice) {
    this.rootView = rootView;
    this.ivCommodityPic = ivCommodityPic;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPrice = tvCommodityPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the item root; attaching follows
    // separately when requested.
    View root = inflater.inflate(R.layout.item_classify_box, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id first, so a break leaves the ID of the failing view in id. With both
    // tv_commodity_name and tv_commodity_price missing, only the name ID is reported.
    missingId: {
      id = R.id.iv_commodity_pic;
      ImageView ivCommodityPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityPic == null) {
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

      // The cast demands a LinearLayout root; any other root type throws ClassCastException.
      return new ItemClassifyBoxBinding((LinearLayout) rootView, ivCommodityPic, tvCommodityName,
          tvCommodityPrice);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
