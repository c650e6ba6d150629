/*
 * Binds the layout_empty_content_view layout, a ConstraintLayout holding an image and a text view,
 * to typed fields. inflate builds the view tree detached, adds it to the parent when asked, and
 * passes the root to bind. bind looks up each required child by id in a fixed order and fails if
 * any child is absent.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.magic_voice.R;

public final class LayoutEmptyContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyResult;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptyResult, @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.ivEmptyResult = ivEmptyResult;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; the optional
    // addView follows.
    View root = inflater.inflate(R.layout.layout_empty_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_empty_result;
      // findChildViewById searches the root's descendants; a null result sends control to the
      // error path while id still names this view.
      AppCompatImageView ivEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyResult == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that after a break it holds exactly the id that
      // failed; for example, if only txt_empty is missing, the exception names txt_empty.
      id = R.id.txt_empty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes the root is a ConstraintLayout.
      return new LayoutEmptyContentViewBinding((ConstraintLayout) rootView, ivEmptyResult,
          txtEmpty);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
