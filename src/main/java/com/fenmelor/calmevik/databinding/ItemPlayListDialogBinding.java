/*
 * Holds the twelve views of the item_play_list_dialog layout, whose ConstraintLayout root also
 * fills layoutMain. bind looks up eleven children by id in a fixed order and stops at the first
 * one absent, naming it in a NullPointerException, so a bound instance has every field set. The
 * inflate overloads create the layout, optionally attach it to a parent and finish through bind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;
import com.calmevik.common.widget.RoundImageView;

public final class ItemPlayListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLike;

  /**
   * ivPlay is an AudioWaveView found by R.id.iv_play, a different id from the one behind ivPlay1.
   */
  @NonNull
  public final AudioWaveView ivPlay;

  /**
   * ivPlay1 is the image view with id R.id.ivPlay, a separate view from ivPlay.
   */
  @NonNull
  public final AppCompatImageView ivPlay1;

  /**
   * layoutMain is the root view, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ItemPlayListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivComment, @NonNull RoundImageView ivCover,
      @NonNull AppCompatImageView ivLike, @NonNull AudioWaveView ivPlay,
      @NonNull AppCompatImageView ivPlay1, @NonNull ConstraintLayout layoutMain,
      @NonNull AppCompatTextView tvCommentCount, @NonNull AppCompatTextView tvLikeCount,
      @NonNull AppCompatTextView tvPlayCount, @NonNull AppCompatTextView tvStyle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivPlay1 = ivPlay1;
    this.layoutMain = layoutMain;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvPlayCount = tvPlayCount;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build the root's layout params; attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.item_play_list_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookup order matters for the error: if several views are missing, the message names
    // whichever comes first, for example ivComment before iv_cover.
    missingId: {
      id = R.id.ivComment;
      // findChildViewById searches below the root, so these views may sit at any depth under it
      // but the root's own id is never matched.
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // The declared type must match the view class inflated for iv_play; a mismatch shows up as a
      // ClassCastException on this assignment, not as a missing-view error.
      AudioWaveView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      // No lookup is needed for layoutMain because it is the root; the cast requires the layout's
      // root to be a ConstraintLayout.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvCommentCount;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      AppCompatTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      AppCompatTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_style;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ItemPlayListDialogBinding((ConstraintLayout) rootView, ivComment, ivCover, ivLike,
          ivPlay, ivPlay1, layoutMain, tvCommentCount, tvLikeCount, tvPlayCount, tvStyle, tvTitle,
          tvVersion);
    }
    // id still holds the id that failed, and getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
