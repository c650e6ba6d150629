/*
 * Wraps the activity_test_sse layout's root and its three required children (a button, an edit
 * text and a reply text view) in one typed holder. Callers either inflate the layout, and the
 * inflate methods then call bind, or pass an already inflated view straight to bind. bind looks up
 * each child by id and fails at the first one it cannot find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityTestSseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatTextView txtReply;

  private ActivityTestSseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatEditText etInput,
      @NonNull AppCompatTextView txtReply) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.txtReply = txtReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means LayoutInflater never attaches the view here, and any parent only
    // supplies layout params. Attaching happens in the next step, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_test_sse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break skips the return and goes to the throw with id still holding the id just tried.
    // For example, if btn_send is found but et_input is not, the message names et_input and
    // txt_reply is never searched.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.txt_reply;
      AppCompatTextView txtReply = ViewBindings.findChildViewById(rootView, id);
      if (txtReply == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTestSseBinding((ConstraintLayout) rootView, btnSend, etInput, txtReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
