/*
 * Exposes the ten views of the activity_ai_chat_light layout and two bindable variables: an
 * AIChatViewModel and a click handler. The static inflate and bind methods create instances for
 * that layout. The setters left abstract here are implemented by ActivityAiChatLightBindingImpl,
 * which pushes the variables into the views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.galaxy.ui.aichat.AIChatViewModel;
import com.calmevik.galaxy.ui.aichat.ListenWaveView;
import com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView;
import com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView;

public abstract class ActivityAiChatLightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ImageView ivRobotSetting;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final RoundedTextureView roundedTextureView;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final ListenWaveView waveView;

  /**
   * Assigned only through setVm in the subclass, which also marks the binding dirty and requests a
   * rebind. Writing the field directly would trigger no update.
   */
  @Bindable
  protected AIChatViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * The subclass passes the views in exactly this parameter order, picking each one from its
   * mapped bindings array by index.
   */
  protected ActivityAiChatLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideo, ImageView ivClose, RoundedImageView ivPic, ImageView ivRecord,
      ImageView ivRecordState, ImageView ivRobotSetting, ImageView ivSpeak,
      RoundedTextureView roundedTextureView, AppCompatTextView tvState, ListenWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideo = flVideo;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivRecord = ivRecord;
    this.ivRecordState = ivRecordState;
    this.ivRobotSetting = ivRobotSetting;
    this.ivSpeak = ivSpeak;
    this.roundedTextureView = roundedTextureView;
    this.tvState = tvState;
    this.waveView = waveView;
  }

  /**
   * Takes the AIChatViewModel from ui.aichat, not the AiChatViewModel type used by the gpt_xin2
   * binding.
   */
  public abstract void setVm(@Nullable AIChatViewModel Vm);

  @Nullable
  public AIChatViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable OnClickEvent OnClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Forwards the default component; the four-argument overload below performs the inflation into
   * root.
   */
  @NonNull
  public static ActivityAiChatLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatLightBinding>inflateInternal(inflater, R.layout.activity_ai_chat_light, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiChatLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with a null parent and attachToRoot false, so the caller places the
    // returned root.
    return ViewDataBinding.<ActivityAiChatLightBinding>inflateInternal(inflater, R.layout.activity_ai_chat_light, null, false, component);
  }

  public static ActivityAiChatLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the cast assumes it was inflated from activity_ai_chat_light.
   */
  @Deprecated
  public static ActivityAiChatLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiChatLightBinding)bind(component, view, R.layout.activity_ai_chat_light);
  }
}
