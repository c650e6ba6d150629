/*
 * Wraps one inflated list-item layout and exposes its nine child views as typed final fields, so
 * callers skip repeated lookups. Both inflate overloads end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind finds the children one at a time and builds the object
 * only when every one is present. Otherwise it throws, naming the first ID it could not find. The
 * root itself is kept private and is reached through getRoot.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public final class ItemAiMusicCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvGenre;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ItemAiMusicCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivRetry, @NonNull LinearLayout llError,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvGenre, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivRetry = ivRetry;
    this.llError = llError;
    this.progressLoading = progressLoading;
    this.tvError = tvError;
    this.tvGenre = tvGenre;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMusicCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMusicCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; the parent only supplies
    // layout params. Attaching separately below means bind always receives the item's own root
    // view and not the parent.
    View root = inflater.inflate(R.layout.item_ai_music_creation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMusicCreationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on the first null, which skips the return and
    // reaches the throw below. For example, if iv_cover is found but iv_more is not, id still
    // holds R.id.iv_more when the block exits.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemAiMusicCreationBinding((ConstraintLayout) rootView, ivCover, ivMore, ivRetry,
          llError, progressLoading, tvError, tvGenre, tvTitle, tvVersion);
    }
    // Turns the numeric ID into its resource name, so the message reads as package:id/name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
