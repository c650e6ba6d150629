/*
 * Binds the views of the activity_cervical_health_monitor layout into typed fields, so callers
 * reach the toolbar, the back icon, three row containers, the switch and three text views without
 * doing their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each id beneath that root in a fixed order and only then calls the private
 * constructor. A view that cannot be found stops the lookups with an exception instead of leaving
 * a field null, so any constructed binding holds all nine child views plus the LinearLayout root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.ClickableSwitch;

public final class ActivityCervicalHealthMonitorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llCervicalHealthSwitch;

  @NonNull
  public final LinearLayout llCervicalRelaxReminder;

  @NonNull
  public final LinearLayout llSensorCalibration;

  /**
   * Typed as the app's ClickableSwitch; if the view under switch_cervical_health has another type,
   * the assignment in bind throws ClassCastException rather than the NullPointerException used for
   * absent views.
   */
  @NonNull
  public final ClickableSwitch switchCervicalHealth;

  @NonNull
  public final AppCompatTextView tvReminderTime;

  @NonNull
  public final AppCompatTextView tvReminderUnit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the arguments are stored as given.
   */
  private ActivityCervicalHealthMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llCervicalHealthSwitch, @NonNull LinearLayout llCervicalRelaxReminder,
      @NonNull LinearLayout llSensorCalibration, @NonNull ClickableSwitch switchCervicalHealth,
      @NonNull AppCompatTextView tvReminderTime, @NonNull AppCompatTextView tvReminderUnit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.llCervicalHealthSwitch = llCervicalHealthSwitch;
    this.llCervicalRelaxReminder = llCervicalRelaxReminder;
    this.llSensorCalibration = llSensorCalibration;
    this.switchCervicalHealth = switchCervicalHealth;
    this.tvReminderTime = tvReminderTime;
    this.tvReminderUnit = tvReminderUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCervicalHealthMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated with nothing to resolve its layout_ attributes
    // against and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCervicalHealthMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the parent only supplies
    // layout params and the call returns the layout's own root rather than the parent; the attach
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_cervical_health_monitor, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so whether root was just attached makes no difference to
    // the lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityCervicalHealthMonitorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cervical_health_switch;
      LinearLayout llCervicalHealthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llCervicalHealthSwitch == null) {
        break missingId;
      }

      id = R.id.ll_cervical_relax_reminder;
      LinearLayout llCervicalRelaxReminder = ViewBindings.findChildViewById(rootView, id);
      if (llCervicalRelaxReminder == null) {
        break missingId;
      }

      id = R.id.ll_sensor_calibration;
      LinearLayout llSensorCalibration = ViewBindings.findChildViewById(rootView, id);
      if (llSensorCalibration == null) {
        break missingId;
      }

      id = R.id.switch_cervical_health;
      ClickableSwitch switchCervicalHealth = ViewBindings.findChildViewById(rootView, id);
      if (switchCervicalHealth == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      AppCompatTextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_reminder_unit;
      AppCompatTextView tvReminderUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ActivityCervicalHealthMonitorBinding((LinearLayout) rootView, flToolbar, ivBack,
          llCervicalHealthSwitch, llCervicalRelaxReminder, llSensorCalibration,
          switchCervicalHealth, tvReminderTime, tvReminderUnit, tvTitle);
    }
    // Reports the full resource name, e.g. "com.fenmelor.calmevik:id/tv_title" when the title is absent.
    // Only the first missing id in the check order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
