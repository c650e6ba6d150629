/*
 * Gives typed access to the first-play offer dialog for new users. It has a FrameLayout root, nine
 * required children, and covers a buy button, a dismiss icon, an image, a content container, a
 * list and four text views for former price, price, tips and currency. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves the nine children one by one under
 * the root, stops at the first missing one and throws with its resource name. Otherwise it stores
 * all of them for the caller.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/** DialogNewUserFirstPlay 页面绑定类。 通过viewbinding生成 */
public final class DialogNewUserFirstPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to FrameLayout, so the layout's root element must be that type
   * or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the AppCompat button type, so the layout element with btn_buy_now must be an
   * AppCompatButton or subclass for the typed lookup to hold.
   */
  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final ImageView ivDialogDismiss;

  @NonNull
  public final ImageView ivImg;

  /**
   * Container for the dialog body, shared by id name with DialogNewUserWealBinding's field of the
   * same name. Each binding resolves it under its own root.
   */
  @NonNull
  public final LinearLayout llCouponDialogContext;

  @NonNull
  public final RecyclerView recyUserFirstPlay;

  @NonNull
  public final TextView tvFormerPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYuan;

  private DialogNewUserFirstPlayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBuyNow, @NonNull ImageView ivDialogDismiss,
      @NonNull ImageView ivImg, @NonNull LinearLayout llCouponDialogContext,
      @NonNull RecyclerView recyUserFirstPlay, @NonNull TextView tvFormerPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTips, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.ivDialogDismiss = ivDialogDismiss;
    this.ivImg = ivImg;
    this.llCouponDialogContext = llCouponDialogContext;
    this.recyUserFirstPlay = recyUserFirstPlay;
    this.tvFormerPrice = tvFormerPrice;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserFirstPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserFirstPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, which bind needs. A
    // requested attach is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_first_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserFirstPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which id the exception reports when several
      // views are absent.
      id = R.id.btn_buy_now;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_dialog_dismiss;
      ImageView ivDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogDismiss == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_coupon_dialog_context;
      LinearLayout llCouponDialogContext = ViewBindings.findChildViewById(rootView, id);
      if (llCouponDialogContext == null) {
        break missingId;
      }

      id = R.id.recy_user_first_play;
      RecyclerView recyUserFirstPlay = ViewBindings.findChildViewById(rootView, id);
      if (recyUserFirstPlay == null) {
        break missingId;
      }

      id = R.id.tv_former_price;
      TextView tvFormerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFormerPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. A root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogNewUserFirstPlayBinding((FrameLayout) rootView, btnBuyNow, ivDialogDismiss,
          ivImg, llCouponDialogContext, recyUserFirstPlay, tvFormerPrice, tvPrice, tvTips, tvYuan);
    }
    // id keeps the first failing id. For example, if the first six views are found but tv_price is
    // not, the message names tv_price and tv_tips and tv_yuan are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
