/*
 * Binds layout_usage_video_show, a ConstraintLayout with twelve required children, to public final
 * fields. The children include a video frame, a rounded texture view, images, a scroll view, text
 * views and a ShadowLayout. The static inflate overloads build the tree without attaching it, add
 * it to a parent on request, and then call bind. bind searches the root's descendants for each
 * child id in declaration order and returns a binding only when all twelve are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first child not found; the
 * fields are set once in the private constructor.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.widget.RoundedImageView;
import com.calmevik.magic_voice.widget.RoundedTextureView;

public final class LayoutUsageVideoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedTextureView roundedTextureView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvFunctionDetails;

  @NonNull
  public final TextView tvFunctionTitle;

  @NonNull
  public final TextView tvGo;

  /**
   * Despite its tv prefix, this field is a ShadowLayout, so TextView methods cannot be called on
   * it directly.
   */
  @NonNull
  public final ShadowLayout tvStart;

  @NonNull
  public final TextView tvUsageTips;

  @NonNull
  public final TextView tvUsageTitle;

  private LayoutUsageVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivBack, @NonNull RoundedImageView ivPic,
      @NonNull ImageView ivPlay, @NonNull RoundedTextureView roundedTextureView,
      @NonNull ScrollView svContent, @NonNull TextView tvFunctionDetails,
      @NonNull TextView tvFunctionTitle, @NonNull TextView tvGo, @NonNull ShadowLayout tvStart,
      @NonNull TextView tvUsageTips, @NonNull TextView tvUsageTitle) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.roundedTextureView = roundedTextureView;
    this.svContent = svContent;
    this.tvFunctionDetails = tvFunctionDetails;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvGo = tvGo;
    this.tvStart = tvStart;
    this.tvUsageTips = tvUsageTips;
    this.tvUsageTitle = tvUsageTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsageVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsageVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, is added
    // to separately below.
    View root = inflater.inflate(R.layout.layout_usage_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsageVideoShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_video;
      // Lookups run in field order; a failure at any step skips every later lookup.
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // Because of generic erasure, the cast to RoundedImageView happens at this assignment, so a
      // view with this id but a different class throws ClassCastException here instead of breaking
      // out.
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rounded_texture_view;
      RoundedTextureView roundedTextureView = ViewBindings.findChildViewById(rootView, id);
      if (roundedTextureView == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_function_details;
      TextView tvFunctionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDetails == null) {
        break missingId;
      }

      id = R.id.tv_function_title;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // tv_start must resolve to a ShadowLayout; as with the other typed lookups, the assignment
      // fails if the view has another class.
      ShadowLayout tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_usage_tips;
      TextView tvUsageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTips == null) {
        break missingId;
      }

      id = R.id.tv_usage_title;
      TextView tvUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTitle == null) {
        break missingId;
      }

      // Constructor arguments follow field order, and all twelve are non-null at this point.
      return new LayoutUsageVideoShowBinding((ConstraintLayout) rootView, flVideo, ivBack, ivPic,
          ivPlay, roundedTextureView, svContent, tvFunctionDetails, tvFunctionTitle, tvGo, tvStart,
          tvUsageTips, tvUsageTitle);
    }
    // Example: if the layout lacks iv_play but has everything else, flVideo through ivPic are
    // found, the block breaks at iv_play, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
