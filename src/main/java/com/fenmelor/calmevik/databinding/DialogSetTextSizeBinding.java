/*
 * Wraps the dialog_set_text_size layout in a plain view binding: inflate creates the view tree,
 * and bind looks up five required children by id and returns an object whose final fields point at
 * them. Lookups run in a fixed order and stop at the first missing id, which is then reported by
 * its resource name. No variables or listeners are bound here; callers configure the views through
 * the public fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSetTextSizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar mySeekbar;

  @NonNull
  public final TextView tvLeftA;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRightA;

  @NonNull
  public final TextView tvTitle;

  private DialogSetTextSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar mySeekbar, @NonNull TextView tvLeftA, @NonNull TextView tvProgress,
      @NonNull TextView tvRightA, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mySeekbar = mySeekbar;
    this.tvLeftA = tvLeftA;
    this.tvProgress = tvProgress;
    this.tvRightA = tvRightA;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_set_text_size, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTextSizeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found.
    // For example, if tv_progress is absent, id equals R.id.tv_progress when control reaches the
    // throw.
    missingId: {
      id = R.id.my_seekbar;
      AppCompatSeekBar mySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mySeekbar == null) {
        break missingId;
      }

      id = R.id.tv_left_a;
      TextView tvLeftA = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftA == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_right_a;
      TextView tvRightA = ViewBindings.findChildViewById(rootView, id);
      if (tvRightA == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the new binding is
      // non-null.
      return new DialogSetTextSizeBinding((ConstraintLayout) rootView, mySeekbar, tvLeftA,
          tvProgress, tvRightA, tvTitle);
    }
    // Turns the numeric id into its readable resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
