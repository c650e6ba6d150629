/*
 * Declares the four views of the first clock-music layout that callers use: a sleep-plan list, a
 * bottom pager, its tab strip and a title text. The subclass constructor sets them once from its
 * mapped view array. Every inflate overload ends in inflateInternal with this layout's id, and
 * both bind overloads go through ViewDataBinding.bind, which builds the binding class registered
 * for that id. Overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding for R.layout.frag_clock_music_one, with the views its users reach.
 */
public abstract class FragClockMusicOneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSleepPlan;

  @NonNull
  public final ViewPager2 vpBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtTitle;

  protected FragClockMusicOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSleepPlan,
      ViewPager2 vpBottom,
      TabLayout tabLayout,
      AppCompatTextView txtTitle) {
    // The base class sizes its table of watched observables from _localFieldCount, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSleepPlan = rvSleepPlan;
    this.vpBottom = vpBottom;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragClockMusicOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set process-wide through DataBindingUtil and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragClockMusicOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for its root, cast to this
    // type; with attachToRoot true, the root is also added to root.
    return ViewDataBinding.<FragClockMusicOneBinding>inflateInternal(inflater, R.layout.frag_clock_music_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragClockMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragClockMusicOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the result is a detached hierarchy that the caller must
    // add to a container.
    return ViewDataBinding.<FragClockMusicOneBinding>inflateInternal(inflater, R.layout.frag_clock_music_one, null, false, component);
  }

  public static FragClockMusicOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragClockMusicOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to build for the view, and the result is
    // cast to this type.
    return (FragClockMusicOneBinding)bind(component, view, R.layout.frag_clock_music_one);
  }
}
