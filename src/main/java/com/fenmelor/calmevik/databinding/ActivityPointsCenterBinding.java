/*
 * Caches the views of the activity_points_center layout: a RelativeLayout root and ten children.
 * The children are six text views, two ImageViews, a LinearLayout and a RecyclerView. inflate
 * produces the tree, and bind resolves each child by id, so code using the binding reads fields
 * instead of searching the tree again. An instance exists only when every one of the ten views was
 * found. Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityPointsCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPointsCheck;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final TextView pointsCenterBalance;

  @NonNull
  public final TextView pointsCenterExpired;

  @NonNull
  public final AppCompatTextView pointsPay;

  @NonNull
  public final RecyclerView pointsRy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNotification;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private ActivityPointsCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView details,
      @NonNull ImageView ivBack, @NonNull ImageView ivPointsCheck, @NonNull LinearLayout payLl,
      @NonNull TextView pointsCenterBalance, @NonNull TextView pointsCenterExpired,
      @NonNull AppCompatTextView pointsPay, @NonNull RecyclerView pointsRy,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNotification) {
    this.rootView = rootView;
    this.details = details;
    this.ivBack = ivBack;
    this.ivPointsCheck = ivPointsCheck;
    this.payLl = payLl;
    this.pointsCenterBalance = pointsCenterBalance;
    this.pointsCenterExpired = pointsCenterExpired;
    this.pointsPay = pointsPay;
    this.pointsRy = pointsRy;
    this.tvTitle = tvTitle;
    this.tvUserNotification = tvUserNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. With attachToParent true, the view
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_points_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, and a null result breaks out with id still set.
    // Example: with details and iv_back present but iv_points_check absent, the third lookup
    // breaks out with id equal to R.id.iv_points_check, and the remaining seven views are not
    // searched.
    missingId: {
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

      id = R.id.iv_points_check;
      ImageView ivPointsCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsCheck == null) {
        break missingId;
      }

      id = R.id.pay_ll;
      LinearLayout payLl = ViewBindings.findChildViewById(rootView, id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.points_center_balance;
      TextView pointsCenterBalance = ViewBindings.findChildViewById(rootView, id);
      if (pointsCenterBalance == null) {
        break missingId;
      }

      id = R.id.points_center_expired;
      TextView pointsCenterExpired = ViewBindings.findChildViewById(rootView, id);
      if (pointsCenterExpired == null) {
        break missingId;
      }

      id = R.id.points_pay;
      AppCompatTextView pointsPay = ViewBindings.findChildViewById(rootView, id);
      if (pointsPay == null) {
        break missingId;
      }

      id = R.id.points_ry;
      RecyclerView pointsRy = ViewBindings.findChildViewById(rootView, id);
      if (pointsRy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_notification;
      TextView tvUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNotification == null) {
        break missingId;
      }

      // All ten lookups succeeded. The arguments follow the same order as the constructor
      // parameters, and the root is cast to RelativeLayout.
      return new ActivityPointsCenterBinding((RelativeLayout) rootView, details, ivBack,
          ivPointsCheck, payLl, pointsCenterBalance, pointsCenterExpired, pointsPay, pointsRy,
          tvTitle, tvUserNotification);
    }
    // Builds the exception text from the resource name of the id left by the break, such as a name
    // ending in id/pay_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
