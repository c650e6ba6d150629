/*
 * Holds the views of the scan-device layout as final fields. It also holds four bindable
 * variables: a view model, a RecyclerView layout manager, a quick adapter and a click handler.
 * Their setters are abstract, so an implementing class stores and applies each value, and each
 * getter only returns the last stored one. Callers get an instance through the static inflate or
 * bind factories, which all resolve to the fragment_scanning_device layout. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sanagdevice.ScanDeviceViewModel;
import com.calmevik.common.base.OnClickEvent;

/**
 * Each public view field is assigned once in the constructor and never reassigned, so a caller can
 * keep these references for the binding's lifetime.
 */
public abstract class FragmentScanningDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClick;

  @NonNull
  public final FrameLayout fragmentScanning;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llScanResult;

  @NonNull
  public final LinearLayout llScanningTips;

  @NonNull
  public final RecyclerView rvScanResult;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvGuideToHelp;

  @NonNull
  public final TextView tvScanResultTips;

  @NonNull
  public final FrameLayout waveContainer;

  /**
   * The bindable fields start null and stay null until the matching setter runs, so each getter
   * below may return null.
   */
  @Bindable
  protected ScanDeviceViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Receives views already located by the subclass; the local field count is handed to
   * ViewDataBinding for tracking observed fields.
   */
  protected FragmentScanningDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClick, FrameLayout fragmentScanning, ImageView ivLogo,
      LinearLayout llScanResult, LinearLayout llScanningTips, RecyclerView rvScanResult,
      TextView tvEmptyText, TextView tvGuideToHelp, TextView tvScanResultTips,
      FrameLayout waveContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClick = btnClick;
    this.fragmentScanning = fragmentScanning;
    this.ivLogo = ivLogo;
    this.llScanResult = llScanResult;
    this.llScanningTips = llScanningTips;
    this.rvScanResult = rvScanResult;
    this.tvEmptyText = tvEmptyText;
    this.tvGuideToHelp = tvGuideToHelp;
    this.tvScanResultTips = tvScanResultTips;
    this.waveContainer = waveContainer;
  }

  /**
   * Implementations store the value and schedule a rebind; the view model's list is what ends up
   * in the result RecyclerView.
   */
  public abstract void setVm(@Nullable ScanDeviceViewModel vm);

  @Nullable
  public ScanDeviceViewModel getVm() {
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
  public static FragmentScanningDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanningDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; root gives the parent for layout parameters and, if
    // attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<FragmentScanningDeviceBinding>inflateInternal(inflater, R.layout.fragment_scanning_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanningDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanningDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentScanningDeviceBinding>inflateInternal(inflater, R.layout.fragment_scanning_device, null, false, component);
  }

  public static FragmentScanningDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanningDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // narrows the generic ViewDataBinding result.
    return (FragmentScanningDeviceBinding)bind(component, view, R.layout.fragment_scanning_device);
  }
}
