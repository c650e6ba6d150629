/*
 * Holds typed references to the discover screen's views so callers can use them without repeated
 * lookups. Callers get an instance through inflate, which inflates the layout and hands its root
 * to bind, or they call bind on a view that is already inflated. bind looks up each of the fifteen
 * child views by id in a fixed order and stops at the first one it cannot find. A returned
 * instance therefore never holds a null reference. The root is kept private and is exposed through
 * getRoot.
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

/**
 * Every field is final and is set once by the private constructor, which only bind calls.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMoreRecommendedPlaylist;

  @NonNull
  public final ImageView ivMoreRecommendedSongs;

  @NonNull
  public final ImageView ivMoreTheme;

  @NonNull
  public final ImageView ivMoreTopSongs;

  @NonNull
  public final ImageView ivTestMusic;

  @NonNull
  public final LinearLayout llDayRecommend;

  @NonNull
  public final LinearLayout llGuessYourLike;

  @NonNull
  public final LinearLayout llNewSong;

  @NonNull
  public final LinearLayout llSongMenu;

  @NonNull
  public final LinearLayout llStartASR;

  @NonNull
  public final RecyclerView recyRecommendedPlaylist;

  @NonNull
  public final RecyclerView recyRecommendedSongs;

  @NonNull
  public final RecyclerView recyTheme;

  @NonNull
  public final RecyclerView recyTopSongs;

  @NonNull
  public final TextView tvTestLogin;

  /**
   * Only stores the references; bind does all the checking before this constructor is reached.
   */
  private FragmentDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMoreRecommendedPlaylist, @NonNull ImageView ivMoreRecommendedSongs,
      @NonNull ImageView ivMoreTheme, @NonNull ImageView ivMoreTopSongs,
      @NonNull ImageView ivTestMusic, @NonNull LinearLayout llDayRecommend,
      @NonNull LinearLayout llGuessYourLike, @NonNull LinearLayout llNewSong,
      @NonNull LinearLayout llSongMenu, @NonNull LinearLayout llStartASR,
      @NonNull RecyclerView recyRecommendedPlaylist, @NonNull RecyclerView recyRecommendedSongs,
      @NonNull RecyclerView recyTheme, @NonNull RecyclerView recyTopSongs,
      @NonNull TextView tvTestLogin) {
    this.rootView = rootView;
    this.ivMoreRecommendedPlaylist = ivMoreRecommendedPlaylist;
    this.ivMoreRecommendedSongs = ivMoreRecommendedSongs;
    this.ivMoreTheme = ivMoreTheme;
    this.ivMoreTopSongs = ivMoreTopSongs;
    this.ivTestMusic = ivTestMusic;
    this.llDayRecommend = llDayRecommend;
    this.llGuessYourLike = llGuessYourLike;
    this.llNewSong = llNewSong;
    this.llSongMenu = llSongMenu;
    this.llStartASR = llStartASR;
    this.recyRecommendedPlaylist = recyRecommendedPlaylist;
    this.recyRecommendedSongs = recyRecommendedSongs;
    this.recyTheme = recyTheme;
    this.recyTopSongs = recyTopSongs;
    this.tvTestLogin = tvTestLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the inflated root gets no layout
    // params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent is used only to
    // build the root's layout params. Any attaching is done by hand just below, so bind always
    // receives this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block is a single failure exit: any missing view breaks out to the exception
    // below, and only a pass that finds every view reaches the return inside.
    missingId: {
      // Lookups run in this order, so when several views are missing the exception reports the
      // first one in the list. For example, with both iv_more_theme and recy_theme absent, it
      // names iv_more_theme.
      id = R.id.iv_more_recommended_playlist;
      ImageView ivMoreRecommendedPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRecommendedPlaylist == null) {
        break missingId;
      }

      id = R.id.iv_more_recommended_songs;
      ImageView ivMoreRecommendedSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRecommendedSongs == null) {
        break missingId;
      }

      id = R.id.iv_more_theme;
      ImageView ivMoreTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTheme == null) {
        break missingId;
      }

      id = R.id.iv_more_top_songs;
      ImageView ivMoreTopSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTopSongs == null) {
        break missingId;
      }

      id = R.id.iv_test_music;
      ImageView ivTestMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivTestMusic == null) {
        break missingId;
      }

      id = R.id.ll_day_recommend;
      LinearLayout llDayRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llDayRecommend == null) {
        break missingId;
      }

      id = R.id.ll_guess_your_like;
      LinearLayout llGuessYourLike = ViewBindings.findChildViewById(rootView, id);
      if (llGuessYourLike == null) {
        break missingId;
      }

      id = R.id.ll_new_song;
      LinearLayout llNewSong = ViewBindings.findChildViewById(rootView, id);
      if (llNewSong == null) {
        break missingId;
      }

      id = R.id.ll_song_menu;
      LinearLayout llSongMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSongMenu == null) {
        break missingId;
      }

      id = R.id.ll_start_ASR;
      LinearLayout llStartASR = ViewBindings.findChildViewById(rootView, id);
      if (llStartASR == null) {
        break missingId;
      }

      id = R.id.recy_recommended_playlist;
      RecyclerView recyRecommendedPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyRecommendedPlaylist == null) {
        break missingId;
      }

      id = R.id.recy_recommended_songs;
      RecyclerView recyRecommendedSongs = ViewBindings.findChildViewById(rootView, id);
      if (recyRecommendedSongs == null) {
        break missingId;
      }

      id = R.id.recy_theme;
      RecyclerView recyTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyTheme == null) {
        break missingId;
      }

      id = R.id.recy_top_songs;
      RecyclerView recyTopSongs = ViewBindings.findChildViewById(rootView, id);
      if (recyTopSongs == null) {
        break missingId;
      }

      id = R.id.tv_test_login;
      TextView tvTestLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTestLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentDiscoverBinding((FrameLayout) rootView, ivMoreRecommendedPlaylist,
          ivMoreRecommendedSongs, ivMoreTheme, ivMoreTopSongs, ivTestMusic, llDayRecommend,
          llGuessYourLike, llNewSong, llSongMenu, llStartASR, recyRecommendedPlaylist,
          recyRecommendedSongs, recyTheme, recyTopSongs, tvTestLogin);
    }
    // Turns the numeric id into its resource name for the message, so a missing tv_test_login
    // gives a name ending in id/tv_test_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
