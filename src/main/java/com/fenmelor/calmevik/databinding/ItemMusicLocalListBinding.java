/*
 * Holds typed references to the views of the item_music_local_list layout. inflate builds the view
 * tree and hands its root to bind. bind looks up six child views by id, then either wraps them
 * with the root in a new binding or throws, naming the first id it could not find. Callers use
 * getRoot for the item view and the public fields to fill it.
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
 * The constructor is private and only bind calls it, after every lookup has succeeded, so no field
 * is null on an instance.
 */
public final class ItemMusicLocalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ItemMusicLocalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull AppCompatImageView ivDone,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatTextView tvStyle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDone = ivDone;
    this.ivMore = ivMore;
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
  public static ItemMusicLocalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the item root. The parent still supplies layout params. The
    // view is added by hand below, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_local_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLocalListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break id holds the id that failed.
    // Checks run in field order, so if both iv_cover and iv_done are absent the message names
    // iv_cover.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_done;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMusicLocalListBinding((ConstraintLayout) rootView, ivCover, ivDone, ivMore,
          tvStyle, tvTitle, tvVersion);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
