/*
 * View binding for item_banner_image, whose root LinearLayout serves as both rootView and
 * itemTtsRobot. bind casts the root, then finds the three children by id in order. It returns a
 * holder only when all three are present and otherwise throws, naming the first missing id.
 * inflate adds the root to the parent itself, and only when asked.
 */
package com.calmevik.magic_voice.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.calmevik.magic_voice.R;

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout itemTtsRobot;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  private ItemBannerImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTtsRobot, @NonNull ImageView ivAudioPlay,
      @NonNull ShapeableImageView ivPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemTtsRobot = itemTtsRobot;
    this.ivAudioPlay = ivAudioPlay;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched because findChildViewById only looks below the root.
      LinearLayout itemTtsRobot = (LinearLayout) rootView;

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBannerImageBinding((LinearLayout) rootView, itemTtsRobot, ivAudioPlay, ivPic,
          tvTitle);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
