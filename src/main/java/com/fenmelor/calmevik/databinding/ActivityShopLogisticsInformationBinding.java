/*
 * Inflates the logistics-information layout, or wraps an existing root, and looks up each required
 * child view by ID. It returns an immutable holder of those views. bind fails at the first missing
 * view with a NullPointerException whose message names that view's ID. There are no variables or
 * observers: callers read and fill the views themselves.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.TitleBar;

/**
 * Final, with a private constructor, so instances only come from bind.
 */
public final class ActivityShopLogisticsInformationBinding implements ViewBinding {
  /**
   * The layout's root. bind casts it to LinearLayoutCompat, and getRoot exposes it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardLogisticState;

  @NonNull
  public final CardView cardWlDetail;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final TextView ivSignIn;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvWlState;

  private ActivityShopLogisticsInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardLogisticState, @NonNull CardView cardWlDetail,
      @NonNull AppCompatImageView ivCopy, @NonNull TextView ivSignIn, @NonNull RecyclerView recy,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvAddressDetails,
      @NonNull AppCompatTextView tvPayTime, @NonNull AppCompatTextView tvWlState) {
    this.rootView = rootView;
    this.cardLogisticState = cardLogisticState;
    this.cardWlDetail = cardWlDetail;
    this.ivCopy = ivCopy;
    this.ivSignIn = ivSignIn;
    this.recy = recy;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvAddressDetails = tvAddressDetails;
    this.tvPayTime = tvPayTime;
    this.tvWlState = tvWlState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopLogisticsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the view by hand. That way root is the layout's
    // own root rather than the parent, which bind needs. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_shop_logistics_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopLogisticsInformationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error after the block can name the one that
    // was missing.
    int id;
    // Any break leaves this block, skipping the return and falling through to the throw below.
    missingId: {
      id = R.id.card_logistic_state;
      // Searches the descendants of rootView for this ID; null means the layout lacks it.
      CardView cardLogisticState = ViewBindings.findChildViewById(rootView, id);
      if (cardLogisticState == null) {
        break missingId;
      }

      id = R.id.card_wl_detail;
      CardView cardWlDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardWlDetail == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      TextView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_details;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_wl_state;
      AppCompatTextView tvWlState = ViewBindings.findChildViewById(rootView, id);
      if (tvWlState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the supplied view is not a
      // LinearLayoutCompat.
      return new ActivityShopLogisticsInformationBinding((LinearLayoutCompat) rootView,
          cardLogisticState, cardWlDetail, ivCopy, ivSignIn, recy, titleBar, tvAddress,
          tvAddressDetails, tvPayTime, tvWlState);
    }
    // Resolves the numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
