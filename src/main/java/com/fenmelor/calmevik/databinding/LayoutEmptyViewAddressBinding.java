/*
 * Wraps layout_empty_view_address, whose ConstraintLayout root must contain an AppCompatImageView
 * iv_empty_result and an AppCompatTextView txt_empty. The inflate overloads inflate that layout
 * and pass it to bind. bind resolves both ids and throws on the first one it cannot find, so an
 * instance only exists with both fields set. The field types match those of the two other
 * empty-view bindings that follow, and all three look up the same two ids.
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

public final class LayoutEmptyViewAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyResult;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyViewAddressBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEmptyViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from it; attaching
    // happens separately below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_empty_result is checked before txt_empty, so when both are missing, the message names
    // iv_empty_result.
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

      // The private constructor is only called once both lookups succeed, so both fields are never
      // null.
      return new LayoutEmptyViewAddressBinding((ConstraintLayout) rootView, ivEmptyResult, txtEmpty);
    }
    // Reached only after a break; id then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
