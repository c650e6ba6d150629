/*
 * Binds the activity_coupon layout to typed references for its ImageView, RecyclerView, TabLayout
 * and title TextView, with no data-binding expressions. inflate builds the layout and passes it to
 * bind. bind looks up the four views by id in order and stops at the first one not found, with an
 * exception naming it. Otherwise it wraps them, together with the root cast to LinearLayout, in a
 * new instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyCoupon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after it has checked each view.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyCoupon, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyCoupon = recyCoupon;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned. Attaching by hand below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    // For example, with no tab_layout in the layout, iv_back and recy_coupon are found and the
    // message ends with the resource name of tab_layout.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy_coupon;
      RecyclerView recyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recyCoupon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCouponBinding((LinearLayout) rootView, ivBack, recyCoupon, tabLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
