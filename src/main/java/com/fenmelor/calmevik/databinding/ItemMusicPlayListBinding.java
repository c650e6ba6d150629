/*
 * Wraps the item_music_play_list layout in a binding with eleven typed children under a
 * ConstraintLayout root. inflate inflates the layout detached, adds it to the parent itself if
 * asked, and passes the root to bind. bind searches for each child by id in a fixed order. It
 * returns a new binding only when all eleven are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.calmevik.common.widget.RoundImageView;

/**
 * Only bind creates instances, and only after every lookup has succeeded, so none of the fields is
 * null.
 */
public final class ItemMusicPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPlay;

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

  /**
   * Parameters are positional and six share the type AppCompatTextView, so swapping two in the
   * call from bind would still compile but would wire the wrong view to a field.
   */
  private ItemMusicPlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivComment, @NonNull RoundImageView ivCover,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatTextView tvCommentCount,
      @NonNull AppCompatTextView tvLikeCount, @NonNull AppCompatTextView tvPlayCount,
      @NonNull AppCompatTextView tvStyle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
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
  public static ItemMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_music_play_list, parent, false);
    if (attachToParent) {
      // Adding the view by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlayListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and id is updated before each one. If ivLike and tvTitle are
    // both absent, the break happens at ivLike and the message names that id.
    missingId: {
      // These ids mix camelCase names such as ivComment and tvPlayCount with snake_case ones such
      // as iv_cover and tv_title. Each must match the view id used in the layout exactly.
      id = R.id.ivComment;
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

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's order.
      return new ItemMusicPlayListBinding((ConstraintLayout) rootView, ivComment, ivCover, ivLike,
          ivMore, ivPlay, tvCommentCount, tvLikeCount, tvPlayCount, tvStyle, tvTitle, tvVersion);
    }
    // Resolves the numeric id to its "package:type/entry" name. A missing tvLikeCount, for
    // example, gives a message ending in id/tvLikeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
