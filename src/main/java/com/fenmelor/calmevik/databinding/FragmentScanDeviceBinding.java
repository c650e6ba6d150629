/*
 * Declares the views and bindable inputs of the scan-device layout, plus factory methods that
 * inflate it or bind an existing view, and leaves change tracking to a subclass. Each public view
 * field is fixed at construction, while the four protected inputs are written by the subclass
 * setters and returned by the getters. Each overload without a component delegates to its
 * deprecated counterpart with DataBindingUtil's default component, and those counterparts resolve
 * the layout by R.layout.fragment_scan_device.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sanagdevice.ScanDeviceViewModel;
import com.fenmelor.calmevik.widget.CircleWaveView;

/**
 * Subclasses implement the four setters and store the matching protected field; the getters only
 * return those fields, so they yield null until a setter has run.
 */
public abstract class FragmentScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClick;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout fragmentScanning;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llAddDevices;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llScanResult;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final RecyclerView rvScanResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleWaveView waveView;

  @Bindable
  protected ScanDeviceViewModel mVm;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mAdapter;

  @Bindable
  protected com.calmevik.common.base.OnClickEvent mOnClick;

  /**
   * _localFieldCount is the number of observable slots the subclass will use; each view arrives
   * already cast from the inflated hierarchy.
   */
  protected FragmentScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatButton btnClick, @NonNull FrameLayout flToolbar,
      @NonNull FrameLayout fragmentScanning, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitleRight1, @NonNull ImageView ivTitleRight2,
      @NonNull LinearLayout llAddDevices, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llScanResult, @NonNull LinearLayout llTitleRight,
      @NonNull RecyclerView rvScanResult, @NonNull TextView tvTitle,
      @NonNull CircleWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClick = btnClick;
    this.flToolbar = flToolbar;
    this.fragmentScanning = fragmentScanning;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llAddDevices = llAddDevices;
    this.llEmpty = llEmpty;
    this.llScanResult = llScanResult;
    this.llTitleRight = llTitleRight;
    this.rvScanResult = rvScanResult;
    this.tvTitle = tvTitle;
    this.waveView = waveView;
  }

  /**
   * Implementations store vm and schedule a rebind; getVm returns whatever was stored last, null
   * included.
   */
  public abstract void setVm(@Nullable ScanDeviceViewModel vm);

  @Nullable
  public ScanDeviceViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(
      @Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick);

  @Nullable
  public com.calmevik.common.base.OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_scan_device and returns the binding created for it, typed
    // by the generic argument.
    return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with no parent and no attaching.
    return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, null, false, component);
  }

  @NonNull
  public static FragmentScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the result is cast to this binding type.
    return (FragmentScanDeviceBinding)bind(component, view, R.layout.fragment_scan_device);
  }
}
