/*
 * Keeps typed references to the views of the activity_bluetooth_shutdown layout under a
 * LinearLayout root. The children are add_alarm, iv_back, tv_title and five shutdown_*
 * RelativeLayouts, each paired with a shutdown_*_iv ImageView. Both inflate overloads pass the
 * inflated tree to bind. bind looks up all thirteen children by ID and builds the holder through
 * the private constructor only when every one is found. The fields are final and set once, so the
 * holder reflects the tree exactly as it was at bind time.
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

public final class ActivityBluetoothShutdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each RelativeLayout field has a matching ImageView field with the same prefix and an Iv
   * suffix; both views of a pair are required.
   */
  @NonNull
  public final RelativeLayout shutdown20;

  @NonNull
  public final ImageView shutdown20Iv;

  @NonNull
  public final RelativeLayout shutdown30;

  @NonNull
  public final ImageView shutdown30Iv;

  @NonNull
  public final RelativeLayout shutdown5;

  @NonNull
  public final ImageView shutdown5Iv;

  @NonNull
  public final RelativeLayout shutdown60;

  @NonNull
  public final ImageView shutdown60Iv;

  @NonNull
  public final RelativeLayout shutdownNot;

  @NonNull
  public final ImageView shutdownNotIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every instance comes from bind, so all thirteen view arguments are non-null when they
   * arrive here.
   */
  private ActivityBluetoothShutdownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAlarm, @NonNull ImageView ivBack, @NonNull RelativeLayout shutdown20,
      @NonNull ImageView shutdown20Iv, @NonNull RelativeLayout shutdown30,
      @NonNull ImageView shutdown30Iv, @NonNull RelativeLayout shutdown5,
      @NonNull ImageView shutdown5Iv, @NonNull RelativeLayout shutdown60,
      @NonNull ImageView shutdown60Iv, @NonNull RelativeLayout shutdownNot,
      @NonNull ImageView shutdownNotIv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.ivBack = ivBack;
    this.shutdown20 = shutdown20;
    this.shutdown20Iv = shutdown20Iv;
    this.shutdown30 = shutdown30;
    this.shutdown30Iv = shutdown30Iv;
    this.shutdown5 = shutdown5;
    this.shutdown5Iv = shutdown5Iv;
    this.shutdown60 = shutdown60;
    this.shutdown60Iv = shutdown60Iv;
    this.shutdownNot = shutdownNot;
    this.shutdownNotIv = shutdownNotIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the LinearLayout root back with its concrete type, which narrows the View returned by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, leaving the root without container layout
    // params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params, but attachment is always false here and
    // is done only by the explicit addView. That call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bluetooth_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothShutdownBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The ID is assigned before each lookup, so when the block is left early it names the first
    // child that was not found. For example, if both shutdown_20_iv and shutdown_5 are absent, the
    // error names shutdown_20_iv, because it is checked earlier.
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

      id = R.id.shutdown_20;
      RelativeLayout shutdown20 = ViewBindings.findChildViewById(rootView, id);
      if (shutdown20 == null) {
        break missingId;
      }

      id = R.id.shutdown_20_iv;
      ImageView shutdown20Iv = ViewBindings.findChildViewById(rootView, id);
      if (shutdown20Iv == null) {
        break missingId;
      }

      id = R.id.shutdown_30;
      RelativeLayout shutdown30 = ViewBindings.findChildViewById(rootView, id);
      if (shutdown30 == null) {
        break missingId;
      }

      id = R.id.shutdown_30_iv;
      ImageView shutdown30Iv = ViewBindings.findChildViewById(rootView, id);
      if (shutdown30Iv == null) {
        break missingId;
      }

      // In this sequence the shutdown_5 pair is checked after the shutdown_30 pair and before the
      // shutdown_60 pair.
      id = R.id.shutdown_5;
      RelativeLayout shutdown5 = ViewBindings.findChildViewById(rootView, id);
      if (shutdown5 == null) {
        break missingId;
      }

      id = R.id.shutdown_5_iv;
      ImageView shutdown5Iv = ViewBindings.findChildViewById(rootView, id);
      if (shutdown5Iv == null) {
        break missingId;
      }

      id = R.id.shutdown_60;
      RelativeLayout shutdown60 = ViewBindings.findChildViewById(rootView, id);
      if (shutdown60 == null) {
        break missingId;
      }

      id = R.id.shutdown_60_iv;
      ImageView shutdown60Iv = ViewBindings.findChildViewById(rootView, id);
      if (shutdown60Iv == null) {
        break missingId;
      }

      id = R.id.shutdown_not;
      RelativeLayout shutdownNot = ViewBindings.findChildViewById(rootView, id);
      if (shutdownNot == null) {
        break missingId;
      }

      id = R.id.shutdown_not_iv;
      ImageView shutdownNotIv = ViewBindings.findChildViewById(rootView, id);
      if (shutdownNotIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // so swapping two RelativeLayouts or two ImageViews would compile and silently cross the
      // fields. The root cast throws ClassCastException for a non-LinearLayout view.
      return new ActivityBluetoothShutdownBinding((LinearLayout) rootView, addAlarm, ivBack,
          shutdown20, shutdown20Iv, shutdown30, shutdown30Iv, shutdown5, shutdown5Iv, shutdown60,
          shutdown60Iv, shutdownNot, shutdownNotIv, tvTitle);
    }
    // getResourceName gives the package:id/entry form of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
