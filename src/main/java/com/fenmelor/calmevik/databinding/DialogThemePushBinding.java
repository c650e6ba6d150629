/*
 * Binds the dialog_theme_push layout, exposing an ImageView, two LinearLayout containers, a
 * ProgressBar and four TextViews under a FrameLayout root. Either inflate overload produces the
 * view tree and passes its root to bind, which resolves the eight children by id in a fixed order.
 * The private constructor runs only once every lookup has found a view, so each public field is
 * non-null for the life of the binding. The first id that cannot be found ends the lookups and
 * surfaces as a NullPointerException naming it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogThemePushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivResultPic;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llUpdating;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPushingProgress;

  @NonNull
  public final TextView tvPushingText;

  @NonNull
  public final TextView tvResultKnow;

  @NonNull
  public final TextView tvResultText;

  /**
   * Stores the arguments unchanged; all checks have already happened in bind.
   */
  private DialogThemePushBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivResultPic,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llUpdating,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPushingProgress,
      @NonNull TextView tvPushingText, @NonNull TextView tvResultKnow,
      @NonNull TextView tvResultText) {
    this.rootView = rootView;
    this.ivResultPic = ivResultPic;
    this.llResult = llResult;
    this.llUpdating = llUpdating;
    this.progressBar = progressBar;
    this.tvPushingProgress = tvPushingProgress;
    this.tvPushingText = tvPushingText;
    this.tvResultKnow = tvResultKnow;
    this.tvResultText = tvResultText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the inflated root when attachToRoot is true.
    // False is therefore passed, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_theme_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemePushBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_result_pic;
      ImageView ivResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivResultPic == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_updating;
      LinearLayout llUpdating = ViewBindings.findChildViewById(rootView, id);
      if (llUpdating == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup is cast to ProgressBar at this assignment; a view with this id but of
      // another class would throw ClassCastException rather than reach the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_pushing_progress;
      TextView tvPushingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPushingProgress == null) {
        break missingId;
      }

      id = R.id.tv_pushing_text;
      TextView tvPushingText = ViewBindings.findChildViewById(rootView, id);
      if (tvPushingText == null) {
        break missingId;
      }

      id = R.id.tv_result_know;
      TextView tvResultKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvResultKnow == null) {
        break missingId;
      }

      id = R.id.tv_result_text;
      TextView tvResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvResultText == null) {
        break missingId;
      }

      return new DialogThemePushBinding((FrameLayout) rootView, ivResultPic, llResult, llUpdating,
          progressBar, tvPushingProgress, tvPushingText, tvResultKnow, tvResultText);
    }
    // For example, if iv_result_pic and ll_result exist but ll_updating does not, id still equals
    // R.id.ll_updating after the break, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
