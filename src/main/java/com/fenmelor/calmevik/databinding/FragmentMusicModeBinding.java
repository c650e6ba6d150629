/*
 * Holds references to the views of the music mode layout, whose root is a ConstraintLayout.
 * inflate builds R.layout.fragment_music_mode and hands the root to bind. bind looks up fourteen
 * child views by id in a fixed order and stops at the first one that is absent.
 * navHostFragmentContentNavigation is not looked up: bind sets it to the root itself, so that
 * field and getRoot return the same object.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;

public final class FragmentMusicModeBinding implements ViewBinding {
  /**
   * Same object as navHostFragmentContentNavigation, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aiSongCharFragment;

  @NonNull
  public final ImageView ivOpenTable;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Found by id below the root, so it is a different ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSeekbar;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayoutCompat llAiMakeMusic;

  @NonNull
  public final LinearLayout llMusicModeText;

  /**
   * Set from the root view in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout navHostFragmentContentNavigation;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout songRecommendFragment;

  @NonNull
  public final TextView tvAiMakeMusic;

  /**
   * Typed as ShadowLayout, so TextView methods are not available on it.
   */
  @NonNull
  public final ShadowLayout tvMine;

  @NonNull
  public final TextView tvMineText;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTestTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentMusicModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout aiSongCharFragment, @NonNull ImageView ivOpenTable,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout layoutSeekbar,
      @NonNull LinearLayout layoutTab, @NonNull LinearLayoutCompat llAiMakeMusic,
      @NonNull LinearLayout llMusicModeText,
      @NonNull ConstraintLayout navHostFragmentContentNavigation, @NonNull SeekBar seekBar,
      @NonNull FrameLayout songRecommendFragment, @NonNull TextView tvAiMakeMusic,
      @NonNull ShadowLayout tvMine, @NonNull TextView tvMineText, @NonNull TextView tvRecommend,
      @NonNull TextView tvTestTitle) {
    this.rootView = rootView;
    this.aiSongCharFragment = aiSongCharFragment;
    this.ivOpenTable = ivOpenTable;
    this.ivSearch = ivSearch;
    this.layoutSeekbar = layoutSeekbar;
    this.layoutTab = layoutTab;
    this.llAiMakeMusic = llAiMakeMusic;
    this.llMusicModeText = llMusicModeText;
    this.navHostFragmentContentNavigation = navHostFragmentContentNavigation;
    this.seekBar = seekBar;
    this.songRecommendFragment = songRecommendFragment;
    this.tvAiMakeMusic = tvAiMakeMusic;
    this.tvMine = tvMine;
    this.tvMineText = tvMineText;
    this.tvRecommend = tvRecommend;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_music_mode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // seekBar is absent, id holds R.id.seekBar and the seven views found before it are dropped.
    missingId: {
      id = R.id.ai_song_char_fragment;
      FrameLayout aiSongCharFragment = ViewBindings.findChildViewById(rootView, id);
      if (aiSongCharFragment == null) {
        break missingId;
      }

      id = R.id.iv_open_table;
      ImageView ivOpenTable = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTable == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_seekbar;
      ConstraintLayout layoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.ll_ai_make_music;
      LinearLayoutCompat llAiMakeMusic = ViewBindings.findChildViewById(rootView, id);
      if (llAiMakeMusic == null) {
        break missingId;
      }

      id = R.id.ll_music_mode_text;
      LinearLayout llMusicModeText = ViewBindings.findChildViewById(rootView, id);
      if (llMusicModeText == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below rootView and
      // never returns rootView itself. The cast fails with ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout navHostFragmentContentNavigation = (ConstraintLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.song_recommend_fragment;
      FrameLayout songRecommendFragment = ViewBindings.findChildViewById(rootView, id);
      if (songRecommendFragment == null) {
        break missingId;
      }

      id = R.id.tv_ai_make_music;
      TextView tvAiMakeMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMakeMusic == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      ShadowLayout tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_text;
      TextView tvMineText = ViewBindings.findChildViewById(rootView, id);
      if (tvMineText == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as navHostFragmentContentNavigation.
      return new FragmentMusicModeBinding((ConstraintLayout) rootView, aiSongCharFragment, ivOpenTable,
          ivSearch, layoutSeekbar, layoutTab, llAiMakeMusic, llMusicModeText,
          navHostFragmentContentNavigation, seekBar, songRecommendFragment, tvAiMakeMusic, tvMine,
          tvMineText, tvRecommend, tvTestTitle);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
