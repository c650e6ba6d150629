/*
 * Declares typed references for the views of the activity_ai_box data-binding layout plus one
 * bindable click-listener variable. The class is abstract, so every binding returned by its static
 * methods is an instance of a concrete subclass that supplies setOnClick. All inflate overloads
 * funnel into ViewDataBinding.inflateInternal, and both bind overloads into ViewDataBinding.bind,
 * each with R.layout.activity_ai_box. They use DataBindingUtil's default component unless one is
 * given to the deprecated overloads, and cast the result to this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.CircleProgressBar;
import com.fenmelor.calmevik.widget.DanMuView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.to.aboomy.pager2banner.Banner;

public abstract class ActivityAiBoxBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner1;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final Banner banner3;

  @NonNull
  public final DanMuView danmuView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout frameLayoutDanmuView;

  @NonNull
  public final FrameLayout frameLayoutDevice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnectedDevice;

  @NonNull
  public final ImageView ivMusicControl;

  @NonNull
  public final ImageView ivPlayMenu;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final FrameLayout layoutPlayOrPause;

  @NonNull
  public final ConsecutiveScrollerLayout llContent;

  @NonNull
  public final ConstraintLayout llMusicControl;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the views are
   * stored without null checks, so the subclass must pass each one.
   */
  protected ActivityAiBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner1, Banner banner2, Banner banner3, DanMuView danmuView, FrameLayout flToolbar,
      FrameLayout frameLayoutDanmuView, FrameLayout frameLayoutDevice, ImageView ivBack,
      ImageView ivConnectedDevice, ImageView ivMusicControl, ImageView ivPlayMenu,
      ImageView ivPlayPause, ImageView ivTitleRight1, ImageView ivTitleRight2,
      FrameLayout layoutPlayOrPause, ConsecutiveScrollerLayout llContent,
      ConstraintLayout llMusicControl, LinearLayout llTitleRight, CircleProgressBar progressBar,
      TabLayout tabLayout, TextView tvSingerName, TextView tvSongName, TextView tvTitle,
      ConsecutiveViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
    this.danmuView = danmuView;
    this.flToolbar = flToolbar;
    this.frameLayoutDanmuView = frameLayoutDanmuView;
    this.frameLayoutDevice = frameLayoutDevice;
    this.ivBack = ivBack;
    this.ivConnectedDevice = ivConnectedDevice;
    this.ivMusicControl = ivMusicControl;
    this.ivPlayMenu = ivPlayMenu;
    this.ivPlayPause = ivPlayPause;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.layoutPlayOrPause = layoutPlayOrPause;
    this.llContent = llContent;
    this.llMusicControl = llMusicControl;
    this.llTitleRight = llTitleRight;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete subclass provides the body that stores and applies the listener.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns null when no listener has been assigned.
    return mOnClick;
  }

  @NonNull
  public static ActivityAiBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument and the layout ID make inflateInternal return this layout's
    // binding as an ActivityAiBoxBinding.
    return ViewDataBinding.<ActivityAiBoxBinding>inflateInternal(inflater, R.layout.activity_ai_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the root is returned unattached for the caller to place.
    return ViewDataBinding.<ActivityAiBoxBinding>inflateInternal(inflater, R.layout.activity_ai_box, null, false, component);
  }

  @NonNull
  public static ActivityAiBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding.bind which binding to create for view; if that view's
    // layout maps to a different binding, this cast throws ClassCastException.
    return (ActivityAiBoxBinding)bind(component, view, R.layout.activity_ai_box);
  }
}
