/*
 * Declares the fifteen view fields and four bindable variables of fragment_calmevik_home, leaving
 * the setters to a subclass that ViewDataBinding creates during inflation or binding. All four
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout's ID, and both bind
 * overloads reach ViewDataBinding's bind with the same ID. The variants without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The getters only read the protected
 * fields, which stay null until assigned.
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
import com.fenmelor.calmevik.newui.sanagdevice.CalmevikHomeViewModel;
import com.calmevik.common.base.OnClickEvent;

/**
 * Data-binding class for fragment_calmevik_home. Unlike the view bindings, it also carries bindable
 * variables. A concrete subclass, created through ViewDataBinding, implements the abstract
 * setters.
 */
public abstract class FragmentCalmevikHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutDevice;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivConnectState;

  @NonNull
  public final ImageView ivConnectedDevice;

  @NonNull
  public final ImageView ivConnectedList;

  @NonNull
  public final ImageView ivFindDevice;

  @NonNull
  public final ImageView ivCalmevikLogo;

  @NonNull
  public final LinearLayout llCenterBattery;

  @NonNull
  public final LinearLayout llDefBattery;

  @NonNull
  public final LinearLayout llDeviceDetail;

  @NonNull
  public final LinearLayout llDeviceMessage;

  @NonNull
  public final TextView tvCBattery;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLBattery;

  @NonNull
  public final TextView tvRBattery;

  /**
   * Protected so a subclass can assign it; getVm returns it as is, null before any assignment.
   */
  @Bindable
  protected CalmevikHomeViewModel mVm;

  /**
   * Read back by getLayoutManager; like the other bindable fields it is null until a subclass
   * assigns it.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Protected, so instances come only from a subclass; it passes the binding component, root and
   * local field count to ViewDataBinding, then stores the fifteen views without checking them.
   */
  protected FragmentCalmevikHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutDevice, ImageView ivAddDevice, ImageView ivConnectState,
      ImageView ivConnectedDevice, ImageView ivConnectedList, ImageView ivFindDevice,
      ImageView ivCalmevikLogo, LinearLayout llCenterBattery, LinearLayout llDefBattery,
      LinearLayout llDeviceDetail, LinearLayout llDeviceMessage, TextView tvCBattery,
      TextView tvDeviceName, TextView tvLBattery, TextView tvRBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutDevice = frameLayoutDevice;
    this.ivAddDevice = ivAddDevice;
    this.ivConnectState = ivConnectState;
    this.ivConnectedDevice = ivConnectedDevice;
    this.ivConnectedList = ivConnectedList;
    this.ivFindDevice = ivFindDevice;
    this.ivCalmevikLogo = ivCalmevikLogo;
    this.llCenterBattery = llCenterBattery;
    this.llDefBattery = llDefBattery;
    this.llDeviceDetail = llDeviceDetail;
    this.llDeviceMessage = llDeviceMessage;
    this.tvCBattery = tvCBattery;
    this.tvDeviceName = tvDeviceName;
    this.tvLBattery = tvLBattery;
    this.tvRBattery = tvRBattery;
  }

  /**
   * Abstract, so what storing a view model does to the views is left to the subclass; getVm only
   * reads mVm.
   */
  public abstract void setVm(@Nullable CalmevikHomeViewModel vm);

  @Nullable
  public CalmevikHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);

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
  public static FragmentCalmevikHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot go to inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed through as given, along with this layout's ID, so
    // inflateInternal creates this binding type.
    return ViewDataBinding.<FragmentCalmevikHomeBinding>inflateInternal(inflater, R.layout.fragment_calmevik_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalmevikHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, and the default component, through the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null root and no attaching; only the component varies.
    return ViewDataBinding.<FragmentCalmevikHomeBinding>inflateInternal(inflater, R.layout.fragment_calmevik_home, null, false, component);
  }

  public static FragmentCalmevikHomeBinding bind(@NonNull View view) {
    // Forwards to the two-argument version with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalmevikHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding is created for the view. The cast holds only for a view
    // inflated from fragment_calmevik_home.
    return (FragmentCalmevikHomeBinding)bind(component, view, R.layout.fragment_calmevik_home);
  }
}
