/*
 * Binds the feedback dialog layout: a free-text field, a LabelsView of reasons, a tip and a submit
 * text, a content container, and a scrim view. Either inflate overload creates the view tree and
 * then calls bind. bind resolves all six children in a fixed order and returns a binding only when
 * every one is present. Otherwise it throws with the resource name of the first absent child. The
 * caller owns the returned views and the root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.donkingliang.labels.LabelsView;

public final class DialogCalmevikAiRobotFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etFeedbackMore;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final LabelsView lvFeedbackReason;

  @NonNull
  public final TextView tvFeedbackInvalidTip;

  @NonNull
  public final TextView tvFeedbackSubmit;

  @NonNull
  public final View vFeedbackScrim;

  private DialogCalmevikAiRobotFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etFeedbackMore, @NonNull LinearLayout llDialogContent,
      @NonNull LabelsView lvFeedbackReason, @NonNull TextView tvFeedbackInvalidTip,
      @NonNull TextView tvFeedbackSubmit, @NonNull View vFeedbackScrim) {
    this.rootView = rootView;
    this.etFeedbackMore = etFeedbackMore;
    this.llDialogContent = llDialogContent;
    this.lvFeedbackReason = lvFeedbackReason;
    this.tvFeedbackInvalidTip = tvFeedbackInvalidTip;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.vFeedbackScrim = vFeedbackScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiRobotFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiRobotFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach. Attaching is done below,
    // so that the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_robot_feedback, parent, false);
    // A null parent combined with attachToParent = true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiRobotFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit for every missing view. After a break, id still
    // holds the ID that was being checked, and the code after the block reports it.
    missingId: {
      id = R.id.et_feedback_more;
      EditText etFeedbackMore = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackMore == null) {
        break missingId;
      }

      id = R.id.ll_dialog_content;
      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.lv_feedback_reason;
      // findChildViewById is generic and infers LabelsView from this assignment. If a view of
      // another class has this ID, a ClassCastException is thrown at the assignment and the null
      // check is never reached.
      LabelsView lvFeedbackReason = ViewBindings.findChildViewById(rootView, id);
      if (lvFeedbackReason == null) {
        break missingId;
      }

      id = R.id.tv_feedback_invalid_tip;
      TextView tvFeedbackInvalidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInvalidTip == null) {
        break missingId;
      }

      id = R.id.tv_feedback_submit;
      TextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.v_feedback_scrim;
      View vFeedbackScrim = ViewBindings.findChildViewById(rootView, id);
      if (vFeedbackScrim == null) {
        break missingId;
      }

      // All six views are known to be non-null at this point. The root cast fails with
      // ClassCastException if the inflated root is not a FrameLayout.
      return new DialogCalmevikAiRobotFeedbackBinding((FrameLayout) rootView, etFeedbackMore,
          llDialogContent, lvFeedbackReason, tvFeedbackInvalidTip, tvFeedbackSubmit, vFeedbackScrim);
    }
    // The reported name comes from resources, so the message reads like package:id/name instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
