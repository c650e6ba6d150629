/*
 * Declares the typed holder for the sleep-clock music list dialog under data binding. It exposes
 * eight views, plus a view model and a click listener that layout expressions can read. Subclasses
 * supply the setters, and each setter decides whether a change schedules a rebind. The static
 * inflate and bind methods hand the layout resource to ViewDataBinding, which builds the concrete
 * binding. Overloads without a component use DataBindingUtil's default one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogSleepClockMusicListBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final TabItem tabImg2img;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabTxt2img;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Last view model given to setVm; getVm returns it unchanged, and it is null until set.
   */
  @Bindable
  protected SleepClockMusicPlayVM mVm;

  /**
   * Holds the listener passed to setOnClick; getOnClick returns it even before the bindings have
   * run.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * _localFieldCount tells the superclass how many observable fields the binding tracks. The view
   * arguments arrive already located by the subclass.
   */
  protected DialogSleepClockMusicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, FrameLayout clContent, AppCompatImageView ivClose,
      View line, TabItem tabImg2img, TabLayout tabLayout, TabItem tabTxt2img,
      ViewPager2 viewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.line = line;
    this.tabImg2img = tabImg2img;
    this.tabLayout = tabLayout;
    this.tabTxt2img = tabTxt2img;
    this.viewPage2 = viewPage2;
  }

  public abstract void setVm(@Nullable SleepClockMusicPlayVM vm);

  @Nullable
  public SleepClockMusicPlayVM getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogSleepClockMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so any component registered there is used for
    // this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepClockMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_sleep_clock_music_list and returns the binding
    // created for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<DialogSleepClockMusicListBinding>inflateInternal(inflater, R.layout.dialog_sleep_clock_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSleepClockMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepClockMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<DialogSleepClockMusicListBinding>inflateInternal(inflater, R.layout.dialog_sleep_clock_music_list, null, false, component);
  }

  @NonNull
  public static DialogSleepClockMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepClockMusicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view is expected to have been inflated from
    // this layout.
    return (DialogSleepClockMusicListBinding)bind(component, view, R.layout.dialog_sleep_clock_music_list);
  }
}
