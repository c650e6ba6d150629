/*
 * Holds references to one inflated layout rooted at a FrameLayout and to seven required
 * descendants, among them a RecyclerView, a LottieAnimationView and a FaceDetectionImageView. Both
 * inflate overloads inflate the layout detached and pass it to bind. bind resolves each descendant
 * by ID in a fixed order and constructs the instance only when all seven exist; the first absent
 * one ends the search with a NullPointerException naming its ID.
 */
package com.calmevik.galaxy.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.vincent_diagram.FaceDetectionImageView;

public final class DialogFaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final FaceDetectionImageView ivPic;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final RecyclerView rvFace;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private DialogFaceRecognitionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull LottieAnimationView ivLoading, @NonNull FaceDetectionImageView ivPic,
      @NonNull FrameLayout layoutLoading, @NonNull RecyclerView rvFace, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivLoading = ivLoading;
    this.ivPic = ivPic;
    this.layoutLoading = layoutLoading;
    this.rvFace = rvFace;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root from its XML
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceRecognitionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Breaking out jumps to the throw with id left at the failed lookup, so if iv_pic and
    // tv_finish were both absent the message names iv_pic.
    missingId: {
      id = R.id.iv_dismiss;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. If the match is of another view type, the assignment to a typed local
      // throws a ClassCastException instead.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      FaceDetectionImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rv_face;
      RecyclerView rvFace = ViewBindings.findChildViewById(rootView, id);
      if (rvFace == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, otherwise a ClassCastException is thrown.
      // layoutLoading is a distinct FrameLayout, since the lookup never returns the root itself.
      return new DialogFaceRecognitionBinding((FrameLayout) rootView, ivDismiss, ivLoading, ivPic,
          layoutLoading, rvFace, tvFinish, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing rv_face yields a message
    // ending in ":id/rv_face".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
