/*
 * Binds the item_show_top_list layout, a LinearLayout row with two images and four text views.
 * inflate creates the views and passes the root to bind. bind looks up the six children in a fixed
 * order, from iv_add_song to tv_top_number, and then builds the binding. The first child that
 * cannot be found stops the lookups and produces a NullPointerException naming its resource, so a
 * returned object always has all six fields.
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

public final class ItemShowTopListBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTopLow;

  @NonNull
  public final TextView tvTopNumber;

  /**
   * Private so that construction only happens in bind, after every child lookup returned a view.
   */
  private ItemShowTopListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddSong,
      @NonNull RoundImageView ivPic, @NonNull TextView tvSinger, @NonNull TextView tvSongName,
      @NonNull TextView tvTopLow, @NonNull TextView tvTopNumber) {
    this.rootView = rootView;
    this.ivAddSong = ivAddSong;
    this.ivPic = ivPic;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.tvTopLow = tvTopLow;
    this.tvTopNumber = tvTopNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the row itself. The parent, if any, only supplies layout
    // params, and attachment is handled separately.
    View root = inflater.inflate(R.layout.item_show_top_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call, so a parent must be supplied to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowTopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_add_song;
      ImageView ivAddSong = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSong == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // The view with id iv_pic must be a RoundImageView from the common widget package.
      // findChildViewById returns it typed by the declared variable.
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

      id = R.id.tv_top_low;
      TextView tvTopLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLow == null) {
        break missingId;
      }

      id = R.id.tv_top_number;
      TextView tvTopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNumber == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout; a different root type throws ClassCastException
      // here.
      return new ItemShowTopListBinding((LinearLayout) rootView, ivAddSong, ivPic, tvSinger,
          tvSongName, tvTopLow, tvTopNumber);
    }
    // id names the first lookup that returned null, for example tv_top_low if that view is missing
    // while the earlier four exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
