/*
 * Binds the dialog_share_receive_coupon layout: inflate builds the view tree with a FrameLayout
 * root, and bind resolves four required children. Those children are an AppCompatButton, an
 * ImageView, a LinearLayout and a TextView, which the returned object exposes as final fields.
 * bind checks the ids in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogShareReceiveCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenBox;

  @NonNull
  public final ImageView ivDialogDismiss;

  @NonNull
  public final LinearLayout llCouponDialogContext;

  @NonNull
  public final TextView tvPutToWarehouse;

  private DialogShareReceiveCouponBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnOpenBox, @NonNull ImageView ivDialogDismiss,
      @NonNull LinearLayout llCouponDialogContext, @NonNull TextView tvPutToWarehouse) {
    this.rootView = rootView;
    this.btnOpenBox = btnOpenBox;
    this.ivDialogDismiss = ivDialogDismiss;
    this.llCouponDialogContext = llCouponDialogContext;
    this.tvPutToWarehouse = tvPutToWarehouse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is never attached by the inflater
    // itself.
    View root = inflater.inflate(R.layout.dialog_share_receive_coupon, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws from addView, so the two arguments must
      // agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareReceiveCouponBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the error path with id still set; if only
    // iv_dialog_dismiss is absent, the message names that id even though btn_open_box was found.
    missingId: {
      id = R.id.btn_open_box;
      AppCompatButton btnOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBox == null) {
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

      id = R.id.tv_put_to_warehouse;
      TextView tvPutToWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvPutToWarehouse == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every public field is non-null.
      return new DialogShareReceiveCouponBinding((FrameLayout) rootView, btnOpenBox,
          ivDialogDismiss, llCouponDialogContext, tvPutToWarehouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
