/*
 * Binds the fragment_theme_classification_details layout to typed references: a FrameLayout root
 * holding a BlurView, a RecyclerView, three ImageViews and eight TextViews. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each of the thirteen ids in order
 * and calls the private constructor only when none is missing. A missing id ends bind with a
 * NullPointerException carrying that id's resource name, so an existing instance always has all
 * thirteen fields set.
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

public final class FragmentThemeClassificationDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * From the BlurView library; bind looks it up like any other view and does no blur setup of its
   * own.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView hotNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Only found and stored here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recySongs;

  @NonNull
  public final TextView tvBigText;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvSongNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the order in which bind passes the looked-up views, since several
   * parameters share the TextView type and a swap would still compile.
   */
  private FragmentThemeClassificationDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull BlurView blurView, @NonNull TextView hotNumber, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull ImageView ivTopBg, @NonNull RecyclerView recySongs,
      @NonNull TextView tvBigText, @NonNull TextView tvPlayAll, @NonNull TextView tvSongNumber,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTips, @NonNull TextView tvTips2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.hotNumber = hotNumber;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivTopBg = ivTopBg;
    this.recySongs = recySongs;
    this.tvBigText = tvBigText;
    this.tvPlayAll = tvPlayAll;
    this.tvSongNumber = tvSongNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeClassificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeClassificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater still reads layout params for the
    // root from parent, and inflate returns the root rather than parent.
    View root = inflater.inflate(R.layout.fragment_theme_classification_details, parent, false);
    // Attaching requires a non-null parent; a true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeClassificationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which name is reported: if blurView and tv_title are both absent, only
      // blurView appears in the message.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.hot_number;
      TextView hotNumber = ViewBindings.findChildViewById(rootView, id);
      if (hotNumber == null) {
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

      id = R.id.tv_big_text;
      TextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after the thirteen lookups; the root cast then requires a FrameLayout top
      // element.
      return new FragmentThemeClassificationDetailsBinding((FrameLayout) rootView, blurView,
          hotNumber, ivBack, ivPlay, ivTopBg, recySongs, tvBigText, tvPlayAll, tvSongNumber,
          tvSubtitle, tvTips, tvTips2, tvTitle);
    }
    // For a missing tv_tips2 the message reads "Missing required view with ID: " followed by the
    // package name and ":id/tv_tips2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
