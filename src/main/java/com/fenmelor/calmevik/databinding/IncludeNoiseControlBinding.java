/*
 * Binds the include_noise_control layout to typed fields for its three ImageViews, four layout
 * containers and three TextViews. Both inflate overloads inflate the layout and hand the view to
 * bind, which searches for each child by id in a fixed order and builds the instance only when all
 * ten are found. A missing child ends bind with a NullPointerException naming that view's
 * resource, so a returned binding never holds a null field. getRoot returns the top-level
 * LinearLayout.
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

public final class IncludeNoiseControlBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoiseAnc;

  @NonNull
  public final ImageView ivNoiseOff;

  @NonNull
  public final ImageView ivNoiseTransparent;

  @NonNull
  public final LinearLayout llDenoise;

  /**
   * Declared as a FrameLayout, and the lookup in bind is typed the same way, so the element with
   * this id must be a FrameLayout or that assignment fails.
   */
  @NonNull
  public final FrameLayout llNoiseModeLevel;

  @NonNull
  public final LinearLayout llOff;

  @NonNull
  public final LinearLayout llTransparent;

  @NonNull
  public final TextView tvNoiseModeLevelMedium;

  @NonNull
  public final TextView tvNoiseModeLevelMild;

  @NonNull
  public final TextView tvNoiseModeLevelSevere;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private IncludeNoiseControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoiseAnc, @NonNull ImageView ivNoiseOff,
      @NonNull ImageView ivNoiseTransparent, @NonNull LinearLayout llDenoise,
      @NonNull FrameLayout llNoiseModeLevel, @NonNull LinearLayout llOff,
      @NonNull LinearLayout llTransparent, @NonNull TextView tvNoiseModeLevelMedium,
      @NonNull TextView tvNoiseModeLevelMild, @NonNull TextView tvNoiseModeLevelSevere) {
    this.rootView = rootView;
    this.ivNoiseAnc = ivNoiseAnc;
    this.ivNoiseOff = ivNoiseOff;
    this.ivNoiseTransparent = ivNoiseTransparent;
    this.llDenoise = llDenoise;
    this.llNoiseModeLevel = llNoiseModeLevel;
    this.llOff = llOff;
    this.llTransparent = llTransparent;
    this.tvNoiseModeLevelMedium = tvNoiseModeLevelMedium;
    this.tvNoiseModeLevelMild = tvNoiseModeLevelMild;
    this.tvNoiseModeLevelSevere = tvNoiseModeLevelSevere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoiseControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoiseControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below so the
    // view is not added twice.
    View root = inflater.inflate(R.layout.include_noise_control, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoiseControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go in field order and the first null stops them; if ll_denoise is missing, id
      // holds R.id.ll_denoise at the break and the six views after it are not searched.
      id = R.id.iv_noise_anc;
      ImageView ivNoiseAnc = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseAnc == null) {
        break missingId;
      }

      id = R.id.iv_noise_off;
      ImageView ivNoiseOff = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseOff == null) {
        break missingId;
      }

      id = R.id.iv_noise_transparent;
      ImageView ivNoiseTransparent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoiseTransparent == null) {
        break missingId;
      }

      id = R.id.ll_denoise;
      LinearLayout llDenoise = ViewBindings.findChildViewById(rootView, id);
      if (llDenoise == null) {
        break missingId;
      }

      id = R.id.ll_noise_mode_level;
      // findChildViewById is generic, so the type comes from this assignment; a view of another
      // class under this id gives a ClassCastException here rather than the missing-view error.
      FrameLayout llNoiseModeLevel = ViewBindings.findChildViewById(rootView, id);
      if (llNoiseModeLevel == null) {
        break missingId;
      }

      id = R.id.ll_off;
      LinearLayout llOff = ViewBindings.findChildViewById(rootView, id);
      if (llOff == null) {
        break missingId;
      }

      id = R.id.ll_transparent;
      LinearLayout llTransparent = ViewBindings.findChildViewById(rootView, id);
      if (llTransparent == null) {
        break missingId;
      }

      id = R.id.tv_noise_mode_level_medium;
      TextView tvNoiseModeLevelMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseModeLevelMedium == null) {
        break missingId;
      }

      id = R.id.tv_noise_mode_level_mild;
      TextView tvNoiseModeLevelMild = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseModeLevelMild == null) {
        break missingId;
      }

      id = R.id.tv_noise_mode_level_severe;
      TextView tvNoiseModeLevelSevere = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseModeLevelSevere == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top-level element fails here even when
      // every child was found.
      return new IncludeNoiseControlBinding((LinearLayout) rootView, ivNoiseAnc, ivNoiseOff,
          ivNoiseTransparent, llDenoise, llNoiseModeLevel, llOff, llTransparent,
          tvNoiseModeLevelMedium, tvNoiseModeLevelMild, tvNoiseModeLevelSevere);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
