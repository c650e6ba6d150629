/*
 * Binds the fragment_song_details layout, whose root is a ConstraintLayout, through plain
 * ViewBinding rather than the data binding used beside it. inflate builds the view tree and then
 * calls bind. bind looks up each of the twenty-three child views by id and passes them all to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the first id
 * not found, so it never returns a half-filled binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public final class FragmentSongDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRetryLoad;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMusicPic;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final AppCompatImageView ivPlayList;

  @NonNull
  public final AppCompatImageView ivPlayModeSet;

  @NonNull
  public final AppCompatImageView ivPlayPauce;

  @NonNull
  public final RoundImageView ivSmallIcon;

  @NonNull
  public final LinearLayout layoutMusicControl;

  @NonNull
  public final ConstraintLayout layoutNetError;

  @NonNull
  public final ConstraintLayout layoutSeekbar;

  @NonNull
  public final ConstraintLayout layoutSongDetails;

  @NonNull
  public final ConstraintLayout layoutSongLyric;

  @NonNull
  public final RecyclerView rvLrc;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvNetError;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvStartEnd;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Typed only as View, so any widget placed under view_dark passes bind without a cast failure,
   * unlike the more specifically typed fields.
   */
  @NonNull
  public final View viewDark;

  @NonNull
  public final View viewLrc;

  private FragmentSongDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRetryLoad, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivMusicPic,
      @NonNull ImageView ivNetError, @NonNull AppCompatImageView ivPlayList,
      @NonNull AppCompatImageView ivPlayModeSet, @NonNull AppCompatImageView ivPlayPauce,
      @NonNull RoundImageView ivSmallIcon, @NonNull LinearLayout layoutMusicControl,
      @NonNull ConstraintLayout layoutNetError, @NonNull ConstraintLayout layoutSeekbar,
      @NonNull ConstraintLayout layoutSongDetails, @NonNull ConstraintLayout layoutSongLyric,
      @NonNull RecyclerView rvLrc, @NonNull SeekBar seekBar, @NonNull TextView tvNetError,
      @NonNull TextView tvSingerName, @NonNull TextView tvSongName, @NonNull TextView tvStartEnd,
      @NonNull TextView tvStartTime, @NonNull View viewDark, @NonNull View viewLrc) {
    this.rootView = rootView;
    this.btnRetryLoad = btnRetryLoad;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMusicPic = ivMusicPic;
    this.ivNetError = ivNetError;
    this.ivPlayList = ivPlayList;
    this.ivPlayModeSet = ivPlayModeSet;
    this.ivPlayPauce = ivPlayPauce;
    this.ivSmallIcon = ivSmallIcon;
    this.layoutMusicControl = layoutMusicControl;
    this.layoutNetError = layoutNetError;
    this.layoutSeekbar = layoutSeekbar;
    this.layoutSongDetails = layoutSongDetails;
    this.layoutSongLyric = layoutSongLyric;
    this.rvLrc = rvLrc;
    this.seekBar = seekBar;
    this.tvNetError = tvNetError;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
    this.tvStartEnd = tvStartEnd;
    this.tvStartTime = tvStartTime;
    this.viewDark = viewDark;
    this.viewLrc = viewLrc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root view, not the parent that was passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentSongDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater.inflate with attach
    // true returns the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_song_details, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is declared outside the labelled block so that after a break it still holds the id of
      // the view that failed.
      id = R.id.btn_retry_load;
      // findChildViewById is generic, so its result is cast to the declared type; a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      AppCompatTextView btnRetryLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLoad == null) {
        break missingId;
      }

      // The lookup order decides only which id the error names: if both btn_retry_load and iv_back
      // were absent, the break above fires first and the message names btn_retry_load.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_music_pic;
      AppCompatImageView ivMusicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPic == null) {
        break missingId;
      }

      id = R.id.iv_net_error;
      ImageView ivNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      AppCompatImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_mode_set;
      AppCompatImageView ivPlayModeSet = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayModeSet == null) {
        break missingId;
      }

      id = R.id.iv_play_pauce;
      AppCompatImageView ivPlayPauce = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauce == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      // The custom RoundImageView type means the layout must place exactly that class, or a
      // subclass of it, under iv_small_icon.
      RoundImageView ivSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.layout_music_control;
      LinearLayout layoutMusicControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicControl == null) {
        break missingId;
      }

      id = R.id.layout_net_error;
      ConstraintLayout layoutNetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetError == null) {
        break missingId;
      }

      id = R.id.layout_seekbar;
      ConstraintLayout layoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_song_details;
      ConstraintLayout layoutSongDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongDetails == null) {
        break missingId;
      }

      id = R.id.layout_song_lyric;
      ConstraintLayout layoutSongLyric = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongLyric == null) {
        break missingId;
      }

      id = R.id.rv_lrc;
      RecyclerView rvLrc = ViewBindings.findChildViewById(rootView, id);
      if (rvLrc == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_net_error;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      id = R.id.tv_singer_name;
      TextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerName == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_start_end;
      TextView tvStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEnd == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_dark;
      View viewDark = ViewBindings.findChildViewById(rootView, id);
      if (viewDark == null) {
        break missingId;
      }

      id = R.id.view_lrc;
      View viewLrc = ViewBindings.findChildViewById(rootView, id);
      if (viewLrc == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; a root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSongDetailsBinding((ConstraintLayout) rootView, btnRetryLoad, ivBack,
          ivClose, ivMusicPic, ivNetError, ivPlayList, ivPlayModeSet, ivPlayPauce, ivSmallIcon,
          layoutMusicControl, layoutNetError, layoutSeekbar, layoutSongDetails, layoutSongLyric,
          rvLrc, seekBar, tvNetError, tvSingerName, tvSongName, tvStartEnd, tvStartTime, viewDark,
          viewLrc);
    }
    // getResourceName gives the qualified form, e.g. R.id.iv_back becomes
    // "com.fenmelor.calmevik:id/iv_back", which makes the message searchable.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the String share the name missingId, which Java allows because labels live in
    // their own namespace; throwing here means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
