/*
 * Wraps a song row inflated from item_recommended_songs, giving typed access to an add button, a
 * rounded picture, singer and song-name text, and a VoisePlayingIcon. Callers inflate through
 * either inflate method or call bind on an existing view, and every path builds the object in
 * bind. bind looks up the five children in a fixed order and stops at the first one that is
 * missing, so a binding exists only when the layout supplies all of them. The root is cast to
 * LinearLayout, so a layout whose root is any other type cannot be bound.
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
import com.calmevik.common.widget.RoundImageView;
import com.calmevik.common.widget.VoisePlayingIcon;

public final class ItemRecommendedSongsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddSong;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  /**
   * The field name follows the layout id voise_playint_icon that bind looks up, so changing the id
   * in the layout also means changing the lookup in bind.
   */
  @NonNull
  public final VoisePlayingIcon voisePlayintIcon;

  private ItemRecommendedSongsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddSong,
      @NonNull RoundImageView ivPic, @NonNull TextView tvSinger, @NonNull TextView tvSongName,
      @NonNull VoisePlayingIcon voisePlayintIcon) {
    this.rootView = rootView;
    this.ivAddSong = ivAddSong;
    this.ivPic = ivPic;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.voisePlayintIcon = voisePlayintIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the LinearLayout passed to bind, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ItemRecommendedSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row whose root has no parent layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below, so attachToParent true
    // with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_recommended_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedSongsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Each lookup sets id first, so breaking out of the block leaves the id of the first missing
    // child. For example, if only tv_singer is absent, the two image lookups succeed and the error
    // names tv_singer.
    missingId: {
      id = R.id.iv_add_song;
      ImageView ivAddSong = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSong == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      id = R.id.voise_playint_icon;
      VoisePlayingIcon voisePlayintIcon = ViewBindings.findChildViewById(rootView, id);
      if (voisePlayintIcon == null) {
        break missingId;
      }

      // Runs only when all five children are found; the unchecked cast fails if the root is not a
      // LinearLayout.
      return new ItemRecommendedSongsBinding((LinearLayout) rootView, ivAddSong, ivPic, tvSinger,
          tvSongName, voisePlayintIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by its full resource name, so a failure points straight at the layout
    // entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
