/*
 * Inflates the alarm list screen's layout and holds typed references to its root LinearLayout and
 * five child views: two images, a fallback layout, a list and a title. Both inflate overloads end
 * in bind, which looks up every child by ID before it builds the holder. A binding therefore
 * exists only when all five views were found, and its fields never change afterwards.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityBluetoothAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final LinearLayout alarmNotView;

  @NonNull
  public final RecyclerView alarmRy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private ActivityBluetoothAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAlarm,
      @NonNull LinearLayout alarmNotView, @NonNull RecyclerView alarmRy, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.alarmNotView = alarmNotView;
    this.alarmRy = alarmRy;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root is returned rather than the parent,
    // while a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_bluetooth_alarm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothAlarmBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the constructor and lands on the error path, with id still holding the ID of
    // the lookup that failed.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.alarm_not_view;
      LinearLayout alarmNotView = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotView == null) {
        break missingId;
      }

      id = R.id.alarm_ry;
      RecyclerView alarmRy = ViewBindings.findChildViewById(rootView, id);
      if (alarmRy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityBluetoothAlarmBinding((LinearLayout) rootView, addAlarm, alarmNotView,
          alarmRy, ivBack, tvTitle);
    }
    // Turns the numeric ID into its package:type/name form, for example
    // com.fenmelor.calmevik:id/alarm_ry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
