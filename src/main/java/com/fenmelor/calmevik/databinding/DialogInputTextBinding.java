/*
 * Wraps the dialog_input_text layout, whose LinearLayout root holds the etAskInput text field and
 * two image views, ivMinText and ivSendTextToWeb. Both inflate overloads end in bind, which finds
 * the three children by ID and passes them to the private constructor, so every public field of a
 * built instance is non-null.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAskInput;

  @NonNull
  public final ImageView ivMinText;

  @NonNull
  public final ImageView ivSendTextToWeb;

  private DialogInputTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etAskInput,
      @NonNull ImageView ivMinText, @NonNull ImageView ivSendTextToWeb) {
    this.rootView = rootView;
    this.etAskInput = etAskInput;
    this.ivMinText = ivMinText;
    this.ivSendTextToWeb = ivSendTextToWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating so the returned root is the layout itself,
    // not the parent; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id tracks the view being looked up, so a null result breaks out with the failing ID ready
      // for the error message.
      id = R.id.et_ask_input;
      EditText etAskInput = ViewBindings.findChildViewById(rootView, id);
      if (etAskInput == null) {
        break missingId;
      }

      id = R.id.iv_min_text;
      ImageView ivMinText = ViewBindings.findChildViewById(rootView, id);
      if (ivMinText == null) {
        break missingId;
      }

      id = R.id.iv_send_text_to_web;
      ImageView ivSendTextToWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTextToWeb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other view type passed to bind
      // throws ClassCastException here.
      return new DialogInputTextBinding((LinearLayout) rootView, etAskInput, ivMinText,
          ivSendTextToWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
