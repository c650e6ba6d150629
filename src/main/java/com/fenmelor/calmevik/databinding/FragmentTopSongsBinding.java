/*
 * Wraps the inflated fragment_top_songs layout and exposes its FrameLayout root and nine child
 * views as final typed fields, among them a BlurView, a RecyclerView, three ImageViews and four
 * TextViews. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, and then call bind. bind resolves the children by ID one after another. It either
 * returns a complete binding or throws an exception that names the first ID that is absent.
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

public final class FragmentTopSongsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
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
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopNumber;

  private FragmentTopSongsBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView recySongs, @NonNull TextView tvPlayAll, @NonNull TextView tvSongNumber,
      @NonNull TextView tvTips, @NonNull TextView tvTopNumber) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivTopBg = ivTopBg;
    this.recySongs = recySongs;
    this.tvPlayAll = tvPlayAll;
    this.tvSongNumber = tvSongNumber;
    this.tvTips = tvTips;
    this.tvTopNumber = tvTopNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, and attachment happens through addView below. As a
    // result, the returned root is the layout's own view rather than the parent. The parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_top_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopSongsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. So if both iv_play and tv_tips were
    // absent, the exception would name iv_play only.
    missingId: {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top_number;
      TextView tvTopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNumber == null) {
        break missingId;
      }

      // Every reference passed here has been checked for null above, which is what lets the fields
      // carry @NonNull. The cast requires the layout root to be a FrameLayout.
      return new FragmentTopSongsBinding((FrameLayout) rootView, blurView, ivBack, ivPlay, ivTopBg,
          recySongs, tvPlayAll, tvSongNumber, tvTips, tvTopNumber);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The method
    // throws NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
