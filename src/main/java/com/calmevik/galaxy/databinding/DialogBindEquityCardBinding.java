/*
 * Wraps the dialog_bind_equity_card layout, whose root is a ConstraintLayout, and keeps six views
 * from it as fields. These are an image used as btnOpen, a nested ConstraintLayout, an
 * AppCompatEditText, a close image and two text views. Both inflate overloads end in bind. bind
 * checks the six ids in a fixed order, and the first one that is missing ends the search with an
 * exception naming that id.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogBindEquityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnOpen;

  /**
   * A ConstraintLayout found by id below the root, so it is not the same object as rootView even
   * though both have that type.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Typed as AppCompatEditText, so the layout's view under et_code must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView txtTip;

  /**
   * A plain TextView, unlike the AppCompat text view above. Any TextView subclass in the layout
   * satisfies it.
   */
  @NonNull
  public final TextView txtTitle;

  private DialogBindEquityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnOpen, @NonNull ConstraintLayout constraint,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView txtTip, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.constraint = constraint;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindEquityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindEquityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_bind_equity_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindEquityCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // btn_open is checked first, so a layout with none of these children reports btn_open.
      id = R.id.btn_open;
      AppCompatImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      AppCompatTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // The last lookup. Reaching past it means all six children exist.
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even though every child was already found.
      return new DialogBindEquityCardBinding((ConstraintLayout) rootView, btnOpen, constraint,
          etCode, ivClose, txtTip, txtTitle);
    }
    // Only a break reaches this line, with id set to the failed lookup. For example, if et_code is
    // absent while btn_open and constraint exist, the message names et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
