/*
 * Binds layout_empty_view_points_record to a ConstraintLayout root with two required children, an
 * AppCompatImageView iv_empty_result and an AppCompatTextView txt_empty. The inflate overloads
 * create that layout and pass it to bind, and bind can also take a view inflated elsewhere. Both
 * ids are looked up in order, and the first one missing stops the process with an exception that
 * names it.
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

public final class LayoutEmptyViewPointsRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyResult;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyViewPointsRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEmptyViewPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call; when attachToParent is true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_view_points_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewPointsRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id for the error message;
    // if only txt_empty is missing, the message names txt_empty.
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

      // The root is cast to ConstraintLayout, and the cast throws ClassCastException for any other
      // view type.
      return new LayoutEmptyViewPointsRecordBinding((ConstraintLayout) rootView, ivEmptyResult,
          txtEmpty);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
