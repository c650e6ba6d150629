/*
 * Holds typed references to the views of activity_heart_rate_monitor, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * thirteen required child views by id and builds the binding only if all are found. The first id
 * that is not found ends the lookup with a NullPointerException naming that id's resource.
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

/**
 * A view binding class for the layout file activity_heart_rate_monitor.xml.
 */
public final class ActivityHeartRateMonitorBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view binding field for the {@code R.id.fl_toolbar}.
   */
  @NonNull
  public final FrameLayout flToolbar;

  /**
   * A view binding field for the {@code R.id.iv_back}.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A view binding field for the {@code R.id.ll_content_area}.
   */
  @NonNull
  public final LinearLayout llContentArea;

  /**
   * A view binding field for the {@code R.id.ll_heart_rate_switch}.
   */
  @NonNull
  public final LinearLayout llHeartRateSwitch;

  /**
   * A view binding field for the {@code R.id.ll_high_rate_warning}.
   */
  @NonNull
  public final LinearLayout llHighRateWarning;

  /**
   * A view binding field for the {@code R.id.ll_low_rate_warning}.
   */
  @NonNull
  public final LinearLayout llLowRateWarning;

  /**
   * A view binding field for the {@code R.id.switch_heart_rate}.
   */
  @NonNull
  public final ClickableSwitch switchHeartRate;

  /**
   * A view binding field for the {@code R.id.tv_high_rate_unit}.
   */
  @NonNull
  public final AppCompatTextView tvHighRateUnit;

  /**
   * A view binding field for the {@code R.id.tv_high_rate_value}.
   */
  @NonNull
  public final AppCompatTextView tvHighRateValue;

  /**
   * A view binding field for the {@code R.id.tv_low_rate_unit}.
   */
  @NonNull
  public final AppCompatTextView tvLowRateUnit;

  /**
   * A view binding field for the {@code R.id.tv_low_rate_value}.
   */
  @NonNull
  public final AppCompatTextView tvLowRateValue;

  /**
   * A view binding field for the {@code R.id.tv_measure_now}.
   */
  @NonNull
  public final AppCompatTextView tvMeasureNow;

  /**
   * A view binding field for the {@code R.id.tv_title}.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityHeartRateMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llContentArea, @NonNull LinearLayout llHeartRateSwitch,
      @NonNull LinearLayout llHighRateWarning, @NonNull LinearLayout llLowRateWarning,
      @NonNull ClickableSwitch switchHeartRate, @NonNull AppCompatTextView tvHighRateUnit,
      @NonNull AppCompatTextView tvHighRateValue, @NonNull AppCompatTextView tvLowRateUnit,
      @NonNull AppCompatTextView tvLowRateValue, @NonNull AppCompatTextView tvMeasureNow,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.llContentArea = llContentArea;
    this.llHeartRateSwitch = llHeartRateSwitch;
    this.llHighRateWarning = llHighRateWarning;
    this.llLowRateWarning = llLowRateWarning;
    this.switchHeartRate = switchHeartRate;
    this.tvHighRateUnit = tvHighRateUnit;
    this.tvHighRateValue = tvHighRateValue;
    this.tvLowRateUnit = tvLowRateUnit;
    this.tvLowRateValue = tvLowRateValue;
    this.tvMeasureNow = tvMeasureNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout root itself rather
    // than the parent. The parent, if given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_heart_rate_monitor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so on break id still holds the view that was not
    // found.
    missingId: {
      id = R.id.fl_toolbar;
      // Searches only the children of rootView. The result type comes from the assignment, so a
      // view of another class fails with ClassCastException.
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content_area;
      LinearLayout llContentArea = ViewBindings.findChildViewById(rootView, id);
      if (llContentArea == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_switch;
      LinearLayout llHeartRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateSwitch == null) {
        break missingId;
      }

      id = R.id.ll_high_rate_warning;
      LinearLayout llHighRateWarning = ViewBindings.findChildViewById(rootView, id);
      if (llHighRateWarning == null) {
        break missingId;
      }

      id = R.id.ll_low_rate_warning;
      LinearLayout llLowRateWarning = ViewBindings.findChildViewById(rootView, id);
      if (llLowRateWarning == null) {
        break missingId;
      }

      id = R.id.switch_heart_rate;
      ClickableSwitch switchHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (switchHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_high_rate_unit;
      AppCompatTextView tvHighRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_high_rate_value;
      AppCompatTextView tvHighRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRateValue == null) {
        break missingId;
      }

      id = R.id.tv_low_rate_unit;
      AppCompatTextView tvLowRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLowRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_low_rate_value;
      AppCompatTextView tvLowRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowRateValue == null) {
        break missingId;
      }

      id = R.id.tv_measure_now;
      AppCompatTextView tvMeasureNow = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root, which fails with ClassCastException if the view passed in is not a
      // LinearLayout.
      return new ActivityHeartRateMonitorBinding((LinearLayout) rootView, flToolbar, ivBack,
          llContentArea, llHeartRateSwitch, llHighRateWarning, llLowRateWarning, switchHeartRate,
          tvHighRateUnit, tvHighRateValue, tvLowRateUnit, tvLowRateValue, tvMeasureNow, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
