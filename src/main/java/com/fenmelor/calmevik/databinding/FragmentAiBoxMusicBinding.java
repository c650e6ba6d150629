/*
 * Declares typed references to the views of the fragment_ai_box_music layout, plus the static
 * methods that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the data binding library picks and builds the concrete subclass. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The view
 * fields are final and are set once in the protected constructor, so a binding never points at a
 * different view later.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.fragment_ai_box_music, with the views its users reach.
 */
public abstract class FragmentAiBoxMusicBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once from its constructor argument. The subclass
   * passes the view that mapBindings found under the matching id, so the value stays non-null only
   * while the layout keeps that id.
   */
  @NonNull
  public final RecyclerView recyRecommendedPlaylist;

  @NonNull
  public final RecyclerView recyRecommendedSongs;

  @NonNull
  public final RecyclerView recyTopSongs;

  @NonNull
  public final RecyclerView recyTheme;

  @NonNull
  public final LinearLayout llDayRecommend;

  @NonNull
  public final LinearLayout llNewSong;

  @NonNull
  public final LinearLayout llGuessYourLike;

  @NonNull
  public final LinearLayout llSongMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView ivMoreRecommendedPlaylist;

  @NonNull
  public final ImageView ivMoreRecommendedSongs;

  @NonNull
  public final ImageView ivMoreTopSongs;

  @NonNull
  public final ImageView ivMoreTheme;

  /**
   * The superclass sizes its observer slots from _localFieldCount. The view arguments are copied
   * into the same-named fields without checks, so a caller must pass them in exactly this order.
   */
  protected FragmentAiBoxMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyRecommendedPlaylist,
      RecyclerView recyRecommendedSongs,
      RecyclerView recyTopSongs,
      RecyclerView recyTheme,
      LinearLayout llDayRecommend,
      LinearLayout llNewSong,
      LinearLayout llGuessYourLike,
      LinearLayout llSongMenu,
      LinearLayout llSearch,
      ImageView ivMoreRecommendedPlaylist,
      ImageView ivMoreRecommendedSongs,
      ImageView ivMoreTopSongs,
      ImageView ivMoreTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyRecommendedPlaylist = recyRecommendedPlaylist;
    this.recyRecommendedSongs = recyRecommendedSongs;
    this.recyTopSongs = recyTopSongs;
    this.recyTheme = recyTheme;
    this.llDayRecommend = llDayRecommend;
    this.llNewSong = llNewSong;
    this.llGuessYourLike = llGuessYourLike;
    this.llSongMenu = llSongMenu;
    this.llSearch = llSearch;
    this.ivMoreRecommendedPlaylist = ivMoreRecommendedPlaylist;
    this.ivMoreRecommendedSongs = ivMoreRecommendedSongs;
    this.ivMoreTopSongs = ivMoreTopSongs;
    this.ivMoreTheme = ivMoreTheme;
  }

  /**
   * root supplies the layout parameters for the inflated view and, when attachToRoot is true, also
   * receives it as a child. The new binding is returned in both cases.
   */
  @NonNull
  public static FragmentAiBoxMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiBoxMusicBinding>inflateInternal(inflater, R.layout.fragment_ai_box_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static FragmentAiBoxMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiBoxMusicBinding>inflateInternal(inflater, R.layout.fragment_ai_box_music, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_ai_box_music. The cast in the
   * component overload relies on the library resolving this layout id to a
   * FragmentAiBoxMusicBinding.
   */
  public static FragmentAiBoxMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAiBoxMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiBoxMusicBinding)bind(component, view, R.layout.fragment_ai_box_music);
  }
}
