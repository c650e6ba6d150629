/*
 * Binds the dialog_sport_prepare layout, giving typed access to three TextView buttons, an
 * AppCompatImageView, two LinearLayout containers and two status TextViews under a FrameLayout
 * root. Both inflate overloads produce a view tree and pass its root to bind. bind resolves the
 * eight children one by one in a fixed order and constructs the binding only when none is missing.
 * Each field is final and non-null once an instance exists, so callers can use the views without
 * checks. Any absent id stops the lookups at once and turns into a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSportPrepareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancelFailed;

  @NonNull
  public final TextView btnCancelReady;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final AppCompatImageView ivRunning;

  @NonNull
  public final LinearLayout layoutPrepareFailed;

  @NonNull
  public final LinearLayout layoutPrepareReady;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Takes the views in the same order bind resolves them; the root is stored separately and
   * exposed only through getRoot.
   */
  private DialogSportPrepareBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancelFailed, @NonNull TextView btnCancelReady,
      @NonNull TextView btnRetry, @NonNull AppCompatImageView ivRunning,
      @NonNull LinearLayout layoutPrepareFailed, @NonNull LinearLayout layoutPrepareReady,
      @NonNull TextView tvHint, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnCancelFailed = btnCancelFailed;
    this.btnCancelReady = btnCancelReady;
    this.btnRetry = btnRetry;
    this.ivRunning = ivRunning;
    this.layoutPrepareFailed = layoutPrepareFailed;
    this.layoutPrepareReady = layoutPrepareReady;
    this.tvHint = tvHint;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sport_prepare, parent, false);
    if (attachToParent) {
      // The view is added after inflation, not by the inflater, so the root passed on to bind is
      // the inflated layout itself. A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportPrepareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel_failed;
      TextView btnCancelFailed = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFailed == null) {
        break missingId;
      }

      id = R.id.btn_cancel_ready;
      TextView btnCancelReady = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReady == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_running;
      // findChildViewById is generic, so the result is cast by this assignment. A view with this
      // id but of another class would fail here with ClassCastException rather than reach the null
      // check.
      AppCompatImageView ivRunning = ViewBindings.findChildViewById(rootView, id);
      if (ivRunning == null) {
        break missingId;
      }

      id = R.id.layout_prepare_failed;
      LinearLayout layoutPrepareFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepareFailed == null) {
        break missingId;
      }

      id = R.id.layout_prepare_ready;
      LinearLayout layoutPrepareReady = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepareReady == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws
      // ClassCastException here.
      return new DialogSportPrepareBinding((FrameLayout) rootView, btnCancelFailed, btnCancelReady,
          btnRetry, ivRunning, layoutPrepareFailed, layoutPrepareReady, tvHint, tvStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
