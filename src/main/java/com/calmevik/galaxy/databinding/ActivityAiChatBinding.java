/*
 * Declares the typed view fields and the two bindable variables of the AI chat layout, and leaves
 * the binding logic to a concrete subclass. The static inflate and bind methods go through
 * ViewDataBinding, which chooses the implementation registered for R.layout.activity_ai_chat.
 * Overloads without a component argument pass DataBindingUtil's default component. Callers then
 * supply a view model with setVm and a click handler with setOnClick.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.aichat.AIChatViewModel;
import com.calmevik.galaxy.ui.aichat.ListenView;
import com.calmevik.galaxy.ui.aichat.ListenWaveView;
import com.calmevik.galaxy.ui.aichat.SpeakWaveView;
import com.calmevik.galaxy.ui.aichat.SqueezeCircleView;

public abstract class ActivityAiChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SqueezeCircleView ivConnecting;

  @NonNull
  public final ListenView ivListening;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ImageView ivRobotSetting;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final AppCompatImageView ivThinking;

  @NonNull
  public final SpeakWaveView speakView;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final ListenWaveView waveView;

  /**
   * Current view model, read back by getVm. It stays null until setVm is called, and subclasses
   * assign it before they schedule a rebind.
   */
  @Bindable
  protected AIChatViewModel mVm;

  /**
   * Click handler shared by the tappable views. It is null until setOnClick is called, and
   * getOnClick returns whatever was last stored.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track for change
   * notifications. The view arguments arrive already resolved from the inflated tree and are
   * stored in final fields.
   */
  protected ActivityAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivClose, @NonNull SqueezeCircleView ivConnecting,
      @NonNull ListenView ivListening, @NonNull AppCompatImageView ivPause,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRecordState,
      @NonNull ImageView ivRobotSetting, @NonNull ImageView ivSpeak,
      @NonNull AppCompatImageView ivThinking, @NonNull SpeakWaveView speakView,
      @NonNull AppCompatTextView tvState, @NonNull ListenWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivConnecting = ivConnecting;
    this.ivListening = ivListening;
    this.ivPause = ivPause;
    this.ivRecord = ivRecord;
    this.ivRecordState = ivRecordState;
    this.ivRobotSetting = ivRobotSetting;
    this.ivSpeak = ivSpeak;
    this.ivThinking = ivThinking;
    this.speakView = speakView;
    this.tvState = tvState;
    this.waveView = waveView;
  }

  /**
   * Abstract so that the concrete binding can record the change and request a rebind, not only
   * store the value.
   */
  public abstract void setVm(@Nullable AIChatViewModel vm);

  @Nullable
  public AIChatViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the application set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, wraps it in the binding class registered for this
    // layout ID and casts the result to this type.
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, and it gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, null, false, component);
  }

  public static ActivityAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating a new one. The layout ID lets ViewDataBinding
    // pick the matching implementation, and the cast relies on that choice.
    return (ActivityAiChatBinding)bind(component, view, R.layout.activity_ai_chat);
  }
}
