/*
 * Binds the dialog_device_user_guide layout, whose FrameLayout root holds a dismiss ImageView, a
 * LinearLayout content area and a Banner from the com.youth.banner library. inflate creates the
 * tree and hands its root to bind. bind resolves the three children by id and returns them in one
 * object, or throws if any is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.youth.banner.Banner;

public final class DialogDeviceUserGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogDismiss;

  @NonNull
  public final LinearLayout llCouponDialogContext;

  @NonNull
  public final Banner userGuideBanner;

  private DialogDeviceUserGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogDismiss, @NonNull LinearLayout llCouponDialogContext,
      @NonNull Banner userGuideBanner) {
    this.rootView = rootView;
    this.ivDialogDismiss = ivDialogDismiss;
    this.llCouponDialogContext = llCouponDialogContext;
    this.userGuideBanner = userGuideBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. The parent only
    // shapes its layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_device_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceUserGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.user_guide_banner;
      // The target type is checked at this assignment, so a view with this id that is not a Banner
      // throws ClassCastException instead of taking the missing-view path.
      Banner userGuideBanner = ViewBindings.findChildViewById(rootView, id);
      if (userGuideBanner == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout, the type getRoot returns.
      return new DialogDeviceUserGuideBinding((FrameLayout) rootView, ivDialogDismiss,
          llCouponDialogContext, userGuideBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names iv_dialog_dismiss, ll_coupon_dialog_context or user_guide_banner,
    // whichever was first found absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
