/*
 * Wraps an inflated dialog_song_pic layout rooted in a LinearLayout and exposes three TextView
 * children as typed fields. inflate builds the view tree and passes it to bind. bind checks that
 * all three ids exist before constructing the instance, and otherwise throws with the first
 * missing id.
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

public final class DialogSongPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGetPic;

  @NonNull
  public final TextView tvTakePhotos;

  /**
   * Private so the only way in is bind, which passes every view only after a non-null check.
   */
  private DialogSongPicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGetPic, @NonNull TextView tvTakePhotos) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGetPic = tvGetPic;
    this.tvTakePhotos = tvTakePhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent; the caller adds getRoot where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the next line does so only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_song_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, get-pic, take-photos; the first null exits with id left on that lookup.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_get_pic;
      TextView tvGetPic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPic == null) {
        break missingId;
      }

      id = R.id.tv_take_photos;
      TextView tvTakePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups pass, so a root of another
      // type throws ClassCastException here.
      return new DialogSongPicBinding((LinearLayout) rootView, tvCancel, tvGetPic, tvTakePhotos);
    }
    // If tv_take_photos is absent, for example, the first two checks pass and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
