/*
 * Declares the data-binding holder for the Bluetooth box alarm list layout: the toolbar, back,
 * empty-state and title images, the title row, the alarm RecyclerView and the title text, plus
 * four bindable variables (view model, adapter, layout manager and click handler). The setters are
 * abstract so that FragmentBluetoothBoxAlarmListBindingImpl can record dirty bits and rebind,
 * while the getters here simply return the stored fields. The static inflate and bind methods
 * resolve the layout through ViewDataBinding, using the default binding component unless the
 * caller supplies one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aibox.BluetoothBoxAlarmViewModel;
import com.calmevik.common.base.OnClickEvent;

public abstract class FragmentBluetoothBoxAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BluetoothBoxAlarmViewModel mVm;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1.
   */
  protected FragmentBluetoothBoxAlarmListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flToolbar, ImageView ivBack, ImageView ivEmpty,
      ImageView ivTitleRight1, ImageView ivTitleRight2, LinearLayout llTitleRight,
      RecyclerView rvAlarm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llTitleRight = llTitleRight;
    this.rvAlarm = rvAlarm;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable BluetoothBoxAlarmViewModel vm);

  @Nullable
  public BluetoothBoxAlarmViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentBluetoothBoxAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothBoxAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the list layout and returns the binding mapped to it; attachToRoot
    // behaves as it does with LayoutInflater.
    return ViewDataBinding.<FragmentBluetoothBoxAlarmListBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_box_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothBoxAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothBoxAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentBluetoothBoxAlarmListBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_box_alarm_list, null, false, component);
  }

  public static FragmentBluetoothBoxAlarmListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothBoxAlarmListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the list layout id and casts it, so the view must come from that
    // layout.
    return (FragmentBluetoothBoxAlarmListBinding)bind(component, view, R.layout.fragment_bluetooth_box_alarm_list);
  }
}
