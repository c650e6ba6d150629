/*
 * Gives typed access to the dialog_find_song layout, which is a LinearLayout root with three
 * LinearLayout children found by ID. A binding is made only by bind, either directly on an
 * inflated view or through the inflate methods. If any child is absent, it throws
 * NullPointerException instead of returning.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogFindSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddSong;

  @NonNull
  public final LinearLayout llDownSong;

  @NonNull
  public final LinearLayout llShareSong;

  private DialogFindSongBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddSong,
      @NonNull LinearLayout llDownSong, @NonNull LinearLayout llShareSong) {
    this.rootView = rootView;
    this.llAddSong = llAddSong;
    this.llDownSong = llDownSong;
    this.llShareSong = llShareSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindSongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are not turned into layout
    // params, so the caller decides how it is sized when it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_find_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindSongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_add_song;
      LinearLayout llAddSong = ViewBindings.findChildViewById(rootView, id);
      if (llAddSong == null) {
        break missingId;
      }

      id = R.id.ll_down_song;
      LinearLayout llDownSong = ViewBindings.findChildViewById(rootView, id);
      if (llDownSong == null) {
        break missingId;
      }

      id = R.id.ll_share_song;
      LinearLayout llShareSong = ViewBindings.findChildViewById(rootView, id);
      if (llShareSong == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogFindSongBinding((LinearLayout) rootView, llAddSong, llDownSong, llShareSong);
    }
    // id holds the last ID tried, which is the one whose lookup returned null. For example, a
    // missing ll_share_song gives a message ending in its package:id/ll_share_song name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
