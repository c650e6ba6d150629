/*
 * Holds references to one inflated layout rooted at a LinearLayout and to its two required
 * TextViews. inflate passes the detached layout to bind, which finds btn_confirm and then tv_tips.
 * bind builds the instance only if both exist; otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogFaceRecognitionErrorTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTips;

  private DialogFaceRecognitionErrorTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceRecognitionErrorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceRecognitionErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_face_recognition_error_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceRecognitionErrorTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // With both views absent the message names btn_confirm, since the break happens at its lookup
    // before tv_tips is tried.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws a ClassCastException.
      return new DialogFaceRecognitionErrorTipsBinding((LinearLayout) rootView, btnConfirm,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
