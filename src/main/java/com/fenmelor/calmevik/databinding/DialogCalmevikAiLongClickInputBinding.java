/*
 * Wraps one inflated dialog_calmevik_ai_long_click_input tree and exposes ten of its descendants
 * as typed final fields. Both inflate overloads hand the new tree to bind. bind looks up each view
 * by id in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. When every lookup succeeds, it passes all references to the private constructor
 * in one step. The root must be a FrameLayout because bind casts it, and no field changes after
 * construction.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.SummaryFocusMaskView;

/**
 * Holds typed references to the views of the dialog_calmevik_ai_long_click_input layout. Instances
 * come only from bind, which requires all ten views to be present.
 */
public final class DialogCalmevikAiLongClickInputBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was given to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogPanel;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final LinearLayout layoutActionCopy;

  @NonNull
  public final LinearLayout layoutActionEdit;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final TextView tvActionCopy;

  @NonNull
  public final TextView tvActionEdit;

  @NonNull
  public final TextView tvQuestionPreview;

  @NonNull
  public final View vDismissLayer;

  /**
   * The assignment in bind casts the found view to SummaryFocusMaskView, so the view under
   * v_focus_mask must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SummaryFocusMaskView vFocusMask;

  /**
   * Called only from bind after every argument has been checked, so the NonNull markers hold for
   * each field.
   */
  private DialogCalmevikAiLongClickInputBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogPanel, @NonNull ImageView ivBlurBackground,
      @NonNull LinearLayout layoutActionCopy, @NonNull LinearLayout layoutActionEdit,
      @NonNull LinearLayout llDialogContent, @NonNull TextView tvActionCopy,
      @NonNull TextView tvActionEdit, @NonNull TextView tvQuestionPreview,
      @NonNull View vDismissLayer, @NonNull SummaryFocusMaskView vFocusMask) {
    this.rootView = rootView;
    this.flDialogPanel = flDialogPanel;
    this.ivBlurBackground = ivBlurBackground;
    this.layoutActionCopy = layoutActionCopy;
    this.layoutActionEdit = layoutActionEdit;
    this.llDialogContent = llDialogContent;
    this.tvActionCopy = tvActionCopy;
    this.tvActionEdit = tvActionEdit;
    this.tvQuestionPreview = tvQuestionPreview;
    this.vDismissLayer = vDismissLayer;
    this.vFocusMask = vFocusMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiLongClickInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiLongClickInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params for
    // the root from it, while adding stays under the explicit step below.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_long_click_input, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind runs, so
    // it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiLongClickInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error code, with id still set to the
    // failed lookup; for example, if tv_action_edit is absent, id equals R.id.tv_action_edit when
    // the block is left.
    missingId: {
      id = R.id.fl_dialog_panel;
      // findChildViewById searches the root's descendants, not the root itself, so this id must
      // sit on a child.
      FrameLayout flDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (flDialogPanel == null) {
        break missingId;
      }

      id = R.id.iv_blur_background;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.layout_action_copy;
      LinearLayout layoutActionCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionCopy == null) {
        break missingId;
      }

      id = R.id.layout_action_edit;
      LinearLayout layoutActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionEdit == null) {
        break missingId;
      }

      id = R.id.ll_dialog_content;
      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_action_copy;
      TextView tvActionCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCopy == null) {
        break missingId;
      }

      id = R.id.tv_action_edit;
      TextView tvActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvActionEdit == null) {
        break missingId;
      }

      id = R.id.tv_question_preview;
      TextView tvQuestionPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPreview == null) {
        break missingId;
      }

      id = R.id.v_dismiss_layer;
      View vDismissLayer = ViewBindings.findChildViewById(rootView, id);
      if (vDismissLayer == null) {
        break missingId;
      }

      id = R.id.v_focus_mask;
      SummaryFocusMaskView vFocusMask = ViewBindings.findChildViewById(rootView, id);
      if (vFocusMask == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new DialogCalmevikAiLongClickInputBinding((FrameLayout) rootView, flDialogPanel,
          ivBlurBackground, layoutActionCopy, layoutActionEdit, llDialogContent, tvActionCopy,
          tvActionEdit, tvQuestionPreview, vDismissLayer, vFocusMask);
    }
    // Converts the failed id into its full resource name for the message; later views are not
    // checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
