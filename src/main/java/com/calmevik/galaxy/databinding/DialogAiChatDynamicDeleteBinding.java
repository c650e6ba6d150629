/*
 * Inflates or binds the dialog_ai_chat_dynamic_delete layout, whose root is a ConstraintLayout,
 * and keeps two AppCompatButtons and one AppCompatTextView from it as fields. A caller either
 * inflates through one of the two overloads, both of which end in bind, or passes an already
 * inflated view to bind directly. bind checks the ids in a fixed order and creates the object only
 * when every view is present.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogAiChatDynamicDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogAiChatDynamicDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatDynamicDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatDynamicDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_ai_chat_dynamic_delete, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatDynamicDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was missing. A
    // normal exit happens only through the return inside it.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's top view has
      // another type. That failure happens here, after every child was already found.
      return new DialogAiChatDynamicDeleteBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, txtTitle);
    }
    // The numeric id is turned into its resource name so that the exception says which view is
    // absent, e.g. txt_title when only the two buttons exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
