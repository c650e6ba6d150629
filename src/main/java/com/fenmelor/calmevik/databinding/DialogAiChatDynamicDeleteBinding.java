/*
 * Maps the dialog_ai_chat_dynamic_delete layout onto a cancel button, a confirm button and a title
 * text view. The no-parent inflate forwards to the three-argument one, which inflates the layout
 * and passes its root to bind. bind resolves the three children in a fixed order and fails on the
 * first one it cannot find, so a returned binding always has every field set.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatDynamicDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_ai_chat_dynamic_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatDynamicDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order is cancel, confirm, title. If btn_confirm is missing, id is left at
    // R.id.btn_confirm and txt_title is not looked up.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogAiChatDynamicDeleteBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
