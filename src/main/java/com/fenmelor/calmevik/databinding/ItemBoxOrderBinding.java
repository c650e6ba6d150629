/*
 * Wraps the item_box_order layout, a LinearLayout root holding a cover image and commodity name,
 * price and probability name texts, so callers set them through typed final fields. Inflating
 * always goes through bind, which resolves the four children in order and throws on the first one
 * missing. The constructor is private, so bind is the only way to obtain an instance.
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

public final class ItemBoxOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProbabilityName;

  private ItemBoxOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverImg,
      @NonNull TextView tvCommodityName, @NonNull TextView tvPrice,
      @NonNull TextView tvProbabilityName) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
    this.tvProbabilityName = tvProbabilityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; attaching afterwards through
    // addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_box_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checks run cover image, commodity name, price, probability name; if only tv_price is
      // absent, id holds tv_price at the break and the last lookup is skipped.
      id = R.id.iv_cover_img;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_probability_name;
      TextView tvProbabilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is of
      // another type.
      return new ItemBoxOrderBinding((LinearLayout) rootView, ivCoverImg, tvCommodityName, tvPrice,
          tvProbabilityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, not the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
