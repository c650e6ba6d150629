/*
 * Gives typed access to the new-user benefits dialog: a FrameLayout root holding a get-all button,
 * a coupon list, a dismiss icon and a content container. The inflate overloads build the layout
 * and pass the root to bind. bind resolves the four children under that root in a fixed order and
 * either constructs the holder or throws with the name of the first id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/** DialogNewUserWeal 页面绑定类。 通过viewbinding生成 */
public final class DialogNewUserWealBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so the layout's root must be
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnGetAll;

  @NonNull
  public final RecyclerView couponDialogRecy;

  @NonNull
  public final ImageView ivDialogDismiss;

  /**
   * Shares its id name with the container in DialogNewUserFirstPlayBinding. Each binding finds it
   * only under its own root.
   */
  @NonNull
  public final LinearLayout llCouponDialogContext;

  private DialogNewUserWealBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnGetAll, @NonNull RecyclerView couponDialogRecy,
      @NonNull ImageView ivDialogDismiss, @NonNull LinearLayout llCouponDialogContext) {
    this.rootView = rootView;
    this.btnGetAll = btnGetAll;
    this.couponDialogRecy = couponDialogRecy;
    this.ivDialogDismiss = ivDialogDismiss;
    this.llCouponDialogContext = llCouponDialogContext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserWealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserWealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the layout root itself is returned and
    // bound. A requested attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_weal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserWealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_get_all;
      AppCompatButton btnGetAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAll == null) {
        break missingId;
      }

      id = R.id.coupon_dialog_recy;
      RecyclerView couponDialogRecy = ViewBindings.findChildViewById(rootView, id);
      if (couponDialogRecy == null) {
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

      // Reached only once all four lookups succeed. A non-FrameLayout root throws
      // ClassCastException here.
      return new DialogNewUserWealBinding((FrameLayout) rootView, btnGetAll, couponDialogRecy,
          ivDialogDismiss, llCouponDialogContext);
    }
    // id keeps the first failing id. For example, if btn_get_all is found but coupon_dialog_recy
    // is not, the message names coupon_dialog_recy and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
