/*
 * Gives typed access to the coupon dialog's seven required child views and its FrameLayout root.
 * Both inflate overloads funnel into bind, which looks up each child by id in a fixed order. The
 * holder is built only when all seven are found; otherwise bind throws with the resource name of
 * the first absent id. The constructor is private, so instances come only from bind.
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

public final class DialogShowCouponBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to FrameLayout,
   * so a root of a different type raises ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnContinuePay;

  @NonNull
  public final AppCompatButton btnOut;

  @NonNull
  public final ImageView ivDialogDismiss;

  @NonNull
  public final LinearLayout llCouponDialogContext;

  @NonNull
  public final LinearLayout llNewTip;

  @NonNull
  public final RecyclerView recyUserFirstPlay;

  @NonNull
  public final TextView txtMarchTip;

  private DialogShowCouponBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnContinuePay, @NonNull AppCompatButton btnOut,
      @NonNull ImageView ivDialogDismiss, @NonNull LinearLayout llCouponDialogContext,
      @NonNull LinearLayout llNewTip, @NonNull RecyclerView recyUserFirstPlay,
      @NonNull TextView txtMarchTip) {
    this.rootView = rootView;
    this.btnContinuePay = btnContinuePay;
    this.btnOut = btnOut;
    this.ivDialogDismiss = ivDialogDismiss;
    this.llCouponDialogContext = llCouponDialogContext;
    this.llNewTip = llNewTip;
    this.recyUserFirstPlay = recyUserFirstPlay;
    this.txtMarchTip = txtMarchTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // Attachment is done by addView below instead, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_show_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the view that was
    // not found. For example, if btn_out is absent, id is R.id.btn_out and the message names that
    // resource.
    missingId: {
      id = R.id.btn_continue_pay;
      AppCompatButton btnContinuePay = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePay == null) {
        break missingId;
      }

      id = R.id.btn_out;
      AppCompatButton btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.iv_dialog_dismiss;
      ImageView ivDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogDismiss == null) {
        break missingId;
      }

      id = R.id.ll_coupon_dialog_context;
      LinearLayout llCouponDialogContext = ViewBindings.findChildViewById(rootView, id);
      if (llCouponDialogContext == null) {
        break missingId;
      }

      id = R.id.ll_new_tip;
      LinearLayout llNewTip = ViewBindings.findChildViewById(rootView, id);
      if (llNewTip == null) {
        break missingId;
      }

      id = R.id.recy_user_first_play;
      RecyclerView recyUserFirstPlay = ViewBindings.findChildViewById(rootView, id);
      if (recyUserFirstPlay == null) {
        break missingId;
      }

      id = R.id.txt_march_tip;
      TextView txtMarchTip = ViewBindings.findChildViewById(rootView, id);
      if (txtMarchTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new DialogShowCouponBinding((FrameLayout) rootView, btnContinuePay, btnOut,
          ivDialogDismiss, llCouponDialogContext, llNewTip, recyUserFirstPlay, txtMarchTip);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
