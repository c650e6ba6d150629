/*
 * Holds typed references to the views of the dialog_set_sleep_timer layout and one bindable
 * click-listener property. It offers static entry points that inflate or bind that layout through
 * the data binding library. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_set_sleep_timer, so the object returned is the concrete subclass the library
 * maps to that layout. That subclass fills the final fields through the protected constructor. The
 * listener lives in mOnClick: the abstract setOnClick writes it, and getOnClick only reads it
 * back.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.EasyPickerView;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogSetSleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final Guideline guideV;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final EasyPickerView pickerView1;

  @NonNull
  public final EasyPickerView pickerView2;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvRecover;

  @NonNull
  public final View viewSelect;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The superclass first records the binding component, the root view and the count of observed
   * local fields, then each view parameter is stored unchanged in its final field.
   */
  protected DialogSetSleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout clContent, Guideline guideV, AppCompatImageView ivSwitch,
      EasyPickerView pickerView1, EasyPickerView pickerView2, AppCompatTextView tv1,
      AppCompatTextView tvCancel, AppCompatTextView tvRecover, View viewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.clContent = clContent;
    this.guideV = guideV;
    this.ivSwitch = ivSwitch;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvRecover = tvRecover;
    this.viewSelect = viewSelect;
  }

  /**
   * The shown implementation stores the listener in mOnClick, marks it dirty and requests a
   * rebind, so the views only receive it on the next binding pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogSetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers that never set one
    // still get a working binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the layout id decides which
    // binding class is created and returned.
    return ViewDataBinding.<DialogSetSleepTimerBinding>inflateInternal(inflater, R.layout.dialog_set_sleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must put getRoot() into a view
    // hierarchy itself.
    return ViewDataBinding.<DialogSetSleepTimerBinding>inflateInternal(inflater, R.layout.dialog_set_sleep_timer, null, false, component);
  }

  public static DialogSetSleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetSleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from dialog_set_sleep_timer, because the
    // library picks the binding class from that layout id.
    return (DialogSetSleepTimerBinding)bind(component, view, R.layout.dialog_set_sleep_timer);
  }
}
