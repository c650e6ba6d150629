/*
 * Declares the views of the voice wakeup settings layout as public final fields and provides
 * static entry points that inflate or bind that layout through ViewDataBinding. A concrete
 * subclass supplies the views through the protected constructor, so callers obtain instances from
 * inflate or bind. The overloads without a component use DataBindingUtil.getDefaultComponent. The
 * deprecated overloads accept the component typed as Object and do the actual work.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.TitleBar;

public abstract class ActivityVoiceWakeupSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final Switch switchBackgroundVoiceWakeup;

  @NonNull
  public final Switch switchVoiceWakeup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes its table of observed fields; each
   * view argument is stored as given.
   */
  protected ActivityVoiceWakeupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ConstraintLayout clBackground,
      @NonNull Switch switchBackgroundVoiceWakeup, @NonNull Switch switchVoiceWakeup,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground = clBackground;
    this.switchBackgroundVoiceWakeup = switchBackgroundVoiceWakeup;
    this.switchVoiceWakeup = switchVoiceWakeup;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static ActivityVoiceWakeupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVoiceWakeupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it; the explicit
    // type argument fixes the return type.
    return ViewDataBinding.<ActivityVoiceWakeupSettingBinding>inflateInternal(inflater, R.layout.activity_voice_wakeup_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceWakeupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step for inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVoiceWakeupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ActivityVoiceWakeupSettingBinding>inflateInternal(inflater, R.layout.activity_voice_wakeup_setting, null, false, component);
  }

  @NonNull
  public static ActivityVoiceWakeupSettingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVoiceWakeupSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding registered for this layout id; the cast assumes the view was
    // inflated from activity_voice_wakeup_setting.
    return (ActivityVoiceWakeupSettingBinding)bind(component, view, R.layout.activity_voice_wakeup_setting);
  }
}
