/*
 * Binds the include_music_play layout's root and five of its children to typed fields. inflate
 * builds the view and passes it to bind, which looks up the children by id in order, throws on the
 * first one missing, and otherwise builds the instance through the private constructor.
 * llMusicControl and getRoot refer to the same LinearLayout object.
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

public final class IncludeMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoSongList;

  @NonNull
  public final ImageView ivMusicImg;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llMusicControl;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  private IncludeMusicPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoSongList,
      @NonNull ImageView ivMusicImg, @NonNull ImageView ivPlayPause,
      @NonNull LinearLayout llMusicControl, @NonNull TextView tvSinger,
      @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivGoSongList = ivGoSongList;
    this.ivMusicImg = ivMusicImg;
    this.ivPlayPause = ivPlayPause;
    this.llMusicControl = llMusicControl;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so it happens once; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMusicPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_go_song_list;
      // Each search runs under rootView; the first null breaks out with id still set to the view
      // that was not found, so only that one is named in the error.
      ImageView ivGoSongList = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSongList == null) {
        break missingId;
      }

      id = R.id.iv_music_img;
      ImageView ivMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicImg == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      // llMusicControl is the root view itself, cast rather than searched, so it has no null check
      // and id is not changed here; if tv_singer is then missing, id goes straight from
      // R.id.iv_play_pause to R.id.tv_singer.
      LinearLayout llMusicControl = (LinearLayout) rootView;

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

      // The same cast root fills both rootView and llMusicControl.
      return new IncludeMusicPlayBinding((LinearLayout) rootView, ivGoSongList, ivMusicImg,
          ivPlayPause, llMusicControl, tvSinger, tvSongName);
    }
    // Reports the failed id by resource name and throws, so no instance with a null field is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
