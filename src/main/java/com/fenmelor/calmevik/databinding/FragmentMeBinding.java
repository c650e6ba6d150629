/*
 * Binds fragment_me to typed final fields: a LinearLayout root with twenty child views, namely
 * twelve LinearLayouts, six TextViews, one ProgressBar and one ImageView. Both inflate overloads
 * produce a detached tree, add it to the parent if asked, and hand it to bind. bind resolves the
 * twenty ids one by one in declaration order. It either passes all of them to the private
 * constructor or throws a NullPointerException naming the first id it could not find. The fields
 * never change after construction.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.fragment_me.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower LinearLayout type, so callers can use
   * it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeIntegral;

  @NonNull
  public final TextView tvMeShop;

  @NonNull
  public final TextView tvInProgressTips;

  @NonNull
  public final TextView tvUnPayTips;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final LinearLayout llMeUnPay;

  /**
   * Typed as ProgressBar, so the view under ll_me_in_progress must be a ProgressBar or a subclass
   * of it. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ProgressBar llMeInProgress;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llCancelOrder;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout llOpenRecord;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCooperation;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final ImageView ivMeIntegral;

  @NonNull
  public final LinearLayout llMeIntegral;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which checks
   * every argument for null before calling it.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMeIntegral,
      @NonNull TextView tvMeShop,
      @NonNull TextView tvInProgressTips,
      @NonNull TextView tvUnPayTips,
      @NonNull LinearLayout llAddress,
      @NonNull TextView tvPhone,
      @NonNull TextView tvAllOrder,
      @NonNull LinearLayout llMeUnPay,
      @NonNull ProgressBar llMeInProgress,
      @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llCancelOrder,
      @NonNull LinearLayout llWarehouse,
      @NonNull LinearLayout llOpenRecord,
      @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llCooperation,
      @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llFeedback,
      @NonNull ImageView ivMeIntegral,
      @NonNull LinearLayout llMeIntegral) {
    this.rootView = rootView;
    this.tvMeIntegral = tvMeIntegral;
    this.tvMeShop = tvMeShop;
    this.tvInProgressTips = tvInProgressTips;
    this.tvUnPayTips = tvUnPayTips;
    this.llAddress = llAddress;
    this.tvPhone = tvPhone;
    this.tvAllOrder = tvAllOrder;
    this.llMeUnPay = llMeUnPay;
    this.llMeInProgress = llMeInProgress;
    this.llFinish = llFinish;
    this.llCancelOrder = llCancelOrder;
    this.llWarehouse = llWarehouse;
    this.llOpenRecord = llOpenRecord;
    this.llCoupon = llCoupon;
    this.llCollection = llCollection;
    this.llCooperation = llCooperation;
    this.llCustomer = llCustomer;
    this.llFeedback = llFeedback;
    this.ivMeIntegral = ivMeIntegral;
    this.llMeIntegral = llMeIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value as the fragment_me root rather than the
    // parent, which bind needs. addView attaches only when attachToParent is true, and in that
    // case it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step stores its id first, so after a break id holds the id that failed. For example, a
    // missing ll_coupon is reported only after the first thirteen ids were found. Any missing ids
    // after it go unreported until it is present.
    missingId: {
      id = R.id.tv_me_integral;
      // findChildViewById's return type is inferred from the assignment, so a view of the wrong
      // class causes a ClassCastException here rather than a null result.
      TextView tvMeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMeIntegral == null) {
        break missingId;
      }

      id = R.id.tv_me_shop;
      TextView tvMeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvMeShop == null) {
        break missingId;
      }

      id = R.id.tv_in_progress_tips;
      TextView tvInProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_un_pay_tips;
      TextView tvUnPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPayTips == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.ll_me_un_pay;
      LinearLayout llMeUnPay = ViewBindings.findChildViewById(rootView, id);
      if (llMeUnPay == null) {
        break missingId;
      }

      id = R.id.ll_me_in_progress;
      ProgressBar llMeInProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMeInProgress == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_cancel_order;
      LinearLayout llCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCancelOrder == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_open_record;
      LinearLayout llOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOpenRecord == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_cooperation;
      LinearLayout llCooperation = ViewBindings.findChildViewById(rootView, id);
      if (llCooperation == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.iv_me_integral;
      ImageView ivMeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivMeIntegral == null) {
        break missingId;
      }

      id = R.id.ll_me_integral;
      LinearLayout llMeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llMeIntegral == null) {
        break missingId;
      }

      // The argument order must mirror the constructor parameters. Many neighbouring parameters
      // share the LinearLayout or TextView type, so a swapped pair would still compile but would
      // expose the wrong view under a field.
      return new FragmentMeBinding((LinearLayout) rootView, tvMeIntegral, tvMeShop, tvInProgressTips, tvUnPayTips, llAddress, tvPhone, tvAllOrder, llMeUnPay, llMeInProgress, llFinish, llCancelOrder, llWarehouse, llOpenRecord, llCoupon, llCollection, llCooperation, llCustomer, llFeedback, ivMeIntegral, llMeIntegral);
    }
    // This is reached only through a break. getResourceName gives the full resource name of the
    // missing id, so the message shows a name ending in, e.g., id/ll_feedback rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
