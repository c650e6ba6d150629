/*
 * Wraps the share_pic_watermark layout, whose root is a NestedScrollView, and exposes its
 * constraint layout and three image views as fields. Both inflate overloads end in bind. bind
 * looks up each required child by id and either builds the binding or throws, naming the first
 * missing id.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class SharePicWatermarkBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivDownloadCode;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPic;

  private SharePicWatermarkBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView ivDownloadCode,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivPic) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivDownloadCode = ivDownloadCode;
    this.ivLogo = ivLogo;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePicWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePicWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. parent must therefore be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.share_pic_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePicWatermarkBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block checks the children in a fixed order and breaks out on the first null
    // lookup, leaving id set to that view's id. For example, if iv_logo is absent, id ends as
    // R.id.iv_logo and the iv_pic lookup never runs.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_download_code;
      AppCompatImageView ivDownloadCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast throws
      // ClassCastException if rootView is not a NestedScrollView.
      return new SharePicWatermarkBinding((NestedScrollView) rootView, constraint, ivDownloadCode,
          ivLogo, ivPic);
    }
    // The numeric id is turned into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
