/*
 * Binds the dialog_march_limit layout, whose ConstraintLayout root contains two ImageViews,
 * ivClose and ivMarchBlindBox. The inflate overloads create the view tree and pass its root to
 * bind, which resolves both images by ID and builds the instance through the private constructor;
 * getRoot hands back that same ConstraintLayout.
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

public final class DialogMarchLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMarchBlindBox;

  private DialogMarchLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMarchBlindBox) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMarchBlindBox = ivMarchBlindBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarchLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarchLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_march_limit, parent, false);
    // Adding to the parent after inflating keeps the value given to bind the layout root; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarchLimitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so if iv_close is missing the error names iv_close even when
      // iv_march_blind_box is missing too.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_march_blind_box;
      ImageView ivMarchBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMarchBlindBox == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout this cast throws ClassCastException instead
      // of the missing-view error.
      return new DialogMarchLimitBinding((ConstraintLayout) rootView, ivClose, ivMarchBlindBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
