/*
 * Binds the activity_chargingbin_custom layout into eleven typed child views, namely four frame
 * containers, four image views and three text views, plus its LinearLayout root. An inflate
 * overload builds the layout and passes the root to bind, which finds each id beneath the root in
 * field order before calling the private constructor. A missing id stops the search and raises a
 * NullPointerException naming it, so a constructed binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityChargingbinCustomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks only that each frame's id exists under the root; it sets no visibility, size or
   * content on any of the four frames.
   */
  @NonNull
  public final FrameLayout framelayoutRectangle;

  @NonNull
  public final FrameLayout framelayoutRound;

  @NonNull
  public final FrameLayout framelayoutTheme1;

  @NonNull
  public final FrameLayout framelayoutTheme2;

  @NonNull
  public final ImageView ivAffirm;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivPreviewPhoto and ivPreviewPhotoRectangle have separate ids, and bind fails unless both are
   * present.
   */
  @NonNull
  public final ImageView ivPreviewPhoto;

  @NonNull
  public final ImageView ivPreviewPhotoRectangle;

  @NonNull
  public final TextView tvGetPic;

  @NonNull
  public final TextView tvPreviewTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which passes views that have all been found.
   */
  private ActivityChargingbinCustomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutRectangle, @NonNull FrameLayout framelayoutRound,
      @NonNull FrameLayout framelayoutTheme1, @NonNull FrameLayout framelayoutTheme2,
      @NonNull ImageView ivAffirm, @NonNull ImageView ivBack, @NonNull ImageView ivPreviewPhoto,
      @NonNull ImageView ivPreviewPhotoRectangle, @NonNull TextView tvGetPic,
      @NonNull TextView tvPreviewTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.framelayoutRectangle = framelayoutRectangle;
    this.framelayoutRound = framelayoutRound;
    this.framelayoutTheme1 = framelayoutTheme1;
    this.framelayoutTheme2 = framelayoutTheme2;
    this.ivAffirm = ivAffirm;
    this.ivBack = ivBack;
    this.ivPreviewPhoto = ivPreviewPhoto;
    this.ivPreviewPhotoRectangle = ivPreviewPhotoRectangle;
    this.tvGetPic = tvGetPic;
    this.tvPreviewTime = tvPreviewTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingbinCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingbinCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's root instead of the parent;
    // attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.activity_chargingbin_custom, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingbinCustomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Breaking from this block skips the constructor and leaves id set to the failed lookup's id
    // for the message below.
    missingId: {
      id = R.id.framelayout_rectangle;
      FrameLayout framelayoutRectangle = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutRectangle == null) {
        break missingId;
      }

      id = R.id.framelayout_round;
      FrameLayout framelayoutRound = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutRound == null) {
        break missingId;
      }

      id = R.id.framelayout_theme1;
      FrameLayout framelayoutTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutTheme1 == null) {
        break missingId;
      }

      id = R.id.framelayout_theme2;
      FrameLayout framelayoutTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutTheme2 == null) {
        break missingId;
      }

      id = R.id.iv_affirm;
      ImageView ivAffirm = ViewBindings.findChildViewById(rootView, id);
      if (ivAffirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_photo;
      ImageView ivPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.iv_preview_photo_rectangle;
      ImageView ivPreviewPhotoRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewPhotoRectangle == null) {
        break missingId;
      }

      id = R.id.tv_get_pic;
      TextView tvGetPic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPic == null) {
        break missingId;
      }

      id = R.id.tv_preview_time;
      TextView tvPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root; another root type throws ClassCastException
      // even though every child view was found.
      return new ActivityChargingbinCustomBinding((LinearLayout) rootView, framelayoutRectangle,
          framelayoutRound, framelayoutTheme1, framelayoutTheme2, ivAffirm, ivBack, ivPreviewPhoto,
          ivPreviewPhotoRectangle, tvGetPic, tvPreviewTime, tvTitle);
    }
    // Example: a layout lacking iv_affirm yields "Missing required view with ID:
    // com.fenmelor.calmevik:id/iv_affirm". Any later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
