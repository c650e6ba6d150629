/*
 * Holds typed references to the views of the fragment_new_song layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind, which finds the six required
 * children by id and stores them with the FrameLayout root in one instance whose fields never
 * change. getRoot hands back that root so a fragment can return it as its view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentNewSongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView recySongs;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvSongNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes out of bind, and only after each view has been found.
   */
  private FragmentNewSongBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull RecyclerView recySongs, @NonNull TextView tvPlayAll,
      @NonNull TextView tvSongNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.recySongs = recySongs;
    this.tvPlayAll = tvPlayAll;
    this.tvSongNumber = tvSongNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies layout params, and the view is added
    // by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_song, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSongBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.recy_songs;
      RecyclerView recySongs = ViewBindings.findChildViewById(rootView, id);
      if (recySongs == null) {
        break missingId;
      }

      id = R.id.tv_play_all;
      TextView tvPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAll == null) {
        break missingId;
      }

      id = R.id.tv_song_number;
      TextView tvSongNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSongNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type makes it throw
      // ClassCastException.
      return new FragmentNewSongBinding((FrameLayout) rootView, ivBack, ivPlay, recySongs,
          tvPlayAll, tvSongNumber, tvTitle);
    }
    // id still holds the last id tried, so the message gives the full resource name of the first
    // view not found, for example the tv_title id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
