/*
 * Plain view binding for the item_audio_file layout, whose root is an EasySwipeMenuLayout. inflate
 * never lets the inflater attach the root; when asked, it adds the root to the parent itself, then
 * hands the tree to bind. bind casts the root and looks up fourteen children by id in a fixed
 * order, building the holder only if every lookup succeeds. The first missing id stops the search
 * and is reported by its resource name. The binding keeps no state beyond its final view fields,
 * so one instance stays tied to one inflated row.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.R;

public final class ItemAudioFileBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; getRoot returns it.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final ImageView ivUploading;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ShadowLayout slAudio;

  /**
   * Refers to the root view itself, set in bind by a cast rather than by a child lookup.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtRename;

  private ItemAudioFileBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider, @NonNull AppCompatImageView ivAudio,
      @NonNull LottieAnimationView ivLoading, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivTransfer, @NonNull ImageView ivUploading, @NonNull LinearLayout right,
      @NonNull ShadowLayout slAudio, @NonNull EasySwipeMenuLayout swipeLayout,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvTime,
      @NonNull AppCompatTextView txtDelete, @NonNull AppCompatTextView txtRename) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.ivAudio = ivAudio;
    this.ivLoading = ivLoading;
    this.ivPlayPause = ivPlayPause;
    this.ivTransfer = ivTransfer;
    this.ivUploading = ivUploading;
    this.right = right;
    this.slAudio = slAudio;
    this.swipeLayout = swipeLayout;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvTime = tvTime;
    this.txtDelete = txtDelete;
    this.txtRename = txtRename;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root rather than the parent, so the root can be
    // bound; the parent still lets the root's layout attributes be resolved.
    View root = inflater.inflate(R.layout.item_audio_file, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw; the return is
    // reached only when every view was found.
    missingId: {
      id = R.id.content;
      // findChildViewById searches below the root, so a view can sit at any depth but the root
      // itself is never matched.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.iv_uploading;
      ImageView ivUploading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploading == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sl_audio;
      ShadowLayout slAudio = ViewBindings.findChildViewById(rootView, id);
      if (slAudio == null) {
        break missingId;
      }

      // The root is the swipe layout, so it is cast instead of searched; a root of any other type
      // throws ClassCastException here.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_rename;
      AppCompatTextView txtRename = ViewBindings.findChildViewById(rootView, id);
      if (txtRename == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and swipeLayout hold the same view.
      return new ItemAudioFileBinding((EasySwipeMenuLayout) rootView, content, divider, ivAudio,
          ivLoading, ivPlayPause, ivTransfer, ivUploading, right, slAudio, swipeLayout, tvFileName,
          tvFileSize, tvTime, txtDelete, txtRename);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tv_time ends
    // the message with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
