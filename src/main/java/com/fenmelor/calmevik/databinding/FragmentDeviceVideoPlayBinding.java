/*
 * Binds the fragment_device_video_play layout to a LinearLayout root and six descendant views,
 * three of which are custom widget classes. inflate inflates without attaching, adds the root to
 * the given parent when asked, and passes it to bind. bind resolves the ids in a fixed order and
 * either builds the binding or stops at the first unresolved id.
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
import com.fenmelor.calmevik.newui.mine.VideoPlayProgressView;
import com.calmevik.magic_voice.widget.RoundedImageView;
import com.calmevik.magic_voice.widget.RoundedTextureView;

public final class FragmentDeviceVideoPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, and bind's cast requires the layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedTextureView roundedTextureView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoPlayProgressView videoPlayProgressView;

  private FragmentDeviceVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull RoundedTextureView roundedTextureView, @NonNull TextView tvTitle,
      @NonNull VideoPlayProgressView videoPlayProgressView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.roundedTextureView = roundedTextureView;
    this.tvTitle = tvTitle;
    this.videoPlayProgressView = videoPlayProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the inflated root in
    // hand for bind. With attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_device_video_play, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // The generic lookup casts to RoundedImageView, so a plain ImageView under iv_pic would
      // throw ClassCastException instead of the missing-view error. The same holds for the texture
      // and progress views below.
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rounded_texture_view;
      RoundedTextureView roundedTextureView = ViewBindings.findChildViewById(rootView, id);
      if (roundedTextureView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_play_progress_view;
      VideoPlayProgressView videoPlayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayProgressView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the binding is set.
      return new FragmentDeviceVideoPlayBinding((LinearLayout) rootView, ivBack, ivPic, ivPlay,
          roundedTextureView, tvTitle, videoPlayProgressView);
    }
    // Throws a NullPointerException naming the resource, e.g. "com.fenmelor.calmevik:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
