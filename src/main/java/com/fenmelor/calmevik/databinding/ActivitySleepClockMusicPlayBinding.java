/*
 * Declares the view fields and two bindable variables, a SleepClockMusicVM and a click listener,
 * for the activity_sleep_clock_music_play layout, and leaves setVm and setOnClick to subclasses.
 * The protected constructor passes the local field count to ViewDataBinding and stores each view
 * it receives. Every static inflate overload ends in inflateInternal with that layout id, and bind
 * casts the binding found for an existing view. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM;
import com.fenmelor.calmevik.ui.sleephelp.widget.ScaleImageProgressView;

public abstract class ActivitySleepClockMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextClock hourTextClock;

  @NonNull
  public final IncludeSleepGuideBinding includeGuide;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llLaterRemind;

  @NonNull
  public final ConstraintLayout llTimer;

  @NonNull
  public final TextClock minuteTextClock;

  @NonNull
  public final AppCompatSeekBar progressMusic;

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
  public final AppCompatTextView tvLeftTime;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvMusicLeftTime;

  @NonNull
  public final AppCompatTextView tvMusicName;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final Guideline vGuide;

  @NonNull
  public final Guideline vGuide1;

  /**
   * getVm returns this field directly, so it reflects whatever a subclass setter last stored.
   */
  @Bindable
  protected SleepClockMusicVM mVm;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass will use. The
   * views are stored by position, so callers must pass them in exactly this order.
   */
  protected ActivitySleepClockMusicPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextClock hourTextClock,
      IncludeSleepGuideBinding includeGuide, AppCompatImageView ivClock, AppCompatImageView ivList,
      AppCompatImageView ivStart, AppCompatImageView ivSwitch, ConstraintLayout llBottom,
      ConstraintLayout llLaterRemind, ConstraintLayout llTimer, TextClock minuteTextClock,
      AppCompatSeekBar progressMusic, ScaleImageProgressView scaleProgress, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tvClock, AppCompatTextView tvClockSwitch,
      AppCompatTextView tvLeftTime, AppCompatTextView tvMode, AppCompatTextView tvMusicLeftTime,
      AppCompatTextView tvMusicName, AppCompatTextView tvRemind, AppCompatTextView tvStart,
      Guideline vGuide, Guideline vGuide1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.hourTextClock = hourTextClock;
    this.includeGuide = includeGuide;
    this.ivClock = ivClock;
    this.ivList = ivList;
    this.ivStart = ivStart;
    this.ivSwitch = ivSwitch;
    this.llBottom = llBottom;
    this.llLaterRemind = llLaterRemind;
    this.llTimer = llTimer;
    this.minuteTextClock = minuteTextClock;
    this.progressMusic = progressMusic;
    this.scaleProgress = scaleProgress;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvClock = tvClock;
    this.tvClockSwitch = tvClockSwitch;
    this.tvLeftTime = tvLeftTime;
    this.tvMode = tvMode;
    this.tvMusicLeftTime = tvMusicLeftTime;
    this.tvMusicName = tvMusicName;
    this.tvRemind = tvRemind;
    this.tvStart = tvStart;
    this.vGuide = vGuide;
    this.vGuide1 = vGuide1;
  }

  /**
   * Implemented by subclasses; the getter below only reads the field they write.
   */
  public abstract void setVm(@Nullable SleepClockMusicVM Vm);

  @Nullable
  public SleepClockMusicVM getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySleepClockMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any component set through DataBindingUtil applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepClockMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id. root supplies layout parameters, and it becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivitySleepClockMusicPlayBinding>inflateInternal(inflater, R.layout.activity_sleep_clock_music_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepClockMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepClockMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivitySleepClockMusicPlayBinding>inflateInternal(inflater, R.layout.activity_sleep_clock_music_play, null, false, component);
  }

  public static ActivitySleepClockMusicPlayBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySleepClockMusicPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from a layout that maps to this binding class.
    return (ActivitySleepClockMusicPlayBinding)bind(component, view, R.layout.activity_sleep_clock_music_play);
  }
}
