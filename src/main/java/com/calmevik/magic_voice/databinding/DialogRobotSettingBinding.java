/*
 * Gives typed access to the six views of the robot setting dialog that have ids: a blur view,
 * three seek bars, and the cancel and save texts. Every static inflate and bind method ends in
 * ViewDataBinding, which inflates or looks up the layout and returns the concrete subclass.
 * Callers then read the public final fields, which are set once in the constructor, to attach
 * their listeners.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of dialog_robot_setting that have ids. It declares no bindable variables.
 */
public abstract class DialogRobotSettingBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatSeekBar sbPitch;

  @NonNull
  public final AppCompatSeekBar sbSpeed;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSave;

  /**
   * Receives views the subclass has already resolved; the parameter order is pitch then speed, so
   * the subclass must pass them in this order whatever their index in the layout.
   */
  protected DialogRobotSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, AppCompatSeekBar sbPitch, AppCompatSeekBar sbSpeed, AppCompatSeekBar sbVolume, TextView txtCancel, TextView txtSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.sbPitch = sbPitch;
    this.sbSpeed = sbSpeed;
    this.sbVolume = sbVolume;
    this.txtCancel = txtCancel;
    this.txtSave = txtSave;
  }

  /**
   * Inflates dialog_robot_setting with the default binding component; when attachToRoot is true
   * the inflated view is also added to root.
   */
  @NonNull
  public static DialogRobotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRobotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRobotSettingBinding>inflateInternal(inflater, R.layout.dialog_robot_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root tag's layout params are not resolved against any parent.
   */
  @NonNull
  public static DialogRobotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRobotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRobotSettingBinding>inflateInternal(inflater, R.layout.dialog_robot_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_robot_setting; the cast assumes the view came from
   * that layout.
   */
  public static DialogRobotSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRobotSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRobotSettingBinding)bind(component, view, R.layout.dialog_robot_setting);
  }
}
