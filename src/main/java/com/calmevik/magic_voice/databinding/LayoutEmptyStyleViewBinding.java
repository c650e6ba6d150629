/*
 * Binds layout_empty_style_view, a ConstraintLayout with an image and a text view, and exposes
 * both children as final fields. inflate creates the root detached, attaches it if asked, and
 * hands it to bind. bind checks the image first, then the text view, and throws with the name of
 * the first one it cannot find.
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

public final class LayoutEmptyStyleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyResult;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyStyleViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEmptyStyleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStyleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes root the layout itself rather than the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.layout_empty_style_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStyleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_empty_result;
      // Checked first: if the image is missing, the text view is never looked up.
      AppCompatImageView ivEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyResult == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      // Second lookup; id was just set to txt_empty, so a failure here reports that name.
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Returned only when both children exist; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutEmptyStyleViewBinding((ConstraintLayout) rootView, ivEmptyResult, txtEmpty);
    }
    // The exception carries the resolved resource name, not the raw integer, so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
