/*
 * Binds the item_music_play_history layout. inflate creates the view tree detached, and bind finds
 * four children by id beneath a LinearLayout root. The resulting object exposes them as final
 * fields. If any child is missing, binding stops with a NullPointerException that names its
 * resource.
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
 * The fields are set once in the private constructor, and only bind calls it.
 */
public final class ItemMusicPlayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  private ItemMusicPlayHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvNumber, @NonNull TextView tvSinger, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvNumber = tvNumber;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent; the parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_music_play_history, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlayHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id always holds the last id tried, so the error names the first of iv_del, tv_number,
    // tv_singer and tv_song_name that is absent.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMusicPlayHistoryBinding((LinearLayout) rootView, ivDel, tvNumber, tvSinger,
          tvSongName);
    }
    // The message gets the full resource name, ending for example in id/tv_singer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
