/*
 * Declares the views of the key-function settings layout as typed fields, together with one
 * bindable click listener, and leaves the binding work to a concrete subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_key_function_setting_v2.
 * Each bind overload hands an existing view to the library's bind, keyed by the same layout id.
 * When no component is given, both use DataBindingUtil's default component. The subclass
 * constructor fills these final fields. Its setOnClick stores the listener in mOnClick and
 * requests a rebind, and that rebind puts the listener on the clickable views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenmelor.calmevik.newui.calmevikDeviceV2.SensitivitySeekBarView;

/**
 * Abstract, so callers get instances only through the static factories, which let the library pick
 * the concrete class for this layout.
 */
public abstract class FragmentKeyFunctionSettingV2Binding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; the subclass passes in the entry
   * that the view-tree mapping found for it.
   */
  @NonNull
  public final TextView btnLeftEarphone;

  @NonNull
  public final TextView btnLeftNewEarphone;

  @NonNull
  public final TextView btnRightEarphone;

  @NonNull
  public final TextView btnRightNewEarphone;

  @NonNull
  public final LinearLayout clickModelLayout;

  @NonNull
  public final LinearLayout defaultModelLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final ImageView ivLeftDevicePic;

  @NonNull
  public final ImageView ivRightDevicePic;

  @NonNull
  public final ConstraintLayout layoutDoubleClick;

  @NonNull
  public final ConstraintLayout layoutLongClick;

  @NonNull
  public final LinearLayout layoutSensitivity;

  @NonNull
  public final ConstraintLayout layoutTripleClick;

  /**
   * The three line views are typed as plain View because nothing here needs more than the base
   * type.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewLong;

  @NonNull
  public final View lineViewTriple;

  @NonNull
  public final LinearLayout llClickModelLayout;

  @NonNull
  public final LinearLayout llDoubleView;

  @NonNull
  public final LinearLayout llLongView;

  @NonNull
  public final LinearLayout llTripleView;

  /**
   * A custom view from the app's own package rather than a framework widget.
   */
  @NonNull
  public final SensitivitySeekBarView seekbarSensitivity;

  @NonNull
  public final TextView tvClickOperation;

  @NonNull
  public final TextView tvDoubleText;

  @NonNull
  public final TextView tvKeyFunction1;

  @NonNull
  public final TextView tvKeyFunction2;

  @NonNull
  public final TextView tvKeyFunction3;

  @NonNull
  public final TextView tvLongText;

  @NonNull
  public final TextView tvLongTextTips;

  @NonNull
  public final TextView tvSleepDeviceTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTouchOperation;

  @NonNull
  public final TextView tvTripleText;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive in the same order as the fields they fill.
   */
  protected FragmentKeyFunctionSettingV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeftEarphone, TextView btnLeftNewEarphone,
      TextView btnRightEarphone, TextView btnRightNewEarphone, LinearLayout clickModelLayout,
      LinearLayout defaultModelLayout, ImageView ivBack, ImageView ivDevicePic,
      ImageView ivLeftDevicePic, ImageView ivRightDevicePic,
      ConstraintLayout layoutDoubleClick, ConstraintLayout layoutLongClick,
      LinearLayout layoutSensitivity, ConstraintLayout layoutTripleClick, View lineView,
      View lineViewLong, View lineViewTriple, LinearLayout llClickModelLayout,
      LinearLayout llDoubleView, LinearLayout llLongView, LinearLayout llTripleView,
      SensitivitySeekBarView seekbarSensitivity, TextView tvClickOperation, TextView tvDoubleText,
      TextView tvKeyFunction1, TextView tvKeyFunction2, TextView tvKeyFunction3,
      TextView tvLongText, TextView tvLongTextTips, TextView tvSleepDeviceTips, TextView tvTitle,
      TextView tvTouchOperation, TextView tvTripleText) {
    // The base constructor must run first, because it takes ownership of the root view and the
    // binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeftEarphone = btnLeftEarphone;
    this.btnLeftNewEarphone = btnLeftNewEarphone;
    this.btnRightEarphone = btnRightEarphone;
    this.btnRightNewEarphone = btnRightNewEarphone;
    this.clickModelLayout = clickModelLayout;
    this.defaultModelLayout = defaultModelLayout;
    this.ivBack = ivBack;
    this.ivDevicePic = ivDevicePic;
    this.ivLeftDevicePic = ivLeftDevicePic;
    this.ivRightDevicePic = ivRightDevicePic;
    this.layoutDoubleClick = layoutDoubleClick;
    this.layoutLongClick = layoutLongClick;
    this.layoutSensitivity = layoutSensitivity;
    this.layoutTripleClick = layoutTripleClick;
    this.lineView = lineView;
    this.lineViewLong = lineViewLong;
    this.lineViewTriple = lineViewTriple;
    this.llClickModelLayout = llClickModelLayout;
    this.llDoubleView = llDoubleView;
    this.llLongView = llLongView;
    this.llTripleView = llTripleView;
    this.seekbarSensitivity = seekbarSensitivity;
    this.tvClickOperation = tvClickOperation;
    this.tvDoubleText = tvDoubleText;
    this.tvKeyFunction1 = tvKeyFunction1;
    this.tvKeyFunction2 = tvKeyFunction2;
    this.tvKeyFunction3 = tvKeyFunction3;
    this.tvLongText = tvLongText;
    this.tvLongTextTips = tvLongTextTips;
    this.tvSleepDeviceTips = tvSleepDeviceTips;
    this.tvTitle = tvTitle;
    this.tvTouchOperation = tvTouchOperation;
    this.tvTripleText = tvTripleText;
  }

  /**
   * The subclass must store the listener and schedule a rebind so that the views pick it up;
   * getOnClick only reads what was stored.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentKeyFunctionSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKeyFunctionSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyFunctionSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyFunctionSettingV2Binding>inflateInternal(inflater, R.layout.fragment_key_function_setting_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentKeyFunctionSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyFunctionSettingV2Binding>inflateInternal(inflater, R.layout.fragment_key_function_setting_v2, null, false, component);
  }

  @NonNull
  public static FragmentKeyFunctionSettingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyFunctionSettingV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // narrowed to this type.
    return (FragmentKeyFunctionSettingV2Binding)bind(component, view, R.layout.fragment_key_function_setting_v2);
  }
}
