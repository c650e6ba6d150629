/*
 * Declares the typed binding for an alarm list item, holding seven child views as final fields: a
 * switch image, a content area, a delete area, three text views and a dot view. It declares no
 * bindable variables, so callers fill these views directly through the fields. All inflation and
 * binding pass through the ViewDataBinding helpers with this layout's resource id. The shorter
 * overloads supply DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAiRingAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlarmSwitch;

  @NonNull
  public final ConstraintLayout layoutAlarmContent;

  @NonNull
  public final LinearLayout layoutAlarmDelete;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmRepeat;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final View viewAlarmDot;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes the value.
   */
  protected ItemAiRingAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlarmSwitch, ConstraintLayout layoutAlarmContent,
      LinearLayout layoutAlarmDelete, TextView tvAlarmName, TextView tvAlarmRepeat,
      TextView tvAlarmTime, View viewAlarmDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlarmSwitch = ivAlarmSwitch;
    this.layoutAlarmContent = layoutAlarmContent;
    this.layoutAlarmDelete = layoutAlarmDelete;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmRepeat = tvAlarmRepeat;
    this.tvAlarmTime = tvAlarmTime;
    this.viewAlarmDot = viewAlarmDot;
  }

  @NonNull
  public static ItemAiRingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null if none
    // was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiRingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; the library picks the binding class for this
    // layout id.
    return ViewDataBinding.<ItemAiRingAlarmBinding>inflateInternal(inflater, R.layout.item_ai_ring_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiRingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiRingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the item root gets no layout params from a parent.
    return ViewDataBinding.<ItemAiRingAlarmBinding>inflateInternal(inflater, R.layout.item_ai_ring_alarm, null, false, component);
  }

  public static ItemAiRingAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiRingAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout, because bind looks up
    // the binding type by layout id.
    return (ItemAiRingAlarmBinding)bind(component, view, R.layout.item_ai_ring_alarm);
  }
}
