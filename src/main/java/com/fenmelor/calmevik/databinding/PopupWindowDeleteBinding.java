/*
 * Binds the popup_window_delete layout to typed fields: a FrameLayout root with an ImageView under
 * iv_click and an AppCompatImageView under iv_delete. Each inflate overload produces the tree and
 * passes its root to bind. bind returns a binding only when both children are found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class PopupWindowDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final AppCompatImageView ivDelete;

  private PopupWindowDeleteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClick,
      @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_delete, parent, false);
    if (attachToParent) {
      // Adding after inflation, instead of letting the inflater attach, keeps root pointing at
      // this layout's top view for bind; a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; any other type throws ClassCastException.
      return new PopupWindowDeleteBinding((FrameLayout) rootView, ivClick, ivDelete);
    }
    // Only a failed lookup reaches here; id holds iv_click or iv_delete, whichever was checked
    // last, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
