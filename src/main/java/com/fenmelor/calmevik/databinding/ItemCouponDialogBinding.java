/*
 * View binding for the coupon dialog item layout: a LinearLayout root holding a get button and
 * three TextViews. Both inflate overloads end in bind, which resolves each child by id under the
 * given root. bind returns a holder whose fields never change, or throws if one of the four views
 * is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCouponDialogGet;

  @NonNull
  public final TextView tvCouponDialogExplain;

  @NonNull
  public final TextView tvCouponDialogName;

  @NonNull
  public final TextView tvCouponDialogPrice;

  private ItemCouponDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCouponDialogGet, @NonNull TextView tvCouponDialogExplain,
      @NonNull TextView tvCouponDialogName, @NonNull TextView tvCouponDialogPrice) {
    this.rootView = rootView;
    this.btnCouponDialogGet = btnCouponDialogGet;
    this.tvCouponDialogExplain = tvCouponDialogExplain;
    this.tvCouponDialogName = tvCouponDialogName;
    this.tvCouponDialogPrice = tvCouponDialogPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params; attaching is done
    // by the addView below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    // Lookups stop at the first null. If btn_coupon_dialog_get is missing, the three TextView ids
    // are never searched and the button's id is the one reported.
    missingId: {
      id = R.id.btn_coupon_dialog_get;
      AppCompatButton btnCouponDialogGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDialogGet == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_explain;
      TextView tvCouponDialogExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogExplain == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_name;
      TextView tvCouponDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_price;
      TextView tvCouponDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogPrice == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if the layout's top view has a different type.
      return new ItemCouponDialogBinding((LinearLayout) rootView, btnCouponDialogGet,
          tvCouponDialogExplain, tvCouponDialogName, tvCouponDialogPrice);
    }
    // id still holds the lookup that failed, because every assignment to it comes before its own
    // null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
