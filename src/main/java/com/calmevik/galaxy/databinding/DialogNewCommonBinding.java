/*
 * Gives typed access to four AppCompatTextView children of the dialog_new_common layout, whose
 * root is a LinearLayoutCompat. Each inflate overload creates the tree and delegates to bind. bind
 * finds tv_cancel, tv_confirm, tv_content and tv_title in that order and throws a
 * NullPointerException naming the first absent ID. Nothing is mutable after construction.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogNewCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that only bind creates instances, after proving that every view is present.
   */
  private DialogNewCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent supply layout
    // params. The manual addView then honours attachToParent. If that flag is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCommonBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that was not found.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. If tv_confirm and tv_title
    // are both missing, tv_confirm is reported because it is checked first.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat makes this cast throw ClassCastException.
      return new DialogNewCommonBinding((LinearLayoutCompat) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    // Builds a readable package:id/name string from the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
