/*
 * Binds the dialog_bind_equity_card layout: a ConstraintLayout root with an inner
 * ConstraintLayout, a code entry field, two image views and two text views. The inflate overloads
 * build the view tree and route it to bind, which resolves six required child IDs one after
 * another. The first lookup that returns null exits the labeled block and leads to a
 * NullPointerException carrying that ID's resource name. The holder is built only when all six are
 * found.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;

public final class DialogBindEquityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnOpen;

  /**
   * A nested layout found by its own ID, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView txtTip;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindEquityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true it
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_bind_equity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindEquityCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the missing view; e.g. if btn_open and
    // constraint are found but et_code is not, id equals R.id.et_code when the exception is built.
    int id;
    missingId: {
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
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new DialogBindEquityCardBinding((ConstraintLayout) rootView, btnOpen, constraint,
          etCode, ivClose, txtTip, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The readable resource name makes it plain which of the six IDs the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
