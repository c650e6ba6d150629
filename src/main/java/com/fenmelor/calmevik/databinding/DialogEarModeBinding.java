/*
 * Declares the data-binding type for the dialog_ear_mode layout: typed fields for its views,
 * including a BlurView from the eightbitlab blurview library, and a bindable click listener. Each
 * static inflate and bind method delegates to ViewDataBinding, which creates the binding
 * registered for R.layout.dialog_ear_mode. That subclass fills the fields and implements
 * setOnClick. The listener is held in mOnClick and applied to views only when pending bindings are
 * executed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogEarModeBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSleepMode;

  @NonNull
  public final AppCompatImageView ivStaurdMode;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  /**
   * Written only through setOnClick and null until then. getOnClick returns whatever was stored
   * last.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogEarModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout clContent, AppCompatImageView ivClose,
      AppCompatImageView ivSleepMode, AppCompatImageView ivStaurdMode, View line,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3,
      AppCompatTextView tv4, AppCompatTextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivSleepMode = ivSleepMode;
    this.ivStaurdMode = ivStaurdMode;
    this.line = line;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  /**
   * The implementation stores the listener and requests a rebind, so views receive it on the next
   * binding pass, not at once.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogEarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot goes straight to inflateInternal, which does
    // the attaching and binding itself.
    return ViewDataBinding.<DialogEarModeBinding>inflateInternal(inflater, R.layout.dialog_ear_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEarModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEarModeBinding>inflateInternal(inflater, R.layout.dialog_ear_mode, null, false, component);
  }

  public static DialogEarModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEarModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_ear_mode, so that the binding returned
    // for that layout id is this type.
    return (DialogEarModeBinding)bind(component, view, R.layout.dialog_ear_mode);
  }
}
