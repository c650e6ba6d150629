/*
 * Wraps an inflated item_calmevik_ai_robot_song row, exposing a rounded cover image, a play icon
 * and name and type labels under a LinearLayout root. inflate creates the tree and calls bind.
 * bind searches the root's descendants for cover, play, name and type, in that order, and stops at
 * the first one that is missing.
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

/**
 * Binds item_calmevik_ai_robot_song. The cover, play icon, name and type views must all be present,
 * or bind throws.
 */
public final class ItemCalmevikAiRobotSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so if the view with this ID is not a RoundImageView, the
   * assignment in bind throws ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final RoundImageView ivSongCover;

  @NonNull
  public final ImageView ivSongPlay;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongType;

  private ItemCalmevikAiRobotSongBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivSongCover, @NonNull ImageView ivSongPlay,
      @NonNull TextView tvSongName, @NonNull TextView tvSongType) {
    this.rootView = rootView;
    this.ivSongCover = ivSongCover;
    this.ivSongPlay = ivSongPlay;
    this.tvSongName = tvSongName;
    this.tvSongType = tvSongType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiRobotSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiRobotSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the root comes back directly, and it is added to parent
    // only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_calmevik_ai_robot_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiRobotSongBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the cover and play views are found but tv_song_name is not, id holds
    // R.id.tv_song_name at the break, and tv_song_type is never looked up.
    missingId: {
      id = R.id.iv_song_cover;
      RoundImageView ivSongCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCover == null) {
        break missingId;
      }

      id = R.id.iv_song_play;
      ImageView ivSongPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSongPlay == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_type;
      TextView tvSongType = ViewBindings.findChildViewById(rootView, id);
      if (tvSongType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCalmevikAiRobotSongBinding((LinearLayout) rootView, ivSongCover, ivSongPlay,
          tvSongName, tvSongType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
