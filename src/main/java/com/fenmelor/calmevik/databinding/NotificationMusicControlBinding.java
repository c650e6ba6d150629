/*
 * Binds the notification_music_control layout, a LinearLayout holding an album cover, song name
 * and singer texts and four image buttons for previous, play/pause, next and close, to public
 * final fields. The fields are plain view references; wiring clicks or filling text is left to
 * whoever holds the binding. inflate creates the view tree and passes it to bind. bind looks up
 * seven ids in declaration order and returns an instance only if all are found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class NotificationMusicControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageButton fields differ only by id; bind maps btn_notification_close, next,
   * play_pause and previous to them one to one, so swapping ids in the layout swaps which button
   * each field refers to.
   */
  @NonNull
  public final ImageButton btnNotificationClose;

  @NonNull
  public final ImageButton btnNotificationNext;

  @NonNull
  public final ImageButton btnNotificationPlayPause;

  @NonNull
  public final ImageButton btnNotificationPrevious;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final TextView tvNotificationSinger;

  @NonNull
  public final TextView tvNotificationSongName;

  private NotificationMusicControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnNotificationClose, @NonNull ImageButton btnNotificationNext,
      @NonNull ImageButton btnNotificationPlayPause,
      @NonNull ImageButton btnNotificationPrevious, @NonNull ImageView ivAlbumCover,
      @NonNull TextView tvNotificationSinger, @NonNull TextView tvNotificationSongName) {
    this.rootView = rootView;
    this.btnNotificationClose = btnNotificationClose;
    this.btnNotificationNext = btnNotificationNext;
    this.btnNotificationPlayPause = btnNotificationPlayPause;
    this.btnNotificationPrevious = btnNotificationPrevious;
    this.ivAlbumCover = ivAlbumCover;
    this.tvNotificationSinger = tvNotificationSinger;
    this.tvNotificationSongName = tvNotificationSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root rather than parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_music_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMusicControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only tv_notification_song_name is missing, the first six lookups succeed, id ends at that
    // last id and the exception names it; the constructor is never reached.
    missingId: {
      id = R.id.btn_notification_close;
      ImageButton btnNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationClose == null) {
        break missingId;
      }

      id = R.id.btn_notification_next;
      ImageButton btnNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationNext == null) {
        break missingId;
      }

      id = R.id.btn_notification_play_pause;
      ImageButton btnNotificationPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_notification_previous;
      ImageButton btnNotificationPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationPrevious == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.tv_notification_singer;
      TextView tvNotificationSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSinger == null) {
        break missingId;
      }

      id = R.id.tv_notification_song_name;
      TextView tvNotificationSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSongName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout raises
      // ClassCastException here.
      return new NotificationMusicControlBinding((LinearLayout) rootView, btnNotificationClose,
          btnNotificationNext, btnNotificationPlayPause, btnNotificationPrevious, ivAlbumCover,
          tvNotificationSinger, tvNotificationSongName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
