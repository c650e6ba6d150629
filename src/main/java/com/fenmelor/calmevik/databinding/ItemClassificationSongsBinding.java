/*
 * Binds the item_classification_songs layout, a LinearLayout root, to public fields for an
 * add-song image, a RoundImageView picture and the singer and song-name TextViews. Both inflate
 * overloads end in bind, and bind can also be given a root that was inflated elsewhere. After
 * construction the binding only holds view references and has no other state.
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

public final class ItemClassificationSongsBinding implements ViewBinding {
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

  private ItemClassificationSongsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddSong, @NonNull RoundImageView ivPic, @NonNull TextView tvSinger,
      @NonNull TextView tvSongName) {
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
  public static ItemClassificationSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and its XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately below, because inflate would
    // otherwise return the parent and bind needs the item root itself.
    View root = inflater.inflate(R.layout.item_classification_songs, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationSongsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned just before each lookup, so when a break leaves the block it still holds the
    // ID of the view that failed. Lookups run in a fixed order: if both iv_pic and tv_singer are
    // absent, only iv_pic is reported.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new ItemClassificationSongsBinding((LinearLayout) rootView, ivAddSong, ivPic,
          tvSinger, tvSongName);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
