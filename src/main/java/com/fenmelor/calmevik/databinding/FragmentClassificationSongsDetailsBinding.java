/*
 * Inflates the classification songs details layout and holds its twelve required descendant views,
 * among them a BlurView and a RoundImageView, as final fields beside a FrameLayout root. Both
 * inflate paths end in bind. bind resolves the views by id in a fixed order and builds the holder
 * only when each one is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * A view binding object for the layout res/layout/fragment_classification_songs_details.xml.
 */
public final class FragmentClassificationSongsDetailsBinding implements ViewBinding {
  /**
   * The FrameLayout the fields below were found under, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each view field is set once in the constructor and never reassigned, so a holder stays tied to
   * the one view tree it was built from.
   */
  public final BlurView blurView;

  public final TextView hotNumber;

  public final ImageView ivBack;

  public final RoundImageView ivPic;

  public final ImageView ivPlay;

  public final ImageView ivTopBg;

  public final LinearLayout llPlayNumber;

  public final RecyclerView recySongs;

  public final TextView tvBigText;

  public final TextView tvPlayAll;

  public final TextView tvSongNumber;

  public final TextView tvTips;

  private FragmentClassificationSongsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull BlurView blurView, @NonNull TextView hotNumber, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivPic, @NonNull ImageView ivPlay, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llPlayNumber, @NonNull RecyclerView recySongs,
      @NonNull TextView tvBigText, @NonNull TextView tvPlayAll, @NonNull TextView tvSongNumber,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.hotNumber = hotNumber;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivTopBg = ivTopBg;
    this.llPlayNumber = llPlayNumber;
    this.recySongs = recySongs;
    this.tvBigText = tvBigText;
    this.tvPlayAll = tvPlayAll;
    this.tvSongNumber = tvSongNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassificationSongsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassificationSongsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned View as the layout root, so bind searches the right tree; attaching
    // afterwards with addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_classification_songs_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationSongsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order and stop at the first miss. findChildViewById searches
    // only the root's descendants, so the root's own id never satisfies a lookup. A root that is
    // not a ViewGroup fails at the first, blurView.
    missingId: {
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

      id = R.id.iv_pic;
      // The assignment to RoundImageView casts the found view, so a plain ImageView carrying this
      // id would throw ClassCastException.
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      id = R.id.ll_play_number;
      LinearLayout llPlayNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPlayNumber == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twelve were found; the root must be a FrameLayout for the cast.
      return new FragmentClassificationSongsDetailsBinding((FrameLayout) rootView, blurView, hotNumber,
          ivBack, ivPic, ivPlay, ivTopBg, llPlayNumber, recySongs, tvBigText, tvPlayAll,
          tvSongNumber, tvTips);
    }
    // Turns the numeric id of the first missing view into its resource name, so a missing
    // recy_songs is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
