/*
 * Binds the activity_ai_ring_sports layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves every child view by id and stops at the first one not found, throwing with that id's
 * resource name. Only after all lookups succeed does bind cast the root to FrameLayout and call
 * the private constructor, so a returned binding holds a non-null reference in every field. The
 * object keeps no other state and does no further work after creation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.widget.ScaleImageProgressView;

public final class ActivityAiRingSportsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the bound view to FrameLayout, so the
   * layout's root element must be a FrameLayout or that cast fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnContinue;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnSettings;

  /**
   * The only field of an app-specific view type; if the view under this id has another class, the
   * assignment in bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ScaleImageProgressView btnStop;

  @NonNull
  public final FrameLayout countdownOverlay;

  @NonNull
  public final FrameLayout flLockScreen;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivRunWalkBg;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivUnlockHandle;

  @NonNull
  public final LinearLayout layoutSportData;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutSteps;

  @NonNull
  public final ConstraintLayout llControlRunning;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView tvSportStatus;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvUnlockTip;

  /**
   * Private, so bind is the way to get an instance; it copies references without checks because
   * bind has already rejected null for each one.
   */
  private ActivityAiRingSportsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnContinue,
      @NonNull ImageView btnLock, @NonNull ImageView btnPause, @NonNull ImageView btnSettings,
      @NonNull ScaleImageProgressView btnStop, @NonNull FrameLayout countdownOverlay,
      @NonNull FrameLayout flLockScreen, @NonNull ImageView ivCountdown,
      @NonNull ImageView ivRunWalkBg, @NonNull ImageView ivSportType,
      @NonNull ImageView ivUnlockHandle, @NonNull LinearLayout layoutSportData,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutSteps,
      @NonNull ConstraintLayout llControlRunning, @NonNull TextView tvCalories,
      @NonNull TextView tvSportName, @NonNull TextView tvSportStatus, @NonNull TextView tvSteps,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvUnlockTip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLock = btnLock;
    this.btnPause = btnPause;
    this.btnSettings = btnSettings;
    this.btnStop = btnStop;
    this.countdownOverlay = countdownOverlay;
    this.flLockScreen = flLockScreen;
    this.ivCountdown = ivCountdown;
    this.ivRunWalkBg = ivRunWalkBg;
    this.ivSportType = ivSportType;
    this.ivUnlockHandle = ivUnlockHandle;
    this.layoutSportData = layoutSportData;
    this.layoutStatus = layoutStatus;
    this.layoutSteps = layoutSteps;
    this.llControlRunning = llControlRunning;
    this.tvCalories = tvCalories;
    this.tvSportName = tvSportName;
    this.tvSportStatus = tvSportStatus;
    this.tvSteps = tvSteps;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvUnlockTip = tvUnlockTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
   * to be resolved against; the caller must attach getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityAiRingSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRingSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when asked to attach, but still passes parent so the
    // inflater can build matching layout params. With attach true the inflater would return
    // parent, and bind would then look for the views under the wrong root.
    View root = inflater.inflate(R.layout.activity_ai_ring_sports, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException; the
      // view is added before bind runs, so if bind throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiRingSportsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below,
    // with id still holding the resource id that was just tried.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // its result is cast to the declared type at this assignment.
      ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ScaleImageProgressView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.countdownOverlay;
      FrameLayout countdownOverlay = ViewBindings.findChildViewById(rootView, id);
      if (countdownOverlay == null) {
        break missingId;
      }

      id = R.id.flLockScreen;
      FrameLayout flLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (flLockScreen == null) {
        break missingId;
      }

      id = R.id.ivCountdown;
      ImageView ivCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.ivRunWalkBg;
      ImageView ivRunWalkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRunWalkBg == null) {
        break missingId;
      }

      id = R.id.ivSportType;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.ivUnlockHandle;
      ImageView ivUnlockHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockHandle == null) {
        break missingId;
      }

      id = R.id.layoutSportData;
      LinearLayout layoutSportData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportData == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutSteps;
      LinearLayout layoutSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSteps == null) {
        break missingId;
      }

      id = R.id.llControlRunning;
      ConstraintLayout llControlRunning = ViewBindings.findChildViewById(rootView, id);
      if (llControlRunning == null) {
        break missingId;
      }

      id = R.id.tvCalories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tvSportName;
      TextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.tvSportStatus;
      TextView tvSportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStatus == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvUnlockTip;
      TextView tvUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTip == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup has passed, so a layout with a
      // different root type fails with ClassCastException instead of the missing-view message.
      return new ActivityAiRingSportsBinding((FrameLayout) rootView, btnContinue, btnLock, btnPause,
          btnSettings, btnStop, countdownOverlay, flLockScreen, ivCountdown, ivRunWalkBg,
          ivSportType, ivUnlockHandle, layoutSportData, layoutStatus, layoutSteps,
          llControlRunning, tvCalories, tvSportName, tvSportStatus, tvSteps, tvTime, tvTimeLabel,
          tvUnlockTip);
    }
    // Turns the numeric id into its full resource name, so a missing btnLock yields a message
    // ending in :id/btnLock rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
