/*
 * Exposes typed handles to the recording screen's views (record buttons, pause and play icons,
 * timer, warning text, time axis and a custom waveform view) and the static factories that create
 * or attach the binding. The handles are final and filled once by the protected constructor. There
 * are no bindable variables, so the binding carries only view references. The factory overloads
 * without a component pass the default component to the overloads that take one. Those call
 * inflateInternal or bind with the activity_ai_brain_recording resource.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.AiBrainWaveformView;

/**
 * Abstract with no bindable variables; a concrete subclass only needs to supply the views.
 */
public abstract class ActivityAiBrainRecordingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnStartRecord;

  @NonNull
  public final FrameLayout btnStopRecord;

  @NonNull
  public final FrameLayout btnToggleRecord;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivTogglePause;

  @NonNull
  public final ImageView ivTogglePlay;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final FrameLayout layoutWave;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View vTimeAxis;

  /**
   * Typed as the app's AiBrainWaveformView, so the view at this position in the layout must be
   * that class or a subclass, or the cast that supplies it fails.
   */
  @NonNull
  public final AiBrainWaveformView waveView;

  /**
   * Parameters follow alphabetical field order, btnStartRecord through waveView. Four consecutive
   * FrameLayout parameters share a type, so passing them in the wrong order compiles but swaps the
   * start, stop, toggle and back targets.
   */
  protected ActivityAiBrainRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnStartRecord, FrameLayout btnStopRecord,
      FrameLayout btnToggleRecord, FrameLayout flBack, AppCompatImageView ivBack,
      ImageView ivTogglePause, ImageView ivTogglePlay, LinearLayout layoutAction,
      FrameLayout layoutWave, TextView tvTimer, TextView tvTitle, TextView tvWarning,
      View vTimeAxis, AiBrainWaveformView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartRecord = btnStartRecord;
    this.btnStopRecord = btnStopRecord;
    this.btnToggleRecord = btnToggleRecord;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivTogglePause = ivTogglePause;
    this.ivTogglePlay = ivTogglePlay;
    this.layoutAction = layoutAction;
    this.layoutWave = layoutWave;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.vTimeAxis = vTimeAxis;
    this.waveView = waveView;
  }

  @NonNull
  public static ActivityAiBrainRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_brain_recording, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiBrainRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root is still used for
    // layout params when it is false.
    return ViewDataBinding.<ActivityAiBrainRecordingBinding>inflateInternal(inflater, R.layout.activity_ai_brain_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiBrainRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent; the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_brain_recording, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiBrainRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both root and attachToRoot are fixed to null and false, so the caller places the returned
    // root view itself.
    return ViewDataBinding.<ActivityAiBrainRecordingBinding>inflateInternal(inflater, R.layout.activity_ai_brain_recording, null, false, component);
  }

  public static ActivityAiBrainRecordingBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from the recording layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiBrainRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_ai_brain_recording, the resource id
    // handed to bind.
    return (ActivityAiBrainRecordingBinding)bind(component, view, R.layout.activity_ai_brain_recording);
  }
}
