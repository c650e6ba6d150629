/*
 * Wraps the blood oxygen monitor layout: a LinearLayout root with a toolbar, back button, switch
 * row, warning row, switch, value and unit texts, a measure-now text and a title. inflate builds
 * the view tree and passes it to bind, which looks up each of the nine child views in turn and
 * fails on the first one it cannot find. The constructor only stores what bind found.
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

public final class ActivityBloodOxygenMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBloodOxygenSwitch;

  @NonNull
  public final LinearLayout llBloodOxygenWarning;

  @NonNull
  public final ClickableSwitch switchBloodOxygen;

  @NonNull
  public final AppCompatTextView tvBloodOxygenUnit;

  @NonNull
  public final AppCompatTextView tvBloodOxygenValue;

  @NonNull
  public final AppCompatTextView tvMeasureNow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that all nine views are
   * present.
   */
  private ActivityBloodOxygenMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llBloodOxygenSwitch, @NonNull LinearLayout llBloodOxygenWarning,
      @NonNull ClickableSwitch switchBloodOxygen, @NonNull AppCompatTextView tvBloodOxygenUnit,
      @NonNull AppCompatTextView tvBloodOxygenValue, @NonNull AppCompatTextView tvMeasureNow,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.llBloodOxygenSwitch = llBloodOxygenSwitch;
    this.llBloodOxygenWarning = llBloodOxygenWarning;
    this.switchBloodOxygen = switchBloodOxygen;
    this.tvBloodOxygenUnit = tvBloodOxygenUnit;
    this.tvBloodOxygenValue = tvBloodOxygenValue;
    this.tvMeasureNow = tvMeasureNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout from the layout, not any of the nine child views.
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor sized by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means the returned root is the inflated
    // view itself; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenMonitorBinding bind(@NonNull View rootView) {
    // id holds the id being searched for, so after a break it names the view that was not found.
    int id;
    // Breaking out of this block skips the remaining lookups and goes straight to the error below;
    // only when all nine are found does the method return.
    missingId: {
      // Each id is assigned before its lookup. Example: if iv_back is missing, id still holds
      // R.id.iv_back when the break happens, so the error names iv_back, and the checks from
      // ll_blood_oxygen_switch onward never run.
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

      id = R.id.ll_blood_oxygen_switch;
      LinearLayout llBloodOxygenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llBloodOxygenSwitch == null) {
        break missingId;
      }

      id = R.id.ll_blood_oxygen_warning;
      LinearLayout llBloodOxygenWarning = ViewBindings.findChildViewById(rootView, id);
      if (llBloodOxygenWarning == null) {
        break missingId;
      }

      id = R.id.switch_blood_oxygen;
      ClickableSwitch switchBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (switchBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_unit;
      AppCompatTextView tvBloodOxygenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenUnit == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_value;
      AppCompatTextView tvBloodOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenValue == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBloodOxygenMonitorBinding((LinearLayout) rootView, flToolbar, ivBack,
          llBloodOxygenSwitch, llBloodOxygenWarning, switchBloodOxygen, tvBloodOxygenUnit,
          tvBloodOxygenValue, tvMeasureNow, tvTitle);
    }
    // Resolves the id to its resource name, so the error message names the missing view rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
