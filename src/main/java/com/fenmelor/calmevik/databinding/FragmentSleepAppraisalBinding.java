/*
 * Binds the fragment_sleep_appraisal layout, with a FrameLayout root, to six views: ivBack,
 * rvSleepTest, tvQuestion, tvStep, tvSubmit and tvTitle. inflate creates the tree, then bind looks
 * up each view by ID and passes them to the private constructor. A binding is returned only when
 * all six exist; otherwise bind throws and names the first absent ID.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentSleepAppraisalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSleepTest;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private FragmentSleepAppraisalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSleepTest, @NonNull TextView tvQuestion, @NonNull TextView tvStep,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvSleepTest = rvSleepTest;
    this.tvQuestion = tvQuestion;
    this.tvStep = tvStep;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Typed as FrameLayout, the class bind cast the root to, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is required here because LayoutInflater returns parent when attaching, and bind must
    // receive the inflated root.
    View root = inflater.inflate(R.layout.fragment_sleep_appraisal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepAppraisalBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block in which each lookup sets id and then breaks out on null. If tv_step were
    // absent, ivBack, rvSleepTest and tvQuestion would be found first and the message would name
    // tv_step.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_sleep_test;
      RecyclerView rvSleepTest = ViewBindings.findChildViewById(rootView, id);
      if (rvSleepTest == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSleepAppraisalBinding((FrameLayout) rootView, ivBack, rvSleepTest,
          tvQuestion, tvStep, tvSubmit, tvTitle);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name of id for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
