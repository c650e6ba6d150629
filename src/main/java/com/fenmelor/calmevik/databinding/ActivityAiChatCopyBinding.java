/*
 * Declares the abstract data binding for the activity_ai_chat_copy layout. It holds final
 * references to twelve child views and two bindable variables, a view model and a click handler,
 * whose setters are abstract and implemented in a subclass. The static inflate and bind overloads
 * hand the layout id to ViewDataBinding, which produces the concrete binding. Overloads without a
 * component argument substitute DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.galaxy.ui.aichat.AIChatViewModel;
import com.calmevik.galaxy.ui.aichat.ListenView;
import com.calmevik.galaxy.ui.aichat.ListenWaveView;
import com.calmevik.galaxy.ui.aichat.SpeakWaveView;
import com.calmevik.galaxy.ui.aichat.SqueezeCircleView;

public abstract class ActivityAiChatCopyBinding extends ViewDataBinding {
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
   * Holds whatever was last passed to setVm and is null until then; subclasses read it when
   * binding executes.
   */
  @Bindable
  protected AIChatViewModel mVm;

  /**
   * Holds the handler last passed to setOnClick and is null until set.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
   * view arguments arrive already resolved from the layout and are stored unchanged.
   */
  protected ActivityAiChatCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SqueezeCircleView ivConnecting, ListenView ivListening,
      AppCompatImageView ivPause, ImageView ivRecord, ImageView ivRecordState,
      ImageView ivRobotSetting, ImageView ivSpeak, AppCompatImageView ivThinking,
      SpeakWaveView speakView, AppCompatTextView tvState, ListenWaveView waveView) {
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
   * Implementations record the new model and schedule a rebind rather than updating views at once.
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
  public static ActivityAiChatCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result's root stands alone until the caller adds it, for
    // example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component parameter lets a caller supply binding adapters for this binding alone instead
    // of the default.
    return ViewDataBinding.<ActivityAiChatCopyBinding>inflateInternal(inflater, R.layout.activity_ai_chat_copy, null, false, component);
  }

  @NonNull
  public static ActivityAiChatCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the inflated view to be added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatCopyBinding>inflateInternal(inflater, R.layout.activity_ai_chat_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, so view must come
    // from activity_ai_chat_copy for the cast to hold.
    return (ActivityAiChatCopyBinding)bind(component, view, R.layout.activity_ai_chat_copy);
  }
}
