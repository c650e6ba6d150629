/*
 * Declares the data-binding contract for the real_time_recording_to_text layout: twelve typed view
 * fields filled once by the constructor, and a bindable vm slot of type
 * MagicVoiceHomeViewModelCopy. The class is abstract; RealTimeRecordingToTextBindingImpl supplies
 * setVm and the logic that keeps the views in step with vm. Every inflate and bind overload
 * funnels into one of two paths, inflateInternal or the inherited bind, with the default binding
 * component substituted when the caller gives none.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy;
import com.calmevik.magic_voice.widget.AutoScrollRealTextView;
import com.calmevik.magic_voice.widget.WaveView;

import eightbitlab.com.blurview.BlurView;

public abstract class RealTimeRecordingToTextBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AutoScrollRealTextView etContent;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView ivComplete;

  @NonNull
  public final AppCompatImageView ivRecording;

  @NonNull
  public final ConstraintLayout llControl;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final ConstraintLayout shadowOption;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final AppCompatTextView txtLanguages;

  @NonNull
  public final WaveView waveView;

  /**
   * Protected so the subclass's setVm can assign it; getVm only reads it, so it stays null until
   * setVm is called.
   */
  @Bindable
  protected MagicVoiceHomeViewModelCopy mVm;

  /**
   * _localFieldCount is how many observable fields the binding may register listeners on; the Impl
   * passes 1, for vm.languageNames.
   */
  protected RealTimeRecordingToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, ConstraintLayout constraint, AutoScrollRealTextView etContent,
      AppCompatImageButton ibBack, AppCompatTextView ivComplete, AppCompatImageView ivRecording,
      ConstraintLayout llControl, ConsecutiveScrollerLayout scrollLayout,
      ConstraintLayout shadowOption, TextView tvTimer, AppCompatTextView txtLanguages,
      WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.constraint = constraint;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.ivComplete = ivComplete;
    this.ivRecording = ivRecording;
    this.llControl = llControl;
    this.scrollLayout = scrollLayout;
    this.shadowOption = shadowOption;
    this.tvTimer = tvTimer;
    this.txtLanguages = txtLanguages;
    this.waveView = waveView;
  }

  /**
   * Implementations store the value in mVm and schedule a rebind, as the Impl does, so
   * txtLanguages follows the new view model.
   */
  public abstract void setVm(@Nullable MagicVoiceHomeViewModelCopy Vm);

  @Nullable
  public MagicVoiceHomeViewModelCopy getVm() {
    return mVm;
  }

  @NonNull
  public static RealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload below with no parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so when true the inflated view is added to root;
    // the returned binding still refers to the layout's own root view.
    return ViewDataBinding.<RealTimeRecordingToTextBinding>inflateInternal(inflater, R.layout.real_time_recording_to_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<RealTimeRecordingToTextBinding>inflateInternal(inflater, R.layout.real_time_recording_to_text, null, false, component);
  }

  public static RealTimeRecordingToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealTimeRecordingToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Precondition: view must be the root of a real_time_recording_to_text layout; the inherited
    // bind picks the binding class by that layout id and the result is cast to this type.
    return (RealTimeRecordingToTextBinding)bind(component, view, R.layout.real_time_recording_to_text);
  }
}
