/*
 * Holds the logistics information screen's views, found by id under a LinearLayout root. Every
 * inflate path ends in bind, which looks up eleven required views in a fixed order. The first one
 * it cannot find aborts with a NullPointerException that names the missing resource. Beyond these
 * final references there is no state.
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

public final class ActivityLogisticsInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llIncludeOrders;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNu;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityLogisticsInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSignIn, @NonNull LinearLayout llIncludeOrders,
      @NonNull RecyclerView recy, @NonNull TextView tvAddressDetails, @NonNull TextView tvName,
      @NonNull TextView tvNu, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSignIn = ivSignIn;
    this.llIncludeOrders = llIncludeOrders;
    this.recy = recy;
    this.tvAddressDetails = tvAddressDetails;
    this.tvName = tvName;
    this.tvNu = tvNu;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given and cast.
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached to any parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case and then adds the view itself, so parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_logistics_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each lookup leaves this block on the first null, so reaching the return means all eleven
    // views were found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_include_orders;
      LinearLayout llIncludeOrders = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeOrders == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv_address_details;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nu;
      TextView tvNu = ViewBindings.findChildViewById(rootView, id);
      if (tvNu == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLogisticsInformationBinding((LinearLayout) rootView, ivBack, ivSignIn,
          llIncludeOrders, recy, tvAddressDetails, tvName, tvNu, tvRemark, tvStatus, tvTitle,
          viewLine);
    }
    // id still holds the lookup that failed; for example, if tv_name is absent, the lookups from
    // iv_back to tv_address_details succeeded and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
