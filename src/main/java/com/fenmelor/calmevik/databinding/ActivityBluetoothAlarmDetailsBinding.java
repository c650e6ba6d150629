/*
 * Inflates the alarm details layout and keeps typed references to its root LinearLayout and six
 * children: two images, three text views and an AppCompatTextView. Both inflate overloads hand the
 * inflated view to bind, which resolves every child by ID in a fixed order before it builds the
 * holder. If any child is absent, no binding is created and bind throws with that view's resource
 * name. The fields are final, so one instance stays tied to a single inflated view tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityBluetoothAlarmDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView saveAlarm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView voiceName;

  /**
   * Private, so each instance comes from bind with all six references already checked as non-null.
   */
  private ActivityBluetoothAlarmDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull TextView alarmTime, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView saveAlarm, @NonNull TextView tvTitle,
      @NonNull TextView voiceName) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.alarmTime = alarmTime;
    this.ivBack = ivBack;
    this.saveAlarm = saveAlarm;
    this.tvTitle = tvTitle;
    this.voiceName = voiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothAlarmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothAlarmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflated view, not the parent, comes back. Attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_bluetooth_alarm_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothAlarmDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block. This leaves the constructor unreached
    // and id set to the view that is missing.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.save_alarm;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // this ID would fail with ClassCastException.
      AppCompatTextView saveAlarm = ViewBindings.findChildViewById(rootView, id);
      if (saveAlarm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voice_name;
      TextView voiceName = ViewBindings.findChildViewById(rootView, id);
      if (voiceName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the type that getRoot
      // declares.
      return new ActivityBluetoothAlarmDetailsBinding((LinearLayout) rootView, addAlarm, alarmTime,
          ivBack, saveAlarm, tvTitle, voiceName);
    }
    // getResourceName gives the readable package:type/name form of the failing ID, for example
    // com.fenmelor.calmevik:id/voice_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
