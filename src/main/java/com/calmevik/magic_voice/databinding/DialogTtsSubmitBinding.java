/*
 * Abstract data-binding base for the TTS submit dialog that exposes its blur view, seek bar,
 * progress text, cancel and save labels, and divider. One bindable variable holds a TTSViewModel.
 * Its setter is abstract, so a generated subclass stores it and drives the progress text from the
 * view model. The getter only returns the stored field. The inflate and bind overloads go through
 * ViewDataBinding with the layout id, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogTtsSubmitBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final View vDivider;

  /**
   * Written by the subclass setter; the bound progress text is read from this object during
   * binding.
   */
  @Bindable
  protected TTSViewModel mTtsViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class keeps for this binding.
   */
  protected DialogTtsSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, SeekBar seekbar, TextView tvProgress, AppCompatTextView txtCancel,
      AppCompatTextView txtSave, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.seekbar = seekbar;
    this.tvProgress = tvProgress;
    this.txtCancel = txtCancel;
    this.txtSave = txtSave;
    this.vDivider = vDivider;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so the progress text is
   * refreshed.
   */
  public abstract void setTtsViewModel(@Nullable TTSViewModel ttsViewModel);

  @Nullable
  public TTSViewModel getTtsViewModel() {
    return mTtsViewModel;
  }

  @NonNull
  public static DialogTtsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTtsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.dialog_tts_submit and returns the concrete binding
    // registered for that layout.
    return ViewDataBinding.<DialogTtsSubmitBinding>inflateInternal(inflater, R.layout.dialog_tts_submit, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogTtsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTtsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DialogTtsSubmitBinding>inflateInternal(inflater, R.layout.dialog_tts_submit, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogTtsSubmitBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTtsSubmitBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of a dialog_tts_submit layout, otherwise the cast or the lookup
    // fails.
    return (DialogTtsSubmitBinding)bind(_bindingComponent, view, R.layout.dialog_tts_submit);
  }
}
