/*
 * View binding for the coupon item layout. inflate loads the layout, adds it to a parent if asked,
 * and hands the root to bind. bind finds the six TextViews by id under that root and stores them
 * with the root in final fields. If any id is missing, bind throws with that view's resource name,
 * so a layout without one of these views can never produce a partly filled binding.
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

public final class ItemCouponBinding implements ViewBinding {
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

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndTime,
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
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the value returned
    // is the layout's own root and not the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it was looking for,
    // which skips the return. The checks run in field order, so if tv_limit and tv_tip2 are both
    // absent, tv_limit is the one named.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemCouponBinding((LinearLayout) rootView, tvEndTime, tvLimit, tvTip1, tvTip2,
          tvTip3, tvUseState);
    }
    // Reached only after a break, and getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
