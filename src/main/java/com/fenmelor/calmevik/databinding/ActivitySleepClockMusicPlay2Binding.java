/*
 * Declares typed references to the views of the activity_sleep_clock_music_play2 layout plus two
 * bindable variables, a click listener and a SleepActivityViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when the caller gives none. A concrete subclass supplies
 * setOnClick and setVm and decides how a new value marks the binding for rebinding. The view
 * fields are assigned once in the constructor and are final.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepActivityViewModel;
import com.fenmelor.calmevik.ui.sleephelp.widget.ScaleImageProgressView;

public abstract class ActivitySleepClockMusicPlay2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout clockContent;

  @NonNull
  public final TextClock hourTextClock;

  /**
   * A nested binding for the included guide layout, so that layout's views are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final IncludeSleepGuideBinding includeGuide;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llDeviceStatus;

  @NonNull
  public final ConstraintLayout llTimer;

  @NonNull
  public final TextClock minuteTextClock;

  @NonNull
  public final ScaleImageProgressView scaleProgress;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvClock;

  @NonNull
  public final AppCompatTextView tvClockSwitch;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceStatus2;

  @NonNull
  public final AppCompatTextView tvMusicName;

  @NonNull
  public final TextView tvSleepAncState;

  @NonNull
  public final TextView tvSleepEarphoneVolume;

  @NonNull
  public final TextView tvSleepSubTitle;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final Guideline vGuide;

  @NonNull
  public final Guideline vGuide1;

  @NonNull
  public final View vLine;

  /**
   * Null until setOnClick assigns it; getOnClick returns the field as is.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Null until setVm assigns it; getVm returns the field as is.
   */
  @Bindable
  protected SleepActivityViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observable slots a subclass may
   * register; every other argument is stored unchanged in the final field of the same name.
   */
  protected ActivitySleepClockMusicPlay2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout clockContent, TextClock hourTextClock,
      IncludeSleepGuideBinding includeGuide, AppCompatImageView ivList, AppCompatImageView ivStart,
      AppCompatImageView ivSwitch, ConstraintLayout llBottom, LinearLayout llDeviceStatus,
      ConstraintLayout llTimer, TextClock minuteTextClock, ScaleImageProgressView scaleProgress,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tvClock,
      AppCompatTextView tvClockSwitch, TextView tvDeviceName, TextView tvDeviceStatus,
      TextView tvDeviceStatus2, AppCompatTextView tvMusicName, TextView tvSleepAncState,
      TextView tvSleepEarphoneVolume, TextView tvSleepSubTitle, AppCompatTextView tvStart,
      AppCompatTextView tvTimer, Guideline vGuide, Guideline vGuide1, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clockContent = clockContent;
    this.hourTextClock = hourTextClock;
    this.includeGuide = includeGuide;
    this.ivList = ivList;
    this.ivStart = ivStart;
    this.ivSwitch = ivSwitch;
    this.llBottom = llBottom;
    this.llDeviceStatus = llDeviceStatus;
    this.llTimer = llTimer;
    this.minuteTextClock = minuteTextClock;
    this.scaleProgress = scaleProgress;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvClock = tvClock;
    this.tvClockSwitch = tvClockSwitch;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceStatus2 = tvDeviceStatus2;
    this.tvMusicName = tvMusicName;
    this.tvSleepAncState = tvSleepAncState;
    this.tvSleepEarphoneVolume = tvSleepEarphoneVolume;
    this.tvSleepSubTitle = tvSleepSubTitle;
    this.tvStart = tvStart;
    this.tvTimer = tvTimer;
    this.vGuide = vGuide;
    this.vGuide1 = vGuide1;
    this.vLine = vLine;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Abstract, so the concrete subclass decides how storing a new listener marks the binding dirty
   * and triggers a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public SleepActivityViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable SleepActivityViewModel vm);

  @NonNull
  public static ActivitySleepClockMusicPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepClockMusicPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload taking an explicit component; all inflate variants reach inflateInternal with this
    // layout id either here or in the two-argument form below.
    return ViewDataBinding.<ActivitySleepClockMusicPlay2Binding>inflateInternal(inflater, R.layout.activity_sleep_clock_music_play2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepClockMusicPlay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepClockMusicPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySleepClockMusicPlay2Binding>inflateInternal(inflater, R.layout.activity_sleep_clock_music_play2, null, false, component);
  }

  @NonNull
  public static ActivitySleepClockMusicPlay2Binding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepClockMusicPlay2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (ActivitySleepClockMusicPlay2Binding)bind(component, view, R.layout.activity_sleep_clock_music_play2);
  }
}
