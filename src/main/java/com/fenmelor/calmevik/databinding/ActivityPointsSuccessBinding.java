/*
 * Holds direct references to the views of the points-success layout: a RelativeLayout root with
 * two images and nine text views. Callers get an instance from inflate, which inflates the layout
 * and passes the root to bind, or they call bind on a view that is already inflated. bind looks up
 * every child by id and throws if any is absent, so a returned instance has all eleven public
 * fields set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityPointsSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pActualMoney;

  @NonNull
  public final TextView pOrderId;

  @NonNull
  public final TextView pPayType;

  @NonNull
  public final TextView pStarsMoney;

  @NonNull
  public final TextView pSuccessDetails;

  @NonNull
  public final TextView pSuccessMoney;

  @NonNull
  public final TextView pTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance and all its fields have already been
   * found.
   */
  private ActivityPointsSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copyIv,
      @NonNull TextView details, @NonNull ImageView ivBack, @NonNull TextView pActualMoney,
      @NonNull TextView pOrderId, @NonNull TextView pPayType, @NonNull TextView pStarsMoney,
      @NonNull TextView pSuccessDetails, @NonNull TextView pSuccessMoney, @NonNull TextView pTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.copyIv = copyIv;
    this.details = details;
    this.ivBack = ivBack;
    this.pActualMoney = pActualMoney;
    this.pOrderId = pOrderId;
    this.pPayType = pPayType;
    this.pStarsMoney = pStarsMoney;
    this.pSuccessDetails = pSuccessDetails;
    this.pSuccessMoney = pSuccessMoney;
    this.pTime = pTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked, so bind runs on
    // the layout's own root view in both cases.
    View root = inflater.inflate(R.layout.activity_points_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that fails breaks out of this labeled block with id still holding that view's
    // id, and the code after the block names it in the exception.
    missingId: {
      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.p_actual_money;
      TextView pActualMoney = ViewBindings.findChildViewById(rootView, id);
      if (pActualMoney == null) {
        break missingId;
      }

      id = R.id.p_order_id;
      TextView pOrderId = ViewBindings.findChildViewById(rootView, id);
      if (pOrderId == null) {
        break missingId;
      }

      id = R.id.p_pay_type;
      TextView pPayType = ViewBindings.findChildViewById(rootView, id);
      if (pPayType == null) {
        break missingId;
      }

      id = R.id.p_stars_money;
      TextView pStarsMoney = ViewBindings.findChildViewById(rootView, id);
      if (pStarsMoney == null) {
        break missingId;
      }

      id = R.id.p_success_details;
      TextView pSuccessDetails = ViewBindings.findChildViewById(rootView, id);
      if (pSuccessDetails == null) {
        break missingId;
      }

      id = R.id.p_success_money;
      TextView pSuccessMoney = ViewBindings.findChildViewById(rootView, id);
      if (pSuccessMoney == null) {
        break missingId;
      }

      id = R.id.p_time;
      TextView pTime = ViewBindings.findChildViewById(rootView, id);
      if (pTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view of any other type fails here with a
      // ClassCastException.
      return new ActivityPointsSuccessBinding((RelativeLayout) rootView, copyIv, details, ivBack,
          pActualMoney, pOrderId, pPayType, pStarsMoney, pSuccessDetails, pSuccessMoney, pTime,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
