/*
 * Wraps an inflated empty-search layout so callers get typed references to its image and text
 * views without repeated lookups. Both inflate overloads end in bind, which casts the root to
 * ConstraintLayout, resolves each child by id and builds the instance; a missing child aborts with
 * an exception naming that id.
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

public final class LayoutEmptyViewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView ivEmptyResult;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private LayoutEmptyViewSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull AppCompatImageView ivEmptyResult,
      @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmptyResult = ivEmptyResult;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply to the root, while
    // attaching is left to the explicit addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewSearchBinding bind(@NonNull View rootView) {
    // emptyView and rootView name the same object; a root that is not a ConstraintLayout fails
    // here with ClassCastException.
    ConstraintLayout emptyView = (ConstraintLayout) rootView;

    int id;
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

      return new LayoutEmptyViewSearchBinding((ConstraintLayout) rootView, emptyView, ivEmptyResult,
          txtEmpty);
    }
    // Reached only via break, with id holding the first lookup that failed, e.g. a layout lacking
    // txt_empty reports the resource name of R.id.txt_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
