/*
 * View binding for the music-tips dialog layout, exposing its root LinearLayout and nine TextView
 * and ImageView children, one of which is found by the weather-question id. inflate creates the
 * tree and hands the root to bind. bind searches for the children one by one and constructs the
 * binding only if every one is found. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.dialog_aiui_show_music_tips.
 */
public final class DialogAiuiShowMusicTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMusicQuestion;

  @NonNull
  public final TextView tvMusicAiuiResult;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final ImageView ivSongImg;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivMusicAiuiPic;

  @NonNull
  public final ImageView ivMusicDismiss;

  /**
   * Looked up by R.id.tv_weather_question, so bind also needs that id to exist in this layout.
   */
  @NonNull
  public final TextView tvWeatherQuestion;

  /**
   * Private constructor: bind is the only caller, and it passes only non-null views.
   */
  private DialogAiuiShowMusicTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMusicQuestion,
      @NonNull TextView tvMusicAiuiResult,
      @NonNull TextView tvSongName,
      @NonNull TextView tvSinger,
      @NonNull ImageView ivSongImg,
      @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivMusicAiuiPic,
      @NonNull ImageView ivMusicDismiss,
      @NonNull TextView tvWeatherQuestion) {
    this.rootView = rootView;
    this.tvMusicQuestion = tvMusicQuestion;
    this.tvMusicAiuiResult = tvMusicAiuiResult;
    this.tvSongName = tvSongName;
    this.tvSinger = tvSinger;
    this.ivSongImg = ivSongImg;
    this.ivPlayPause = ivPlayPause;
    this.ivMusicAiuiPic = ivMusicAiuiPic;
    this.ivMusicDismiss = ivMusicDismiss;
    this.tvWeatherQuestion = tvWeatherQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiuiShowMusicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiuiShowMusicTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that bind sees the layout's own root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_aiui_show_music_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiuiShowMusicTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id first, so breaking out of the block leaves id naming the view that
    // was not found; views found before that point are dropped.
    missingId: {
      id = R.id.tv_music_question;
      TextView tvMusicQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicQuestion == null) {
        break missingId;
      }

      id = R.id.tv_music_aiui_result;
      TextView tvMusicAiuiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAiuiResult == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.iv_song_img;
      ImageView ivSongImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSongImg == null) {
        break missingId;
      }

      // Trace: if iv_play_pause is absent, the search stops here, id holds R.id.iv_play_pause, and
      // the exception message carries that id's resource name.
      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_music_aiui_pic;
      ImageView ivMusicAiuiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAiuiPic == null) {
        break missingId;
      }

      id = R.id.iv_music_dismiss;
      ImageView ivMusicDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicDismiss == null) {
        break missingId;
      }

      id = R.id.tv_weather_question;
      TextView tvWeatherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherQuestion == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a LinearLayout for this cast
      // to succeed.
      return new DialogAiuiShowMusicTipsBinding((LinearLayout) rootView, tvMusicQuestion, tvMusicAiuiResult, tvSongName, tvSinger, ivSongImg, ivPlayPause, ivMusicAiuiPic, ivMusicDismiss, tvWeatherQuestion);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
