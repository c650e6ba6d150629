/*
 * Declares the typed view binding for the fragment_mine_newui layout. It exposes final references
 * to the layout's views, such as the photo, battery, device, VIP, cloud and settings views, and
 * one bindable click listener. The constructor only stores the views a subclass located after
 * inflation. setOnClick is abstract, and getOnClick returns the last stored value. Callers get an
 * instance through the inflate or bind factories and then work with the views directly.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.magic_voice.widget.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentMineNewuiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final AppCompatImageView ivBinBattery;

  @NonNull
  public final ImageView ivMineDeviceIcon;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final RoundedImageView ivShowVideoPic;

  @NonNull
  public final LinearLayoutCompat layoutMineBattery;

  @NonNull
  public final LinearLayout layoutMineBinBattery;

  @NonNull
  public final LinearLayout layoutMineDevicePower;

  @NonNull
  public final LinearLayout layoutMineLeftBattery;

  @NonNull
  public final LinearLayout layoutMineRightBattery;

  @NonNull
  public final FrameLayout layoutNotify;

  @NonNull
  public final LinearLayout layoutShowCloudMenu;

  @NonNull
  public final LinearLayout layoutTimeDetail;

  @NonNull
  public final LinearLayout layoutVipDetail;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAllDevice;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llDevice;

  /**
   * Declared as a plain View despite the ll prefix, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View llDeviceIcon;

  /**
   * A TextView, not a LinearLayout, despite the ll prefix.
   */
  @NonNull
  public final TextView llDeviceName;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSettingsContainer;

  @NonNull
  public final LinearLayout llSports;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipLayout;

  @NonNull
  public final LinearLayout minePoints;

  @NonNull
  public final TextView minePointsTv;

  @NonNull
  public final TextView tvCloudSize;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMineBinBattery;

  @NonNull
  public final TextView tvMineLeftBattery;

  @NonNull
  public final TextView tvMineLeftLabel;

  @NonNull
  public final TextView tvMineRightBattery;

  @NonNull
  public final TextView tvMineRightLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvCalmevikAiVip;

  @NonNull
  public final TextView tvTranscriptionSize;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTime;

  /**
   * A plain View, so only View methods such as visibility apply; it has no text API.
   */
  @NonNull
  public final View viewRedNotify;

  /**
   * The only bindable variable. It is null until setOnClick is called, and getOnClick returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view parameters arrive in the same order as the fields and are each stored as is. Swapping
   * two parameters of the same type would compile but connect the wrong views.
   */
  protected FragmentMineNewuiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameVideo, AppCompatImageView ivBinBattery, ImageView ivMineDeviceIcon,
      CircleImageView ivPhoto, ImageView ivPlayVideo, RoundedImageView ivShowVideoPic,
      LinearLayoutCompat layoutMineBattery, LinearLayout layoutMineBinBattery,
      LinearLayout layoutMineDevicePower, LinearLayout layoutMineLeftBattery,
      LinearLayout layoutMineRightBattery, FrameLayout layoutNotify,
      LinearLayout layoutShowCloudMenu, LinearLayout layoutTimeDetail,
      LinearLayout layoutVipDetail, LinearLayout llAbout, LinearLayout llAllDevice,
      LinearLayout llConnect, LinearLayout llDevice, View llDeviceIcon, TextView llDeviceName,
      LinearLayout llFunc, LinearLayout llKefu, LinearLayout llOrder, LinearLayout llSetting,
      LinearLayout llSettingsContainer, LinearLayout llSports, LinearLayout llVip,
      LinearLayout llVipLayout, LinearLayout minePoints, TextView minePointsTv,
      TextView tvCloudSize, TextView tvConnectState, TextView tvDeviceName,
      TextView tvMineBinBattery, TextView tvMineLeftBattery, TextView tvMineLeftLabel,
      TextView tvMineRightBattery, TextView tvMineRightLabel, TextView tvName,
      TextView tvPhoneNumber, TextView tvCalmevikAiVip, TextView tvTranscriptionSize,
      TextView tvVipName, TextView tvVipTime, View viewRedNotify) {
    // _localFieldCount is handed to the base class unchanged; the subclass decides how many
    // observable slots it uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameVideo = frameVideo;
    this.ivBinBattery = ivBinBattery;
    this.ivMineDeviceIcon = ivMineDeviceIcon;
    this.ivPhoto = ivPhoto;
    this.ivPlayVideo = ivPlayVideo;
    this.ivShowVideoPic = ivShowVideoPic;
    this.layoutMineBattery = layoutMineBattery;
    this.layoutMineBinBattery = layoutMineBinBattery;
    this.layoutMineDevicePower = layoutMineDevicePower;
    this.layoutMineLeftBattery = layoutMineLeftBattery;
    this.layoutMineRightBattery = layoutMineRightBattery;
    this.layoutNotify = layoutNotify;
    this.layoutShowCloudMenu = layoutShowCloudMenu;
    this.layoutTimeDetail = layoutTimeDetail;
    this.layoutVipDetail = layoutVipDetail;
    this.llAbout = llAbout;
    this.llAllDevice = llAllDevice;
    this.llConnect = llConnect;
    this.llDevice = llDevice;
    this.llDeviceIcon = llDeviceIcon;
    this.llDeviceName = llDeviceName;
    this.llFunc = llFunc;
    this.llKefu = llKefu;
    this.llOrder = llOrder;
    this.llSetting = llSetting;
    this.llSettingsContainer = llSettingsContainer;
    this.llSports = llSports;
    this.llVip = llVip;
    this.llVipLayout = llVipLayout;
    this.minePoints = minePoints;
    this.minePointsTv = minePointsTv;
    this.tvCloudSize = tvCloudSize;
    this.tvConnectState = tvConnectState;
    this.tvDeviceName = tvDeviceName;
    this.tvMineBinBattery = tvMineBinBattery;
    this.tvMineLeftBattery = tvMineLeftBattery;
    this.tvMineLeftLabel = tvMineLeftLabel;
    this.tvMineRightBattery = tvMineRightBattery;
    this.tvMineRightLabel = tvMineRightLabel;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvCalmevikAiVip = tvCalmevikAiVip;
    this.tvTranscriptionSize = tvTranscriptionSize;
    this.tvVipName = tvVipName;
    this.tvVipTime = tvVipTime;
    this.viewRedNotify = viewRedNotify;
  }

  /**
   * Abstract, so how the listener reaches the views is left to the subclass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true the inflated root is added to root; otherwise a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMineNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMineNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineNewuiBinding>inflateInternal(inflater, R.layout.fragment_mine_newui, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach binding.getRoot() itself, and layout
   * parameters come only from the layout file.
   */
  @NonNull
  public static FragmentMineNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineNewuiBinding>inflateInternal(inflater, R.layout.fragment_mine_newui, null, false, component);
  }

  /**
   * view must be the root of a fragment_mine_newui layout; the result is cast to this type.
   */
  public static FragmentMineNewuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineNewuiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineNewuiBinding)bind(component, view, R.layout.fragment_mine_newui);
  }
}
