/*
 * Declares typed handles for seventeen views of the fragment_device_setting_v2 layout and static
 * factories that return a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in the library's
 * bind with the same id, so the data binding library picks and builds the concrete subclass. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated variants. The fields are final and set once in the constructor, so a binding
 * keeps the views it was created with.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class FragmentDeviceSettingV2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLayout7Info;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final AppCompatTextView llDeleteDevice;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llLayout3;

  @NonNull
  public final LinearLayout llLayout4;

  @NonNull
  public final LinearLayout llLayout5;

  @NonNull
  public final LinearLayout llLayout6;

  @NonNull
  public final LinearLayout llLayout7;

  @NonNull
  public final AppCompatTextView llRemoveDevice;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewRed;

  /**
   * Views arrive in a fixed parameter order, and a subclass must pass them in exactly this order.
   * Several share a type (seven LinearLayouts, four ImageViews, two AppCompatTextViews), so a swap
   * would still compile and bind the wrong view. _localFieldCount goes to ViewDataBinding, which
   * sizes its observed-field tracking from it.
   */
  protected FragmentDeviceSettingV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flToolbar, ImageView ivBack, ImageView ivLayout7Info, ImageView ivTitleRight1,
      ImageView ivTitleRight2, AppCompatTextView llDeleteDevice, LinearLayout llLayout1,
      LinearLayout llLayout2, LinearLayout llLayout3, LinearLayout llLayout4, LinearLayout llLayout5,
      LinearLayout llLayout6, LinearLayout llLayout7, AppCompatTextView llRemoveDevice,
      LinearLayout llTitleRight, TextView tvTitle, View viewRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivLayout7Info = ivLayout7Info;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llDeleteDevice = llDeleteDevice;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llLayout3 = llLayout3;
    this.llLayout4 = llLayout4;
    this.llLayout5 = llLayout5;
    this.llLayout6 = llLayout6;
    this.llLayout7 = llLayout7;
    this.llRemoveDevice = llRemoveDevice;
    this.llTitleRight = llTitleRight;
    this.tvTitle = tvTitle;
    this.viewRed = viewRed;
  }

  @NonNull
  public static FragmentDeviceSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated view is added to root; with
    // attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingV2Binding>inflateInternal(inflater, R.layout.fragment_device_setting_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingV2Binding>inflateInternal(inflater, R.layout.fragment_device_setting_v2, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_device_setting_v2; the cast in the component
   * overload relies on the library returning a binding for that layout id.
   */
  public static FragmentDeviceSettingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceSettingV2Binding)bind(component, view, R.layout.fragment_device_setting_v2);
  }
}
