/*
 * Binds the item_classify_commodity layout, a LinearLayout root with a commodity picture and name
 * and price TextViews, to public final fields. Both inflate overloads end in bind, which searches
 * for the children in a fixed order and stops at the first one it cannot find. The field set and
 * IDs match ItemClassifyBoxBinding, but the layout resource differs, so the two bindings cannot
 * stand in for each other.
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

public final class ItemClassifyCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodityPic;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  private ItemClassifyCommodityBinding(@NonNull LinearLayout rootView,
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
  public static ItemClassifyCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give back a detached root with its XML layout parameters left
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the returned view, which bind needs; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_classify_commodity, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyCommodityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because id is set before every search, it names the failing view after a break; only the
    // first missing child in the order picture, name, price is reported.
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

      // Throws ClassCastException when the bound root is not a LinearLayout.
      return new ItemClassifyCommodityBinding((LinearLayout) rootView, ivCommodityPic,
          tvCommodityName, tvCommodityPrice);
    }
    // The full resource name is looked up for the message, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
