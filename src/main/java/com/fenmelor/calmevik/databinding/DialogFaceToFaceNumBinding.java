/*
 * Wraps the dialog_face_to_face_num layout and holds its ConstraintLayout root, a close image, a
 * ShadowLayout confirm area and a number TextView as typed fields. Both inflate methods end in
 * bind, which looks up each child once and fails fast if any is absent, so every field is non-null
 * for the binding's life.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;

public final class DialogFaceToFaceNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShadowLayout layoutConfirm;

  @NonNull
  public final TextView tvNum;

  private DialogFaceToFaceNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShadowLayout layoutConfirm,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutConfirm = layoutConfirm;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceToFaceNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceToFaceNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflating with true would
    // return the parent rather than the layout root. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_face_to_face_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceToFaceNumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If iv_close is found but layout_confirm is not, id still holds layout_confirm after the
    // break, so that name is reported and tv_num is never looked up.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      ShadowLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFaceToFaceNumBinding((ConstraintLayout) rootView, ivClose, layoutConfirm,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
