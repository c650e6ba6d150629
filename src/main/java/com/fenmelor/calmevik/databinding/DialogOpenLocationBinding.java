/*
 * Wraps the open-location dialog layout: a FrameLayout root with cancel and confirm text views, a
 * LinearLayoutCompat named llc, a message and a title. The inflate overloads build the tree from
 * R.layout.dialog_open_location and pass it to bind. bind finds the five children by id once and
 * stores them in final fields. Any missing id ends in a NullPointerException that names it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogOpenLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The cancel and confirm controls are plain TextViews, bound under btn_cancel and btn_confirm.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayoutCompat llc;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only through bind, with all five views present.
   */
  private DialogOpenLocationBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayoutCompat llc, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llc = llc;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent only supplies layout
    // params unless the root is attached below.
    View root = inflater.inflate(R.layout.dialog_open_location, parent, false);
    // attachToParent true needs a non-null parent; a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenLocationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llc;
      LinearLayoutCompat llc = ViewBindings.findChildViewById(rootView, id);
      if (llc == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all five lookups pass; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new DialogOpenLocationBinding((FrameLayout) rootView, btnCancel, btnConfirm, llc,
          tvMessage, tvTitle);
    }
    // For example, with btn_cancel and btn_confirm found but llc absent, id is R.id.llc and the
    // message ends in its package:id/llc style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
