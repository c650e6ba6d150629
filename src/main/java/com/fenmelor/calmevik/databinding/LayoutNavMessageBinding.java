/*
 * Gives typed access to the navigation message layout: its ConstraintLayout root, two guidelines,
 * an image view and a text view. Inflation always goes through bind, which checks the four
 * children in order and stops at the first one absent, throwing with that id's resource name; only
 * when all are found is the instance built.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LayoutNavMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private LayoutNavMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView ivMsg, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivMsg = ivMsg;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout params without attaching;
    // attachToParent then adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_nav_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavMessageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one
    int id;
    missingId: {
      // clMsg is the root itself, cast before any lookup, so a root of another type throws
      // ClassCastException before missing views are checked.
      ConstraintLayout clMsg = (ConstraintLayout) rootView;
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      // Lookups run in declaration order and the first absent one is reported, e.g. when both
      // iv_msg and tv_unread are missing the error names iv_msg.
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new LayoutNavMessageBinding((ConstraintLayout) rootView, clMsg, guideLeft, guideRight,
          ivMsg, tvUnread);
    }
    // getResourceName yields the full package:type/name form, so the message identifies the exact
    // id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
