/*
 * Keeps typed references to the views of the activity_bluetooth_set_shutdown layout: a
 * LinearLayout root plus three ImageViews, two TextViews and a RelativeLayout. Both inflate
 * overloads end in bind, which finds each child by ID under the root before the constructor runs.
 * An instance therefore exists only when all six children were found, and its fields never change
 * afterwards.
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

public final class ActivityBluetoothSetShutdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView shutdown5Iv;

  @NonNull
  public final TextView shutdownTime;

  @NonNull
  public final RelativeLayout shutdownTimeRl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private ActivityBluetoothSetShutdownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull ImageView ivBack, @NonNull ImageView shutdown5Iv,
      @NonNull TextView shutdownTime, @NonNull RelativeLayout shutdownTimeRl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.ivBack = ivBack;
    this.shutdown5Iv = shutdown5Iv;
    this.shutdownTime = shutdownTime;
    this.shutdownTimeRl = shutdownTimeRl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothSetShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSetShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching
    // waits for the step below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bluetooth_set_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSetShutdownBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The ID is set before each lookup, so after a break it holds the first ID that was not found.
    // If shutdown_time is absent, the report names it, and shutdown_time_rl and tv_title are never
    // searched.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shutdown_5_iv;
      ImageView shutdown5Iv = ViewBindings.findChildViewById(rootView, id);
      if (shutdown5Iv == null) {
        break missingId;
      }

      id = R.id.shutdown_time;
      TextView shutdownTime = ViewBindings.findChildViewById(rootView, id);
      if (shutdownTime == null) {
        break missingId;
      }

      id = R.id.shutdown_time_rl;
      RelativeLayout shutdownTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (shutdownTimeRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityBluetoothSetShutdownBinding((LinearLayout) rootView, addAlarm, ivBack,
          shutdown5Iv, shutdownTime, shutdownTimeRl, tvTitle);
    }
    // getResourceName turns the int ID into its package:id/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
