/*
 * Binds the add-device screen layout to typed view references, including a LottieAnimationView and
 * a RoundedImageView from the app's widget package. inflate creates the tree from
 * R.layout.activity_add_device and passes its root to bind, which finds eight child views by ID in
 * a fixed order and hands them to the private constructor. If any lookup fails, no instance is
 * built and a NullPointerException names the first missing ID.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.RoundedImageView;

public final class ActivityAddDeviceBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final RoundedImageView ivShowHelpGif;

  @NonNull
  public final TextView tvDeviceDes;

  @NonNull
  public final TextView tvGoNext;

  @NonNull
  public final TextView tvShowBtMessage;

  @NonNull
  public final TextView tvShowTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all eight views were found, so none of the stored references is
   * null.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView ivLoading, @NonNull RoundedImageView ivShowHelpGif,
      @NonNull TextView tvDeviceDes, @NonNull TextView tvGoNext, @NonNull TextView tvShowBtMessage,
      @NonNull TextView tvShowTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ivShowHelpGif = ivShowHelpGif;
    this.tvDeviceDes = tvDeviceDes;
    this.tvGoNext = tvGoNext;
    this.tvShowBtMessage = tvShowBtMessage;
    this.tvShowTip = tvShowTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-based LayoutParams; the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break leaves id at the ID that was not found, so the code after the block can name it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      // The found view is cast to the declared type at this assignment, so a view with this ID of
      // another class fails with ClassCastException rather than the missing-view message.
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_show_help_gif;
      RoundedImageView ivShowHelpGif = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHelpGif == null) {
        break missingId;
      }

      id = R.id.tv_device_des;
      TextView tvDeviceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_go_next;
      TextView tvGoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNext == null) {
        break missingId;
      }

      id = R.id.tv_show_bt_message;
      TextView tvShowBtMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBtMessage == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, ivBack, ivLoading, ivShowHelpGif,
          tvDeviceDes, tvGoNext, tvShowBtMessage, tvShowTip, tvTitle);
    }
    // The numeric ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
