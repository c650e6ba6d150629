/*
 * Exposes the views of the fragment_sleep_plan layout as public final fields and offers static
 * factories that inflate that layout or wrap an existing view. A concrete subclass calls the
 * constructor with views it has already located, and each field is set exactly once there. Callers
 * should read fields only after inflate or bind returns. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand the layout id to inflateInternal or to the superclass bind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentSleepPlanBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flBgVip;

  @NonNull
  public final LinearLayoutCompat flToolbar;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llKnowAboutMore;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanType;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvStartVip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is the contract with the subclass, which passes views in exactly this
   * order. Same-typed neighbours such as cardTop and cardView, or the several AppCompatTextView
   * parameters, can be swapped without a compile error.
   */
  protected FragmentSleepPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, CardView cardTop, CardView cardView, FrameLayout flBg,
      FrameLayout flBgVip, LinearLayoutCompat flToolbar, AppCompatImageView ivArrow,
      ImageView ivBack, AppCompatImageView ivBg, AppCompatImageView ivQuestion,
      LinearLayoutCompat llBottom, LinearLayoutCompat llKnowAboutMore, RelativeLayout rlContainer,
      RecyclerView rvPlan, ConsecutiveScrollerLayout scrollerLayout, AppCompatTextView tvExpand,
      AppCompatTextView tvPlanName, AppCompatTextView tvPlanType, AppCompatTextView tvStart,
      AppCompatTextView tvStartVip, TextView tvTitle) {
    // _localFieldCount tells the superclass how many observable fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cardTop = cardTop;
    this.cardView = cardView;
    this.flBg = flBg;
    this.flBgVip = flBgVip;
    this.flToolbar = flToolbar;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivQuestion = ivQuestion;
    this.llBottom = llBottom;
    this.llKnowAboutMore = llKnowAboutMore;
    this.rlContainer = rlContainer;
    this.rvPlan = rvPlan;
    this.scrollerLayout = scrollerLayout;
    this.tvExpand = tvExpand;
    this.tvPlanName = tvPlanName;
    this.tvPlanType = tvPlanType;
    this.tvStart = tvStart;
    this.tvStartVip = tvStartVip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSleepPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one. When attachToRoot is true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sleep_plan and returns its binding, typed through the
    // generic parameter.
    return ViewDataBinding.<FragmentSleepPlanBinding>inflateInternal(inflater, R.layout.fragment_sleep_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the result is a detached tree that the caller attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean no parent layout params are applied.
    return ViewDataBinding.<FragmentSleepPlanBinding>inflateInternal(inflater, R.layout.fragment_sleep_plan, null, false, component);
  }

  public static FragmentSleepPlanBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_sleep_plan. The layout id is what lets the
    // superclass pick the binding class for that layout.
    return (FragmentSleepPlanBinding)bind(component, view, R.layout.fragment_sleep_plan);
  }
}
