/*
 * Gives typed access to layout_empty_view_order, which shares its shape with the address variant:
 * a ConstraintLayout root with an AppCompatImageView iv_empty_result and an AppCompatTextView
 * txt_empty. Instances come only from bind, either directly or through the inflate methods. bind
 * checks both ids in turn and throws instead of returning a binding with a null field.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;

public final class LayoutEmptyViewOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyResult;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyViewOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptyResult, @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.ivEmptyResult = ivEmptyResult;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is the one that places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; addView below attaches when asked and fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_empty_view_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips construction; id keeps the id of whichever lookup returned
    // null, checking iv_empty_result before txt_empty.
    missingId: {
      id = R.id.iv_empty_result;
      AppCompatImageView ivEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyResult == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is of another type.
      return new LayoutEmptyViewOrderBinding((ConstraintLayout) rootView, ivEmptyResult, txtEmpty);
    }
    // Builds the error from the resource name of the failed id and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
