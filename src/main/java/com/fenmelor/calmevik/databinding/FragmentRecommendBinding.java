/*
 * Holds typed references to the views of the fragment_recommend layout: a FrameLayout root, back
 * and play icons, a song list and three text views. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and throws if one is absent, so a returned
 * instance has every field set.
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

public final class FragmentRecommendBinding implements ViewBinding {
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

  private FragmentRecommendBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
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
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's own root, then attaches with
    // addView. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. Reaching the return means all six views were found.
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

      // The cast requires the passed root to be a FrameLayout; any other view type throws
      // ClassCastException.
      return new FragmentRecommendBinding((FrameLayout) rootView, ivBack, ivPlay, recySongs,
          tvPlayAll, tvSongNumber, tvTitle);
    }
    // getResourceName turns the missing id into a readable name for the message. An id with no
    // resource name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
