/*
 * Gives typed access to the fragment_sleep_plan_new layout, with an app bar, collapsing toolbar
 * and tab strip above a plan list. Each view is a public final field. A subclass sets these fields
 * once through the protected constructor, passing views it found in the inflated tree. The static
 * inflate and bind factories are the entry points. The overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.fragment_sleep_plan_new to the superclass.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentSleepPlanNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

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
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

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
   * The subclass must pass views in exactly this order. Neighbours of the same type, such as flBg
   * and flBgVip or tvStart and tvStartVip, can be swapped without any compile error.
   */
  protected FragmentSleepPlanNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BlurView blurView, CardView cardTop, CardView cardView, FrameLayout flBg,
      FrameLayout flBgVip, LinearLayoutCompat flToolbar, ImageView ivBack, AppCompatImageView ivBg,
      AppCompatImageView ivQuestion, LinearLayoutCompat llDetail, RelativeLayout rlContainer,
      RecyclerView rvPlan, TabLayout tabLayout, CollapsingToolbarLayout toolbarLayout,
      AppCompatTextView tvPlanName, AppCompatTextView tvPlanType, AppCompatTextView tvStart,
      AppCompatTextView tvStartVip, TextView tvTitle) {
    // The superclass receives the observable field count before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.blurView = blurView;
    this.cardTop = cardTop;
    this.cardView = cardView;
    this.flBg = flBg;
    this.flBgVip = flBgVip;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivQuestion = ivQuestion;
    this.llDetail = llDetail;
    this.rlContainer = rlContainer;
    this.rvPlan = rvPlan;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvPlanName = tvPlanName;
    this.tvPlanType = tvPlanType;
    this.tvStart = tvStart;
    this.tvStartVip = tvStartVip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSleepPlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepPlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sleep_plan_new and returns its binding, typed through the
    // generic parameter.
    return ViewDataBinding.<FragmentSleepPlanNewBinding>inflateInternal(inflater, R.layout.fragment_sleep_plan_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepPlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepPlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the tree detached, with no parent layout params
    // applied.
    return ViewDataBinding.<FragmentSleepPlanNewBinding>inflateInternal(inflater, R.layout.fragment_sleep_plan_new, null, false, component);
  }

  public static FragmentSleepPlanNewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, adding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepPlanNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the superclass choose the binding class. The cast assumes view is the
    // root of fragment_sleep_plan_new.
    return (FragmentSleepPlanNewBinding)bind(component, view, R.layout.fragment_sleep_plan_new);
  }
}
