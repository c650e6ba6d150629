/*
 * Binds the fragment_sleep_alarm_list layout, whose root is a LinearLayout. inflate builds the
 * tree and bind finds five views under it by ID: ivAddAlarm, ivBack, llEmpty, rvAlarm and tvTips.
 * An instance is created only if all five are found; otherwise bind throws with the first missing
 * ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentSleepAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddAlarm;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind, after each of the five lookups has returned a view, so no field is
   * null.
   */
  private FragmentSleepAlarmListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddAlarm, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvAlarm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAddAlarm = ivAddAlarm;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rvAlarm = rvAlarm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the new root itself, which bind
    // needs. parent is used only for LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_sleep_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepAlarmListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a null result breaks out of the block
    // with id still on the failing view. For example, with rv_alarm absent the first three lookups
    // succeed and id is R.id.rv_alarm.
    missingId: {
      id = R.id.iv_add_alarm;
      ImageView ivAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAlarm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a view of another type throws ClassCastException here.
      return new FragmentSleepAlarmListBinding((LinearLayout) rootView, ivAddAlarm, ivBack, llEmpty,
          rvAlarm, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
