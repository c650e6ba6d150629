/*
 * Keeps typed references to the views of the activity_bluetooth_sleep_mode layout: a LinearLayout
 * root, three ImageViews and five TextViews. The TextViews include start_time and end_time, each
 * with a separate *_tv TextView. inflate creates the tree and passes it to bind, which requires
 * every child to be present before constructing the holder. Otherwise bind throws, naming the
 * first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityBluetoothSleepModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  /**
   * endTime and endTimeTv are separate TextViews with their own IDs, and both must exist; the same
   * holds for startTime and startTimeTv.
   */
  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView sleepSwitch;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all eight lookups returned views, which keeps the public
   * fields non-null.
   */
  private ActivityBluetoothSleepModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull TextView endTime, @NonNull TextView endTimeTv,
      @NonNull ImageView ivBack, @NonNull ImageView sleepSwitch, @NonNull TextView startTime,
      @NonNull TextView startTimeTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.endTime = endTime;
    this.endTimeTv = endTimeTv;
    this.ivBack = ivBack;
    this.sleepSwitch = sleepSwitch;
    this.startTime = startTime;
    this.startTimeTv = startTimeTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that was passed to bind, exposed as LinearLayout instead of ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothSleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below, and the parent is passed only for
    // layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_sleep_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSleepModeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Because the ID is updated before each lookup, a break leaves it set to the first failing
    // child. If both start_time and end_time are absent, end_time is reported, since it is checked
    // first.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sleep_switch;
      ImageView sleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepSwitch == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The parameter list holds several TextViews and ImageViews side by side, so the argument
      // order must match it exactly; a swap of same-typed views would compile unnoticed. The root
      // cast fails for a non-LinearLayout view.
      return new ActivityBluetoothSleepModeBinding((LinearLayout) rootView, addAlarm, endTime,
          endTimeTv, ivBack, sleepSwitch, startTime, startTimeTv, tvTitle);
    }
    // The resource name, in package:id/entry form, identifies the failing child in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
