/*
 * Resolves the cover image, like icon, genre and title views of item_ai_music_collect into final
 * fields, with no variables or rebinding. inflate always inflates without attaching, adds the root
 * to the parent itself when asked, and passes the root to bind. bind looks up each child by id in
 * a fixed order and builds the instance only when all four are found. If one is missing, its
 * resource name is thrown in a NullPointerException.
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
import com.calmevik.magic_voice.widget.RoundedImageView;

public final class ItemAiMusicCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatTextView tvGenre;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAiMusicCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatTextView tvGenre, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.tvGenre = tvGenre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs to cast.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_music_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMusicCollectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // id that failed.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      AppCompatTextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemAiMusicCollectBinding((ConstraintLayout) rootView, ivCover, ivLike, tvGenre,
          tvTitle);
    }
    // For example, if iv_like is absent, id still holds R.id.iv_like, so the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
