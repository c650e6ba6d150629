/*
 * Gives typed access to the new-user video dialog. A FrameLayout root holds a dismiss icon, a play
 * icon, a time row, a progress bar, a seek bar, start and end time texts, and a rounded texture
 * view from the magic_voice widget package. The inflate overloads create the layout and pass its
 * root to bind. bind looks up all eight children in a fixed order. It returns the holder only when
 * every one is found, otherwise it throws naming the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.magic_voice.widget.RoundedTextureView;

/** DialogNewUserVideo 页面绑定类。 通过viewbinding生成 */
public final class DialogNewUserVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llTimeShow;

  /**
   * Kept separately from seekbar. The layout must contain both a ProgressBar with id progress and
   * a SeekBar with id seekbar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Custom widget from com.calmevik.magic_voice. The layout element must be this class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedTextureView videoView;

  private DialogNewUserVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llTimeShow, @NonNull ProgressBar progress,
      @NonNull SeekBar seekbar, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull RoundedTextureView videoView) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivPlay = ivPlay;
    this.llTimeShow = llTimeShow;
    this.progress = progress;
    this.seekbar = seekbar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root and not the parent. The addView below performs
    // any requested attach and fails if the parent is null.
    View root = inflater.inflate(R.layout.dialog_new_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_time_show;
      LinearLayout llTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (llTimeShow == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Checked last, so if several views are absent including this one, an earlier id is the one
      // reported.
      id = R.id.video_view;
      RoundedTextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eight views were found. A root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogNewUserVideoBinding((FrameLayout) rootView, ivDismiss, ivPlay, llTimeShow,
          progress, seekbar, tvEndTime, tvStartTime, videoView);
    }
    // id holds the first lookup that returned null. For example, with ivDismiss and ivPlay found
    // but ll_time_show missing, the message names ll_time_show and the remaining five lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
