/*
 * Holds the typed view fields and two bindable variables, a TranslateViewModel and a click
 * listener, for the audio-translating layout, and supplies static factories that inflate or bind
 * that layout. The setters are abstract, so a concrete subclass must store the values and schedule
 * the view refresh; the getters here only read the stored fields. Every inflate overload ends in
 * inflateInternal with R.layout.layout_audio_translating, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id, so every entry point returns this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.translate.TranslateViewModel;
import com.lihang.ShadowLayout;

public abstract class LayoutAudioTranslatingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final AppCompatImageView ivSpeaker;

  @NonNull
  public final FrameLayout llAudioPlay;

  @NonNull
  public final ShadowLayout shadowSwitchVoice;

  @NonNull
  public final ShadowLayout shadowTimer;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTimer;

  /**
   * Last view model handed to setVm; null until set, and getVm returns it as stored.
   */
  @Bindable
  protected TranslateViewModel mVm;

  /**
   * Last listener handed to setOnClick; null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable values the binding may watch; the
   * view arguments are picked by the subclass from its mapped view array.
   */
  protected LayoutAudioTranslatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottom, ImageView ivAudioPlay, AppCompatImageView ivSpeaker,
      FrameLayout llAudioPlay, ShadowLayout shadowSwitchVoice, ShadowLayout shadowTimer,
      TextView tvSpeaker, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.ivAudioPlay = ivAudioPlay;
    this.ivSpeaker = ivSpeaker;
    this.llAudioPlay = llAudioPlay;
    this.shadowSwitchVoice = shadowSwitchVoice;
    this.shadowTimer = shadowTimer;
    this.tvSpeaker = tvSpeaker;
    this.tvTimer = tvTimer;
  }

  public abstract void setVm(@Nullable TranslateViewModel vm);

  @Nullable
  public TranslateViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; with a null root there is nothing to attach to.
    return ViewDataBinding.<LayoutAudioTranslatingBinding>inflateInternal(inflater, R.layout.layout_audio_translating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the layout is inflated detached from any parent.
    return ViewDataBinding.<LayoutAudioTranslatingBinding>inflateInternal(inflater, R.layout.layout_audio_translating, null, false, component);
  }

  @NonNull
  public static LayoutAudioTranslatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioTranslatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout; the layout id lets the
    // library choose the matching binding.
    return (LayoutAudioTranslatingBinding)bind(component, view, R.layout.layout_audio_translating);
  }
}
