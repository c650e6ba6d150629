/*
 * Declares the binding type for the dialog_wake_up layout: a blur view, a text view and a
 * ScaleImageProgressView, set once by the protected constructor, plus one bindable click handler.
 * The subclass applies that handler only to tvLater; callers drive the blur and progress views
 * directly. Every inflate and bind factory routes to ViewDataBinding with this layout's resource
 * id, and the short overloads use DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;
import eightbitlab.com.blurview.BlurView;
import com.fenmelor.calmevik.ui.sleephelp.widget.ScaleImageProgressView;

/**
 * Data binding for R.layout.dialog_wake_up, with the views its users reach.
 */
public abstract class DialogWakeUpBinding extends ViewDataBinding {
  /**
   * Taken from slot 1; the binding sets nothing on it.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * The only view that receives the bound click handler, on each rebind after the handler or the
   * whole binding is invalidated.
   */
  @NonNull
  public final TextView tvLater;

  /**
   * Taken from slot 3; the binding applies no values to it.
   */
  @NonNull
  public final ScaleImageProgressView scaleProgress;

  /**
   * getOnClick returns this value. The subclass's setOnClick writes it and schedules a rebind.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  protected DialogWakeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView,
      TextView tvLater,
      ScaleImageProgressView scaleProgress) {
    // The superclass is initialised before the view fields, with the subclass's local field count
    // of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.tvLater = tvLater;
    this.scaleProgress = scaleProgress;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogWakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogWakeUpBinding>inflateInternal(inflater, R.layout.dialog_wake_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogWakeUpBinding>inflateInternal(inflater, R.layout.dialog_wake_up, null, false, component);
  }

  public static DialogWakeUpBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogWakeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_wake_up.
    return (DialogWakeUpBinding)bind(component, view, R.layout.dialog_wake_up);
  }
}
