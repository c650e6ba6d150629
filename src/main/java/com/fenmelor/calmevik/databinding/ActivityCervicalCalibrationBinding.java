/*
 * Gives typed, non-null references to the sixteen child views of
 * R.layout.activity_cervical_calibration plus its root. Both inflate methods inflate the layout
 * without attaching it and hand the root to bind, adding it to parent only when attachToParent is
 * true. bind looks each child up by ID in a fixed order and stops at the first one absent, so a
 * constructed binding has every field set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityCervicalCalibrationBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ConstraintLayout clStepIndicator;

  @NonNull
  public final Group groupChecking;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final AppCompatImageView ivAnimation;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvStep1;

  @NonNull
  public final AppCompatTextView tvStep2;

  @NonNull
  public final AppCompatTextView tvStep3;

  @NonNull
  public final AppCompatTextView tvSubHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCervicalCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ConstraintLayout clStepIndicator,
      @NonNull Group groupChecking, @NonNull Group groupResult,
      @NonNull AppCompatImageView ivAnimation, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivResult, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvStep1,
      @NonNull AppCompatTextView tvStep2, @NonNull AppCompatTextView tvStep3,
      @NonNull AppCompatTextView tvSubHint, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clStepIndicator = clStepIndicator;
    this.groupChecking = groupChecking;
    this.groupResult = groupResult;
    this.ivAnimation = ivAnimation;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.tvDescription = tvDescription;
    this.tvResult = tvResult;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvSubHint = tvSubHint;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCervicalCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCervicalCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and calls addView itself, so parent only supplies layout params
    // during inflation. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cervical_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCervicalCalibrationBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; after a break it still names the missing view for the error
    // below.
    int id;
    // Labeled block: any null lookup breaks out to the error path, and the return inside runs only
    // when all sixteen lookups succeed.
    missingId: {
      // Lookups run in a fixed order, so the first absent view in that order is reported. If
      // tv_step2 and tv_title are both absent, tv_step2 is named.
      id = R.id.btn_action;
      // The result type comes from the variable, so a view of another type under this ID throws
      // ClassCastException rather than the missing-view error.
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_step_indicator;
      ConstraintLayout clStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clStepIndicator == null) {
        break missingId;
      }

      id = R.id.group_checking;
      Group groupChecking = ViewBindings.findChildViewById(rootView, id);
      if (groupChecking == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.iv_animation;
      AppCompatImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      AppCompatTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      AppCompatTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      AppCompatTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_hint;
      AppCompatTextView tvSubHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a root of another type throws ClassCastException here,
      // after all children were found.
      return new ActivityCervicalCalibrationBinding((ConstraintLayout) rootView, btnAction,
          clStepIndicator, groupChecking, groupResult, ivAnimation, ivBack, ivResult, tvDescription,
          tvResult, tvStep1, tvStep2, tvStep3, tvSubHint, tvTitle, viewLine1, viewLine2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
