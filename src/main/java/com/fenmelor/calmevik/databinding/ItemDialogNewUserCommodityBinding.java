/*
 * Binds the item_dialog_new_user_commodity layout, exposing an image and two TextViews for name
 * and price on a LinearLayout root. inflate creates the view without attaching it, optionally adds
 * it to the parent, then hands it to bind. bind either returns a complete binding or throws,
 * naming the first view it could not find.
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

public final class ItemDialogNewUserCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodityPic;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvPrice;

  private ItemDialogNewUserCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommodityPic, @NonNull TextView tvCommodityName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCommodityPic = ivCommodityPic;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogNewUserCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogNewUserCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; the view is added below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_new_user_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogNewUserCommodityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go image, name, price; the block can only end by returning, or by a break with id
    // set to the view that was missing.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemDialogNewUserCommodityBinding((LinearLayout) rootView, ivCommodityPic,
          tvCommodityName, tvPrice);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
