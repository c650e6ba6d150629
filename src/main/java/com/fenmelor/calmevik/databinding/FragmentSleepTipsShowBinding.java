/*
 * Holds typed references to the views of the fragment_sleep_tips_show layout: a toolbar frame, a
 * back icon, two right-hand title icons, three linear containers and a title text. Instances come
 * from the static inflate and bind methods, which pass that layout id to ViewDataBinding. Because
 * the class is abstract, the object those calls return is a subclass, which passes the views it
 * located into the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class FragmentSleepTipsShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Hands the binding component, root view and local field count up to ViewDataBinding before
   * storing the views, so each view field is final and set exactly once.
   */
  protected FragmentSleepTipsShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flToolbar, ImageView ivBack, ImageView ivTitleRight1, ImageView ivTitleRight2,
      LinearLayout llLayout1, LinearLayout llLayout2, LinearLayout llTitleRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llTitleRight = llTitleRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSleepTipsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component so callers need not use the deprecated overload
    // that takes one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepTipsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaches it when attachToParent is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<FragmentSleepTipsShowBinding>inflateInternal(inflater, R.layout.fragment_sleep_tips_show, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSleepTipsShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and defers to the detached two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepTipsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached, and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentSleepTipsShowBinding>inflateInternal(inflater, R.layout.fragment_sleep_tips_show, null, false, component);
  }

  public static FragmentSleepTipsShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepTipsShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_sleep_tips_show layout, which is the layout
    // id handed to the lookup.
    return (FragmentSleepTipsShowBinding)bind(component, view, R.layout.fragment_sleep_tips_show);
  }
}
