/*
 * Wraps the dialog_calmevik_ai_rename tree, binding an edit field, an action row and three text
 * views found by id. flDialogPanel refers to the root FrameLayout itself. inflate creates the tree
 * and passes it to bind. bind throws with the resource name of the first missing view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Holds typed references to the views of the dialog_calmevik_ai_rename layout. Here flDialogPanel is
 * the root view itself rather than a child.
 */
public final class DialogCalmevikAiRenameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * Holds the same object as rootView, so flDialogPanel and getRoot() return identical references.
   */
  @NonNull
  public final FrameLayout flDialogPanel;

  @NonNull
  public final LinearLayout llDoubleActions;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogCalmevikAiRenameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull FrameLayout flDialogPanel,
      @NonNull LinearLayout llDoubleActions, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.flDialogPanel = flDialogPanel;
    this.llDoubleActions = llDoubleActions;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attachToRoot is false, so adding
    // happens, if requested, in the next step.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_rename, parent, false);
    // parent must be non-null when attachToParent is true, and the root is added before bind can
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiRenameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup; for
    // example, a missing tv_title leaves id equal to R.id.tv_title.
    missingId: {
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // findChildViewById searches only descendants and would not find the root's own id, so the
      // root is used directly. The cast throws ClassCastException if it is not a FrameLayout.
      FrameLayout flDialogPanel = (FrameLayout) rootView;

      id = R.id.ll_double_actions;
      LinearLayout llDoubleActions = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleActions == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and flDialogPanel receive the same object here, so the two fields can never
      // differ.
      return new DialogCalmevikAiRenameBinding((FrameLayout) rootView, etName, flDialogPanel,
          llDoubleActions, tvNegative, tvPositive, tvTitle);
    }
    // id can only be one of the five looked-up ids at this point, so flDialogPanel is never
    // reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
