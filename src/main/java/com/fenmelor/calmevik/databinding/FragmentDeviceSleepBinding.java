/*
 * Binds the fragment_device_sleep layout to a ConstraintLayout root and thirteen descendant views,
 * checking at bind time that each one is present. Both inflate overloads inflate the layout
 * without attaching and then go through bind. bind looks up each id in a fixed order and either
 * builds the binding or throws, naming the first absent id. The private constructor is reached
 * only from bind, so every instance holds non-null views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentDeviceSleepBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMusicSwitch;

  @NonNull
  public final ImageView ivSleepSwitch;

  @NonNull
  public final LinearLayout llDeviceStatus;

  @NonNull
  public final LinearLayout llSleepData;

  @NonNull
  public final TextView tvSleepAncState;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvSleepDurationLabel;

  @NonNull
  public final TextView tvSleepStatus;

  @NonNull
  public final TextView tvSleepSubTitle;

  @NonNull
  public final TextView tvSleepSwitch;

  @NonNull
  public final TextView tvSleepTimerState;

  @NonNull
  public final TextView tvSleepTimerTip;

  /**
   * Called only by bind after every lookup succeeded; the argument order follows the lookup order.
   */
  private FragmentDeviceSleepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMusicSwitch, @NonNull ImageView ivSleepSwitch,
      @NonNull LinearLayout llDeviceStatus, @NonNull LinearLayout llSleepData,
      @NonNull TextView tvSleepAncState, @NonNull TextView tvSleepDuration,
      @NonNull TextView tvSleepDurationLabel, @NonNull TextView tvSleepStatus,
      @NonNull TextView tvSleepSubTitle, @NonNull TextView tvSleepSwitch,
      @NonNull TextView tvSleepTimerState, @NonNull TextView tvSleepTimerTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMusicSwitch = ivMusicSwitch;
    this.ivSleepSwitch = ivSleepSwitch;
    this.llDeviceStatus = llDeviceStatus;
    this.llSleepData = llSleepData;
    this.tvSleepAncState = tvSleepAncState;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSleepDurationLabel = tvSleepDurationLabel;
    this.tvSleepStatus = tvSleepStatus;
    this.tvSleepSubTitle = tvSleepSubTitle;
    this.tvSleepSwitch = tvSleepSwitch;
    this.tvSleepTimerState = tvSleepTimerState;
    this.tvSleepTimerTip = tvSleepTimerTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the code below decides on attaching; passing parent
    // still lets the inflater build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_device_sleep, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSleepBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in declaration order. For example, if iv_back and iv_music_switch are found but
    // iv_sleep_switch is not, the third check breaks out with id equal to R.id.iv_sleep_switch.
    // Later views are never searched, so only one missing view is reported per call.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns the view already typed as the variable, so a view with this id
      // but another type would fail here with a ClassCastException instead of the missing-view
      // error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_music_switch;
      ImageView ivMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSwitch == null) {
        break missingId;
      }

      id = R.id.iv_sleep_switch;
      ImageView ivSleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepSwitch == null) {
        break missingId;
      }

      id = R.id.ll_device_status;
      LinearLayout llDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ll_sleep_data;
      LinearLayout llSleepData = ViewBindings.findChildViewById(rootView, id);
      if (llSleepData == null) {
        break missingId;
      }

      id = R.id.tv_sleep_anc_state;
      TextView tvSleepAncState = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAncState == null) {
        break missingId;
      }

      id = R.id.tv_sleep_duration;
      TextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_sleep_duration_label;
      TextView tvSleepDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status;
      TextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      id = R.id.tv_sleep_sub_title;
      TextView tvSleepSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_switch;
      TextView tvSleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSwitch == null) {
        break missingId;
      }

      id = R.id.tv_sleep_timer_state;
      TextView tvSleepTimerState = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimerState == null) {
        break missingId;
      }

      id = R.id.tv_sleep_timer_tip;
      TextView tvSleepTimerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimerTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException even when all thirteen views are present.
      return new FragmentDeviceSleepBinding((ConstraintLayout) rootView, ivBack, ivMusicSwitch,
          ivSleepSwitch, llDeviceStatus, llSleepData, tvSleepAncState, tvSleepDuration,
          tvSleepDurationLabel, tvSleepStatus, tvSleepSubTitle, tvSleepSwitch, tvSleepTimerState,
          tvSleepTimerTip);
    }
    // The name takes the form package:type/entry, e.g. "com.fenmelor.calmevik:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line always ends bind with an exception, so it never returns a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
