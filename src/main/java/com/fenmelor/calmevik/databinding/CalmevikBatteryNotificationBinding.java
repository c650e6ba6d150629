/*
 * Exposes the views of the calmevik_battery_notification layout as typed fields, built either from
 * a fresh inflation or from an existing view tree. Both inflate overloads end in bind, which
 * checks ten required children in a fixed order and stops at the first absent one, throwing with
 * its resource name. Only when all ten are found does bind build the binding. The root view must
 * be a LinearLayout, since bind casts it twice: once for rootView and once for notificationRoot.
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

/**
 * Holds eleven views of calmevik_battery_notification; notificationRoot is the root LinearLayout
 * itself. Field names follow the layout ids, so renaming an id in the layout renames the field for
 * every caller.
 */
public final class CalmevikBatteryNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenterBattery;

  @NonNull
  public final ImageView ivLeftBattery;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRightBattery;

  @NonNull
  public final LinearLayout llBatteryShow;

  @NonNull
  public final LinearLayout notificationRoot;

  @NonNull
  public final TextView tvCenterBattery;

  @NonNull
  public final TextView tvConnectionName;

  @NonNull
  public final TextView tvDisconneced;

  @NonNull
  public final TextView tvLeftBattery;

  @NonNull
  public final TextView tvRightBattery;

  /**
   * Private, so instances come only from bind after every view has been checked non-null; the
   * argument order must match the call in bind, because several parameters share a type and a swap
   * would still compile while putting views in the wrong fields.
   */
  private CalmevikBatteryNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCenterBattery, @NonNull ImageView ivLeftBattery,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRightBattery,
      @NonNull LinearLayout llBatteryShow, @NonNull LinearLayout notificationRoot,
      @NonNull TextView tvCenterBattery, @NonNull TextView tvConnectionName,
      @NonNull TextView tvDisconneced, @NonNull TextView tvLeftBattery,
      @NonNull TextView tvRightBattery) {
    this.rootView = rootView;
    this.ivCenterBattery = ivCenterBattery;
    this.ivLeftBattery = ivLeftBattery;
    this.ivLogo = ivLogo;
    this.ivRightBattery = ivRightBattery;
    this.llBatteryShow = llBatteryShow;
    this.notificationRoot = notificationRoot;
    this.tvCenterBattery = tvCenterBattery;
    this.tvConnectionName = tvConnectionName;
    this.tvDisconneced = tvDisconneced;
    this.tvLeftBattery = tvLeftBattery;
    this.tvRightBattery = tvRightBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmevikBatteryNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmevikBatteryNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; the
    // parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.calmevik_battery_notification, parent, false);
    // Adding by hand keeps root pointing at the layout's own top view; a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalmevikBatteryNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.iv_center_battery;
      ImageView ivCenterBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBattery == null) {
        break missingId;
      }

      id = R.id.iv_left_battery;
      ImageView ivLeftBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBattery == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right_battery;
      ImageView ivRightBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBattery == null) {
        break missingId;
      }

      id = R.id.ll_battery_show;
      LinearLayout llBatteryShow = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryShow == null) {
        break missingId;
      }

      // notificationRoot is the root itself, cast rather than searched for, so it is the same
      // object getRoot returns; a root of any other type throws ClassCastException here.
      LinearLayout notificationRoot = (LinearLayout) rootView;

      id = R.id.tv_center_battery;
      TextView tvCenterBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterBattery == null) {
        break missingId;
      }

      id = R.id.tv_connection_name;
      TextView tvConnectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionName == null) {
        break missingId;
      }

      id = R.id.tv_disconneced;
      TextView tvDisconneced = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconneced == null) {
        break missingId;
      }

      id = R.id.tv_left_battery;
      TextView tvLeftBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBattery == null) {
        break missingId;
      }

      id = R.id.tv_right_battery;
      TextView tvRightBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBattery == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views, so every field of the new binding is
      // non-null.
      return new CalmevikBatteryNotificationBinding((LinearLayout) rootView, ivCenterBattery,
          ivLeftBattery, ivLogo, ivRightBattery, llBatteryShow, notificationRoot, tvCenterBattery,
          tvConnectionName, tvDisconneced, tvLeftBattery, tvRightBattery);
    }
    // For example, if tv_connection_name is absent, the six earlier lookups have succeeded, the
    // three after it never run, and id still holds R.id.tv_connection_name, whose full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
