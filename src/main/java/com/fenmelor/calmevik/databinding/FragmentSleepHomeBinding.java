/*
 * Data-binding class for the fragment_sleep_home layout that keeps thirty-four views of the page
 * as final fields, plus one bindable OnClickEvent variable. The class is abstract, so instances
 * come only from the static inflate and bind overloads, which hand R.layout.fragment_sleep_home to
 * ViewDataBinding to build the concrete binding. setOnClick is abstract and must be supplied by a
 * subclass, while getOnClick only reads the stored field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.widget.CustomConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.calmevik.common.base.OnClickEvent;
import com.to.aboomy.pager2banner.Banner;

public abstract class FragmentSleepHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView cardStartSleep;

  @NonNull
  public final CoordinatorLayout cdLayout;

  @NonNull
  public final CustomConstraintLayout clCustom;

  @NonNull
  public final ConstraintLayout clTodaySleepData2;

  @NonNull
  public final RelativeLayout dynamicView;

  @NonNull
  public final FrameLayout flutterContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final AppCompatImageView ivNightSleep;

  @NonNull
  public final LinearLayout llGoTest;

  @NonNull
  public final LinearLayoutCompat llMakePlan;

  @NonNull
  public final LinearLayoutCompat llMusicExclusive;

  @NonNull
  public final LinearLayoutCompat llWhiteNosie;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RelativeLayout rlEquipment;

  @NonNull
  public final ConstraintLayout rlTopContent;

  @NonNull
  public final RecyclerView rvMusicExclusive;

  @NonNull
  public final RecyclerView rvSleepPlan;

  @NonNull
  public final RecyclerView rvWhiteNoise;

  @NonNull
  public final AppCompatTextView tvAssistant;

  @NonNull
  public final TextView tvGoTest;

  @NonNull
  public final AppCompatTextView tvMusicExclusiveType;

  @NonNull
  public final AppCompatTextView tvMusicExclusiveTypeSub;

  @NonNull
  public final AppCompatTextView tvSleepMusicName;

  @NonNull
  public final AppCompatTextView tvSubtitleThree;

  @NonNull
  public final AppCompatTextView tvSubtitleTwo;

  @NonNull
  public final AppCompatTextView tvTitleThree;

  @NonNull
  public final AppCompatTextView tvTitleTwo;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView txtGreet;

  @NonNull
  public final TextView txtMore;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTopBg;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Protected, so only subclasses build instances, and the views arrive already resolved in this
   * parameter order. _localFieldCount is passed on to ViewDataBinding, which sizes its
   * observed-field listeners from it.
   */
  protected FragmentSleepHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Banner banner, AppCompatImageView cardStartSleep,
      CoordinatorLayout cdLayout, CustomConstraintLayout clCustom,
      ConstraintLayout clTodaySleepData2, RelativeLayout dynamicView,
      FrameLayout flutterContainer, ImageView ivBack, AppCompatImageView ivBottomBg,
      AppCompatImageView ivNightSleep, LinearLayout llGoTest, LinearLayoutCompat llMakePlan,
      LinearLayoutCompat llMusicExclusive, LinearLayoutCompat llWhiteNosie,
      NestedScrollView nestScroll, RelativeLayout rlEquipment, ConstraintLayout rlTopContent,
      RecyclerView rvMusicExclusive, RecyclerView rvSleepPlan, RecyclerView rvWhiteNoise,
      AppCompatTextView tvAssistant, TextView tvGoTest, AppCompatTextView tvMusicExclusiveType,
      AppCompatTextView tvMusicExclusiveTypeSub, AppCompatTextView tvSleepMusicName,
      AppCompatTextView tvSubtitleThree, AppCompatTextView tvSubtitleTwo,
      AppCompatTextView tvTitleThree, AppCompatTextView tvTitleTwo,
      AppCompatTextView tvTotalDuration, AppCompatTextView txtGreet, TextView txtMore, View vTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.cardStartSleep = cardStartSleep;
    this.cdLayout = cdLayout;
    this.clCustom = clCustom;
    this.clTodaySleepData2 = clTodaySleepData2;
    this.dynamicView = dynamicView;
    this.flutterContainer = flutterContainer;
    this.ivBack = ivBack;
    this.ivBottomBg = ivBottomBg;
    this.ivNightSleep = ivNightSleep;
    this.llGoTest = llGoTest;
    this.llMakePlan = llMakePlan;
    this.llMusicExclusive = llMusicExclusive;
    this.llWhiteNosie = llWhiteNosie;
    this.nestScroll = nestScroll;
    this.rlEquipment = rlEquipment;
    this.rlTopContent = rlTopContent;
    this.rvMusicExclusive = rvMusicExclusive;
    this.rvSleepPlan = rvSleepPlan;
    this.rvWhiteNoise = rvWhiteNoise;
    this.tvAssistant = tvAssistant;
    this.tvGoTest = tvGoTest;
    this.tvMusicExclusiveType = tvMusicExclusiveType;
    this.tvMusicExclusiveTypeSub = tvMusicExclusiveTypeSub;
    this.tvSleepMusicName = tvSleepMusicName;
    this.tvSubtitleThree = tvSubtitleThree;
    this.tvSubtitleTwo = tvSubtitleTwo;
    this.tvTitleThree = tvTitleThree;
    this.tvTitleTwo = tvTitleTwo;
    this.tvTotalDuration = tvTotalDuration;
    this.txtGreet = txtGreet;
    this.txtMore = txtMore;
    this.vTopBg = vTopBg;
  }

  /**
   * Returns whatever was last stored in mOnClick, or null if nothing was.
   */
  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied to the views.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @NonNull
  public static FragmentSleepHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and otherwise behaves like the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sleep_home into root, attaching only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentSleepHomeBinding>inflateInternal(inflater, R.layout.fragment_sleep_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, which amounts to inflate(inflater, null, false) with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepHomeBinding>inflateInternal(inflater, R.layout.fragment_sleep_home, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentSleepHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the given layout ID, so the result
    // is cast to this class.
    return (FragmentSleepHomeBinding)bind(component, view, R.layout.fragment_sleep_home);
  }
}
