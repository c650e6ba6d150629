/*
 * Declares the base data-binding class for the activity_health_scene layout, holding public final
 * references to its views plus a bindable WelcomeGuideViewModel. The class is abstract, and a
 * subclass supplies setVm. Every inflate and bind overload here funnels into ViewDataBinding's
 * inflateInternal or bind with this layout's id and returns the result typed as this class.
 * Overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent(),
 * while the deprecated ones let the caller pass it directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.widget.ClickableSwitch;

public abstract class ActivityHealthSceneBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so it stays tied to the view tree
   * this binding was created for.
   */
  @NonNull
  public final FrameLayout flSubTabs;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivQa;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBloodOxygen;

  @NonNull
  public final LinearLayout llCervicalHealth;

  @NonNull
  public final LinearLayout llDailyContent;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHealthCheckContent;

  @NonNull
  public final LinearLayout llHeartRate;

  @NonNull
  public final LinearLayout llHeartRateBroadcast;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llPersonalInfoContent;

  @NonNull
  public final LinearLayout llRun;

  @NonNull
  public final LinearLayout llSedentaryReminder;

  @NonNull
  public final LinearLayout llSportContent;

  @NonNull
  public final LinearLayout llSubTabs;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RecyclerView rvSports;

  @NonNull
  public final ClickableSwitch switchHeartRateBroadcast;

  @NonNull
  public final ClickableSwitch switchSedentary;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvBloodOxygenStatus;

  @NonNull
  public final AppCompatTextView tvCervicalHealthStatus;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvHeartRateStatus;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTabDaily;

  @NonNull
  public final AppCompatTextView tvTabHealthCheck;

  @NonNull
  public final AppCompatTextView tvTabPersonalInfo;

  @NonNull
  public final AppCompatTextView tvTabSport;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeight;

  @NonNull
  public final View viewTabIndicator;

  @Bindable
  protected WelcomeGuideViewModel mVm;

  protected ActivityHealthSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSubTabs, FrameLayout flToolbar, AppCompatImageView ivBack,
      AppCompatImageView ivQa, LinearLayout llBirthday, LinearLayout llBloodOxygen,
      LinearLayout llCervicalHealth, LinearLayout llDailyContent, LinearLayout llGender,
      LinearLayout llHealthCheckContent, LinearLayout llHeartRate, LinearLayout llHeartRateBroadcast,
      LinearLayout llHeight, LinearLayout llPersonalInfoContent, LinearLayout llRun,
      LinearLayout llSedentaryReminder, LinearLayout llSportContent, LinearLayout llSubTabs,
      LinearLayout llWeight, RecyclerView rvSports, ClickableSwitch switchHeartRateBroadcast,
      ClickableSwitch switchSedentary, AppCompatTextView tvBirthday,
      AppCompatTextView tvBloodOxygenStatus, AppCompatTextView tvCervicalHealthStatus,
      AppCompatTextView tvGender, AppCompatTextView tvHeartRateStatus, AppCompatTextView tvHeight,
      AppCompatTextView tvSave, AppCompatTextView tvTabDaily, AppCompatTextView tvTabHealthCheck,
      AppCompatTextView tvTabPersonalInfo, AppCompatTextView tvTabSport, AppCompatTextView tvTitle,
      AppCompatTextView tvWeight, View viewTabIndicator) {
    // Hands the component, root view and local field count to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSubTabs = flSubTabs;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivQa = ivQa;
    this.llBirthday = llBirthday;
    this.llBloodOxygen = llBloodOxygen;
    this.llCervicalHealth = llCervicalHealth;
    this.llDailyContent = llDailyContent;
    this.llGender = llGender;
    this.llHealthCheckContent = llHealthCheckContent;
    this.llHeartRate = llHeartRate;
    this.llHeartRateBroadcast = llHeartRateBroadcast;
    this.llHeight = llHeight;
    this.llPersonalInfoContent = llPersonalInfoContent;
    this.llRun = llRun;
    this.llSedentaryReminder = llSedentaryReminder;
    this.llSportContent = llSportContent;
    this.llSubTabs = llSubTabs;
    this.llWeight = llWeight;
    this.rvSports = rvSports;
    this.switchHeartRateBroadcast = switchHeartRateBroadcast;
    this.switchSedentary = switchSedentary;
    this.tvBirthday = tvBirthday;
    this.tvBloodOxygenStatus = tvBloodOxygenStatus;
    this.tvCervicalHealthStatus = tvCervicalHealthStatus;
    this.tvGender = tvGender;
    this.tvHeartRateStatus = tvHeartRateStatus;
    this.tvHeight = tvHeight;
    this.tvSave = tvSave;
    this.tvTabDaily = tvTabDaily;
    this.tvTabHealthCheck = tvTabHealthCheck;
    this.tvTabPersonalInfo = tvTabPersonalInfo;
    this.tvTabSport = tvTabSport;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.viewTabIndicator = viewTabIndicator;
  }

  /**
   * Abstract here, so how the model is stored and applied to the views is left to the subclass;
   * the annotation allows null.
   */
  public abstract void setVm(@Nullable WelcomeGuideViewModel vm);

  @Nullable
  public WelcomeGuideViewModel getVm() {
    // Returns whatever mVm holds, which is null before any model has been set.
    return mVm;
  }

  @NonNull
  public static ActivityHealthSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same route but with a caller-given parent; when attachToRoot is true, the inflated view is
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_health_scene and binds it with the given component; the
    // explicit type argument fixes the returned binding type.
    return ViewDataBinding.<ActivityHealthSceneBinding>inflateInternal(inflater, R.layout.activity_health_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHealthSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching means the result has no parent and gets no layout params from
    // one.
    return ViewDataBinding.<ActivityHealthSceneBinding>inflateInternal(inflater, R.layout.activity_health_scene, null, false, component);
  }

  public static ActivityHealthSceneBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows the result, so the view must be the root inflated from activity_health_scene.
    return (ActivityHealthSceneBinding)bind(component, view, R.layout.activity_health_scene);
  }
}
