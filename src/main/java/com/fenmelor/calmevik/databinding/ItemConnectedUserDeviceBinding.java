/*
 * Declares typed fields for the item_connected_user_device layout as an abstract ViewDataBinding.
 * They cover a CardView content area, an EasySwipeMenuLayout, three LinearLayout containers, left,
 * center and right battery image and text pairs, delete, find, syncing and device images, a
 * connect-state text, a name text and a state View. The static methods only delegate. The
 * overloads without a component fetch DataBindingUtil's default component and call the deprecated
 * overloads, which pass the item_connected_user_device layout ID to inflateInternal or the library
 * bind and cast the result. The returned object is a concrete subclass because this class is
 * abstract, and the constructor does nothing beyond storing the views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public abstract class ItemConnectedUserDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView ivCenterBattery;

  /**
   * Typed as ImageButton, a subclass of ImageView, whereas the delete field in
   * ItemConnectedDeviceBinding is a plain ImageView.
   */
  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final ImageView ivDeviceImage;

  /**
   * Declared as AppCompatImageView, so its AppCompat methods are reachable without a cast.
   */
  @NonNull
  public final AppCompatImageView ivFindDevice;

  @NonNull
  public final ImageView ivLeftBattery;

  @NonNull
  public final ImageView ivRightBattery;

  @NonNull
  public final ImageView ivSyncing;

  @NonNull
  public final LinearLayout llBatteryShow;

  @NonNull
  public final LinearLayout llConnectState;

  @NonNull
  public final LinearLayout right;

  /**
   * Typed as the swipe menu library's EasySwipeMenuLayout, so callers can use its own methods
   * directly.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvCenterBattery;

  @NonNull
  public final TextView tvConnectStateText;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLeftBattery;

  @NonNull
  public final TextView tvRightBattery;

  @NonNull
  public final View viewState;

  /**
   * Subclasses must pass the views in exactly this order. Several share a type, such as the six
   * battery image and text views or the three LinearLayouts, so swapping tvLeftBattery and
   * tvRightBattery would compile and show values on the wrong side.
   */
  protected ItemConnectedUserDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView content, ImageView ivCenterBattery, ImageButton ivDelete,
      ImageView ivDeviceImage, AppCompatImageView ivFindDevice, ImageView ivLeftBattery,
      ImageView ivRightBattery, ImageView ivSyncing, LinearLayout llBatteryShow,
      LinearLayout llConnectState, LinearLayout right, EasySwipeMenuLayout swipeMenuLayout,
      TextView tvCenterBattery, TextView tvConnectStateText, TextView tvDeviceName,
      TextView tvLeftBattery, TextView tvRightBattery, View viewState) {
    // The local field count is handed to ViewDataBinding, which tracks that many observable fields
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivCenterBattery = ivCenterBattery;
    this.ivDelete = ivDelete;
    this.ivDeviceImage = ivDeviceImage;
    this.ivFindDevice = ivFindDevice;
    this.ivLeftBattery = ivLeftBattery;
    this.ivRightBattery = ivRightBattery;
    this.ivSyncing = ivSyncing;
    this.llBatteryShow = llBatteryShow;
    this.llConnectState = llConnectState;
    this.right = right;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCenterBattery = tvCenterBattery;
    this.tvConnectStateText = tvConnectStateText;
    this.tvDeviceName = tvDeviceName;
    this.tvLeftBattery = tvLeftBattery;
    this.tvRightBattery = tvRightBattery;
    this.viewState = viewState;
  }

  @NonNull
  public static ItemConnectedUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass the Object-typed argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the library which binding to build; the type argument fixes the return
    // type.
    return ViewDataBinding.<ItemConnectedUserDeviceBinding>inflateInternal(inflater, R.layout.item_connected_user_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectedUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * if bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as a null root with attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ItemConnectedUserDeviceBinding>inflateInternal(inflater, R.layout.item_connected_user_device, null, false, component);
  }

  @NonNull
  public static ItemConnectedUserDeviceBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedUserDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the binding created for the view; the cast presumes the view came from
    // item_connected_user_device.
    return (ItemConnectedUserDeviceBinding)bind(component, view, R.layout.item_connected_user_device);
  }
}
