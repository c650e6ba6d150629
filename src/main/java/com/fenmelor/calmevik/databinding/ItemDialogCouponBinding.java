/*
 * Binds the item_dialog_coupon layout: a LinearLayout root with six TextViews for end time, limit,
 * three tips and a use state. Both inflate overloads end in bind, which resolves the six views in
 * a fixed order and stops at the first one missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemDialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvUseState;

  private ItemDialogCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndTime,
      @NonNull TextView tvLimit, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvUseState) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvLimit = tvLimit;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvUseState = tvUseState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; parent is needed only when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id on the failing view;
    // for example, if tv_tip2 is missing after tv_end_time, tv_limit and tv_tip1 were found, the
    // exception names tv_tip2.
    missingId: {
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_use_state;
      TextView tvUseState = ViewBindings.findChildViewById(rootView, id);
      if (tvUseState == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws if rootView is
      // not a LinearLayout.
      return new ItemDialogCouponBinding((LinearLayout) rootView, tvEndTime, tvLimit, tvTip1,
          tvTip2, tvTip3, tvUseState);
    }
    // Converts the numeric id to its package:type/entry resource name for the message, so the
    // error states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
