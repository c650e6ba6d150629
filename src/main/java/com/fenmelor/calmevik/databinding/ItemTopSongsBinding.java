/*
 * Holds direct references to the five child views of the item_top_songs layout, so callers can
 * fill a row without repeated findViewById calls. The layout has a LinearLayout root holding one
 * RoundImageView and four TextViews. Either inflate overload builds the view tree and passes it to
 * bind. bind can also wrap a tree that was inflated elsewhere: it finds every required child by id
 * and stores them in final fields. getRoot returns the same LinearLayout that bind received.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public final class ItemTopSongsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivMusicBeauty;

  @NonNull
  public final TextView tvBabang;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTopSize;

  private ItemTopSongsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivMusicBeauty, @NonNull TextView tvBabang,
      @NonNull TextView tvSinger, @NonNull TextView tvSongName, @NonNull TextView tvTopSize) {
    this.rootView = rootView;
    this.ivMusicBeauty = ivMusicBeauty;
    this.tvBabang = tvBabang;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.tvTopSize = tvTopSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; false stops the inflater
    // from attaching. Attaching happens below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_top_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopSongsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, so the constructor is skipped and control
    // falls to the throw with id still holding the id that was missing.
    missingId: {
      id = R.id.iv_music_beauty;
      RoundImageView ivMusicBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicBeauty == null) {
        break missingId;
      }

      id = R.id.tv_babang;
      TextView tvBabang = ViewBindings.findChildViewById(rootView, id);
      if (tvBabang == null) {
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

      id = R.id.tv_top_size;
      TextView tvTopSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemTopSongsBinding((LinearLayout) rootView, ivMusicBeauty, tvBabang, tvSinger,
          tvSongName, tvTopSize);
    }
    // For example, if tv_singer is absent, id is R.id.tv_singer and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
