/*
 * Binds the activity_bluetooth_wake_up layout to typed fields. inflate creates the view tree and
 * passes it to bind. bind resolves three required child views by id and stores them with the
 * LinearLayout root, or throws naming the first id it cannot resolve.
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

public final class ActivityBluetoothWakeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ActivityBluetoothWakeUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches. Attaching is done
    // once below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bluetooth_wake_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks add_alarm, then iv_back, then tv_title. If a view has the right id but another type,
   * the assignment throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static ActivityBluetoothWakeUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBluetoothWakeUpBinding((LinearLayout) rootView, addAlarm, ivBack,
          tvTitle);
    }
    // id still holds the lookup that failed, for example R.id.tv_title when only the title is
    // absent. getResourceName turns that id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
