/*
 * Gives typed access to the dialog_get_info_pic layout: a ConstraintLayout root with three
 * TextViews, tv_cancel, tv_get_pic and tv_take_photos. Callers get a binding from inflate or bind.
 * The fields it exposes are final and non-null, while the root is reached only through getRoot.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogGetInfoPicBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ConstraintLayout, which is the root type that bind's
   * cast requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGetPic;

  @NonNull
  public final TextView tvTakePhotos;

  private DialogGetInfoPicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGetPic, @NonNull TextView tvTakePhotos) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGetPic = tvGetPic;
    this.tvTakePhotos = tvTakePhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetInfoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetInfoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument may be null when attachToParent is false; with true, addView is called
    // on it, so it must be non-null.
    View root = inflater.inflate(R.layout.dialog_get_info_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetInfoPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // tv_cancel is checked first, so a layout missing it fails before tv_get_pic or tv_take_photos
    // is looked up, and the message names only tv_cancel.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_get_pic;
      TextView tvGetPic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPic == null) {
        break missingId;
      }

      id = R.id.tv_take_photos;
      TextView tvTakePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotos == null) {
        break missingId;
      }

      return new DialogGetInfoPicBinding((ConstraintLayout) rootView, tvCancel, tvGetPic,
          tvTakePhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
