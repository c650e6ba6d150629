/*
 * Holds direct references to the views of the music details layout, whose root is a FrameLayout.
 * inflate builds R.layout.fragment_music_details and passes the root to bind. bind looks up each
 * of the twenty child views by id in a fixed order and stops at the first one it cannot find. On
 * success every reference goes to the private constructor, so every public field is non-null; on
 * failure bind throws with the resource name of the missing id.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.EasyPickerView;

import eightbitlab.com.blurview.BlurView;

public final class FragmentMusicDetailsBinding implements ViewBinding {
  /**
   * The inflated root: returned by getRoot and never looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout frameLayoutSongLyric;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgSet;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llMusicDetails;

  @NonNull
  public final EasyPickerView pickerView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final TextView tvLyricNow;

  @NonNull
  public final TextView tvRightTime;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private FragmentMusicDetailsBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull FrameLayout frameLayoutSongLyric, @NonNull ImageView ivBack,
      @NonNull ImageView ivBgSet, @NonNull ImageView ivHistory, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull ImageView ivPic, @NonNull ImageView ivPlayMode,
      @NonNull ImageView ivPlayPause, @NonNull LinearLayout llMusicDetails,
      @NonNull EasyPickerView pickerView, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView tvLeftTime, @NonNull TextView tvLyric, @NonNull TextView tvLyricNow,
      @NonNull TextView tvRightTime, @NonNull TextView tvSinger, @NonNull TextView tvSongName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.frameLayoutSongLyric = frameLayoutSongLyric;
    this.ivBack = ivBack;
    this.ivBgSet = ivBgSet;
    this.ivHistory = ivHistory;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPic = ivPic;
    this.ivPlayMode = ivPlayMode;
    this.ivPlayPause = ivPlayPause;
    this.llMusicDetails = llMusicDetails;
    this.pickerView = pickerView;
    this.seekbar = seekbar;
    this.tvLeftTime = tvLeftTime;
    this.tvLyric = tvLyric;
    this.tvLyricNow = tvLyricNow;
    this.tvRightTime = tvRightTime;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMusicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout's own root and not the parent, while a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_music_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, so callers
      // must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found. For example, if iv_back is absent, the block exits with id
    // equal to R.id.iv_back and the two views already found are dropped.
    missingId: {
      id = R.id.blurView;
      // findChildViewById searches the views below rootView and does not match rootView itself.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.frame_layout_song_lyric;
      FrameLayout frameLayoutSongLyric = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSongLyric == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_set;
      ImageView ivBgSet = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSet == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_music_details;
      LinearLayout llMusicDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMusicDetails == null) {
        break missingId;
      }

      id = R.id.pickerView;
      EasyPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView tvLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvLyric == null) {
        break missingId;
      }

      id = R.id.tv_lyric_now;
      TextView tvLyricNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricNow == null) {
        break missingId;
      }

      id = R.id.tv_right_time;
      TextView tvRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTime == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentMusicDetailsBinding((FrameLayout) rootView, blurView, frameLayoutSongLyric,
          ivBack, ivBgSet, ivHistory, ivLast, ivNext, ivPic, ivPlayMode, ivPlayPause, llMusicDetails,
          pickerView, seekbar, tvLeftTime, tvLyric, tvLyricNow, tvRightTime, tvSinger, tvSongName,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
