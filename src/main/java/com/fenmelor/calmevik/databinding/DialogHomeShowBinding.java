/*
 * Gives typed access to the dialog_home_show layout: a ConstraintLayout root holding a BlurView
 * from the blurview library, close and picture ImageViews, and a nested ConstraintLayout,
 * view_content. The inflate methods produce the root and pass it to bind. bind finds all four
 * views by ID and builds the binding, or throws an error naming the first absent one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

public final class DialogHomeShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  /**
   * viewContent is a ConstraintLayout found beneath the root and is a different view from
   * rootView, which is held privately and reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private DialogHomeShowBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPic,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_width and layout_height are not turned into layout
    // params by this inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The ID name blurView is camelCase while the other IDs are snake_case, and the lookup needs
      // that exact name to match.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, the same type as viewContent but a
      // different view.
      return new DialogHomeShowBinding((ConstraintLayout) rootView, blurView, ivClose, ivPic,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
