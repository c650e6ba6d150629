/*
 * Holds typed references to the four views of the item_adapter_alarm_voice layout and supplies
 * static factories that either inflate that layout or wrap a root that was already inflated. Every
 * factory ends in a ViewDataBinding helper that is given this layout id, which builds the binding
 * for that layout and fills the public fields through the protected constructor. Overloads without
 * a component argument pass in the default component from DataBindingUtil.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAdapterAlarmVoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout voiceRl;

  @NonNull
  public final ImageView voiceSelected;

  @NonNull
  public final TextView voiceTv;

  @NonNull
  public final View voiceView;

  /**
   * Receives views already found in the inflated tree and stores each one once. Because the fields
   * are final, a binding stays tied to the same views for its whole life.
   */
  protected ItemAdapterAlarmVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout voiceRl, ImageView voiceSelected, TextView voiceTv, View voiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceRl = voiceRl;
    this.voiceSelected = voiceSelected;
    this.voiceTv = voiceTv;
    this.voiceView = voiceView;
  }

  /**
   * Pass the intended parent with attachToRoot false so the root's layout attributes are resolved
   * against that parent while the caller still decides when to add the view.
   */
  @NonNull
  public static ItemAdapterAlarmVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_alarm_voice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterAlarmVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterAlarmVoiceBinding>inflateInternal(inflater, R.layout.item_adapter_alarm_voice, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static ItemAdapterAlarmVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_alarm_voice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterAlarmVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterAlarmVoiceBinding>inflateInternal(inflater, R.layout.item_adapter_alarm_voice, null, false, component);
  }

  /**
   * The view must be the root of an item_adapter_alarm_voice inflation, because the lookup is
   * keyed to that layout id.
   */
  public static ItemAdapterAlarmVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterAlarmVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterAlarmVoiceBinding)bind(component, view, R.layout.item_adapter_alarm_voice);
  }
}
