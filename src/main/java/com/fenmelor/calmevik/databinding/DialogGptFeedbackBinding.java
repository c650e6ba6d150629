/*
 * Gives typed access to the dialog_gpt_feedback layout: a FrameLayout root holding a submit
 * AppCompatButton, an EditText, a LabelsView from the labels library and a title TextView. The
 * inflate methods inflate the layout and hand its root to bind. bind resolves the four IDs in
 * order and builds the binding only when all are present.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.donkingliang.labels.LabelsView;

public final class DialogGptFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etText;

  /**
   * Typed as the library's LabelsView, so the layout's tag_group_shop view must be that class, or
   * bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final LabelsView tagGroupShop;

  @NonNull
  public final TextView tvTitle;

  private DialogGptFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etText,
      @NonNull LabelsView tagGroupShop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etText = etText;
    this.tagGroupShop = tagGroupShop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGptFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGptFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Inflating with attach false and then
    // calling addView keeps the returned binding on the layout root.
    View root = inflater.inflate(R.layout.dialog_gpt_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGptFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order is btn_submit, et_text, tag_group_shop, tv_title. If et_text and tv_title are both
    // absent, only et_text is named.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tag_group_shop;
      LabelsView tagGroupShop = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupShop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, or it throws ClassCastException.
      return new DialogGptFeedbackBinding((FrameLayout) rootView, btnSubmit, etText, tagGroupShop,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
