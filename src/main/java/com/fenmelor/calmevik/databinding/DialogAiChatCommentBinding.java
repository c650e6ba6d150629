/*
 * Maps the dialog_ai_chat_comment layout onto an edit field and a confirm button under a
 * ConstraintLayout root. inflate creates the views and delegates to bind, which looks up both
 * children and only then builds the instance. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogAiChatCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatButton txtConfirm;

  private DialogAiChatCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull AppCompatButton txtConfirm) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent without adding
    // it; the explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_ai_chat_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // et_comment is searched before txt_confirm, so when both are absent only et_comment appears
    // in the exception message.
    missingId: {
      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      AppCompatButton txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException instead
      // of the missing-view exception.
      return new DialogAiChatCommentBinding((ConstraintLayout) rootView, etComment, txtConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
