/*
 * View binding for the delete popup, a FrameLayout root that holds a click image and a delete
 * icon. inflate creates the view without attaching it, adds it to parent if requested, and hands
 * it to bind. bind resolves iv_click and then iv_delete by id and throws a NullPointerException
 * naming the first one missing, so callers never get a binding with a null view.
 */
package com.calmevik.galaxy.databinding;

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

import com.calmevik.galaxy.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.popup_window_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_click;
      // The lookup order fixes which id is named when several are missing, and iv_click comes
      // first.
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new PopupWindowDeleteBinding((FrameLayout) rootView, ivClick, ivDelete);
    }
    // Converts the failing id to its resource name so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
