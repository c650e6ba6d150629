/*
 * Keeps typed references to the views of the activity_bluetooth_setup layout: a LinearLayout root
 * and seven children. The children are two ImageViews, three RelativeLayouts, a nested
 * LinearLayout and a TextView. inflate only creates the view tree and passes it to bind, which
 * checks each child by ID. bind then builds the immutable holder, or throws while naming the first
 * child it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityBluetoothSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final RelativeLayout autoShutdownMode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout setupProgress;

  @NonNull
  public final RelativeLayout sleepMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout versionInfoMode;

  /**
   * Reachable only from bind, after all seven lookups succeed, so none of the public fields can be
   * null.
   */
  private ActivityBluetoothSetupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull RelativeLayout autoShutdownMode,
      @NonNull ImageView ivBack, @NonNull LinearLayout setupProgress,
      @NonNull RelativeLayout sleepMode, @NonNull TextView tvTitle,
      @NonNull RelativeLayout versionInfoMode) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.autoShutdownMode = autoShutdownMode;
    this.ivBack = ivBack;
    this.setupProgress = setupProgress;
    this.sleepMode = sleepMode;
    this.tvTitle = tvTitle;
    this.versionInfoMode = versionInfoMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, typed as LinearLayout rather than
    // ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand means parent is needed only
    // for layout params unless attachment is asked for. In that case a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_bluetooth_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Children are checked in a fixed order. If setup_progress is absent, id stays
    // R.id.setup_progress, and sleep_mode, tv_title and version_info_mode are never looked up.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.auto_shutdown_mode;
      RelativeLayout autoShutdownMode = ViewBindings.findChildViewById(rootView, id);
      if (autoShutdownMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.setup_progress;
      // This LinearLayout is a descendant found by ID, separate from the LinearLayout that serves
      // as the root.
      LinearLayout setupProgress = ViewBindings.findChildViewById(rootView, id);
      if (setupProgress == null) {
        break missingId;
      }

      id = R.id.sleep_mode;
      RelativeLayout sleepMode = ViewBindings.findChildViewById(rootView, id);
      if (sleepMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.version_info_mode;
      RelativeLayout versionInfoMode = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoMode == null) {
        break missingId;
      }

      // Casting the root requires the bound view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityBluetoothSetupBinding((LinearLayout) rootView, addAlarm, autoShutdownMode,
          ivBack, setupProgress, sleepMode, tvTitle, versionInfoMode);
    }
    // The message carries the full resource name of the failing ID, so the missing child can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
