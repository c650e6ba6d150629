/*
 * View binding for the daily-recommendation item layout, which has a LinearLayout root with two
 * images and two text views. inflate builds the tree and passes the root to bind. bind finds each
 * child by id, in field order, and either returns a holder with all four views or throws naming
 * the first id it could not find.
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

public final class ItemDayRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddSong;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  private ItemDayRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddSong,
      @NonNull ImageView ivPic, @NonNull TextView tvSinger, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivAddSong = ivAddSong;
    this.ivPic = ivPic;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent only decides whether addView runs, and that call
    // fails if parent is null.
    View root = inflater.inflate(R.layout.item_day_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    // For example, if only tv_singer is absent, iv_add_song and iv_pic are found, then the break
    // leaves id as tv_singer and tv_song_name is never searched.
    missingId: {
      id = R.id.iv_add_song;
      ImageView ivAddSong = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSong == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemDayRecommendBinding((LinearLayout) rootView, ivAddSong, ivPic, tvSinger,
          tvSongName);
    }
    // Reached only by a break, with id holding the failed lookup; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
