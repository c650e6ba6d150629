/*
 * View binding for a FrameLayout-rooted screen with a blur view, header images, a song
 * RecyclerView and title texts. inflate parses the layout and hands the root to bind, which looks
 * up the nine required child views by ID and stores direct references to them. bind throws as soon
 * as one of them is missing, so a returned binding never holds a null view field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

public final class FragmentDayRecommendBinding implements ViewBinding {

  /**
   * The root passed to bind, returned by getRoot.
   */
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView recySongs;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvSongNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private FragmentDayRecommendBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView recySongs, @NonNull TextView tvPlayAll,
      @NonNull TextView tvSongNumber, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivTopBg = ivTopBg;
    this.recySongs = recySongs;
    this.tvPlayAll = tvPlayAll;
    this.tvSongNumber = tvSongNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes, which need a parent to build
    // layout params, are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind receives the
    // inflated root itself rather than the parent. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_day_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, and
    // the code after the block turns that ID into the error message.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // the order is reported.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recy_songs;
      RecyclerView recySongs = ViewBindings.findChildViewById(rootView, id);
      if (recySongs == null) {
        break missingId;
      }

      id = R.id.tv_play_all;
      TextView tvPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAll == null) {
        break missingId;
      }

      id = R.id.tv_song_number;
      TextView tvSongNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSongNumber == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout; a root of any other type throws ClassCastException here.
      return new FragmentDayRecommendBinding((FrameLayout) rootView, blurView, ivBack, ivPlay,
          ivTopBg, recySongs, tvPlayAll, tvSongNumber, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
