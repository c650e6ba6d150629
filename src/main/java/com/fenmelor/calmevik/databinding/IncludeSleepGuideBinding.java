/*
 * Binds the include_sleep_guide layout's root and two image views to typed fields. bind takes the
 * root as clGuide, then finds iv_down and iv_up by id, throwing on the first one missing. clGuide
 * and getRoot refer to the same ConstraintLayout.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class IncludeSleepGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivUp;

  private IncludeSleepGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuide, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivUp) {
    this.rootView = rootView;
    this.clGuide = clGuide;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSleepGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSleepGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_sleep_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSleepGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // clGuide is the root view itself, cast rather than searched, so it cannot be missing; a
      // root that is not a ConstraintLayout throws a ClassCastException here before any lookup.
      ConstraintLayout clGuide = (ConstraintLayout) rootView;

      // No break can happen before this first assignment, which is what keeps id definitely
      // assigned where the error message is built.
      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      AppCompatImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      // The same root object fills both rootView and clGuide.
      return new IncludeSleepGuideBinding((ConstraintLayout) rootView, clGuide, ivDown, ivUp);
    }
    // id here is R.id.iv_down or R.id.iv_up, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
