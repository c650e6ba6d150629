/*
 * Binds the activity_chargingbin_control layout into fourteen typed child views plus its
 * LinearLayout root, covering image views, row containers, a RecyclerView, a platform Switch and
 * text views. Callers use an inflate overload, which builds the view tree and passes its root to
 * bind. bind resolves each id beneath the root in the same order as the fields are declared, and
 * only then calls the private constructor. The first id that cannot be found ends the lookups with
 * a NullPointerException naming that resource, so no binding ever exists with a field missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityChargingbinControlBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout so no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterDevice;

  @NonNull
  public final ImageView ivCenterQuantity;

  @NonNull
  public final LinearLayout llGameModel;

  @NonNull
  public final LinearLayout llShowQuantityCenter;

  @NonNull
  public final LinearLayout llSingleDevice;

  @NonNull
  public final LinearLayout llUpdateSoftware;

  /**
   * Only the RecyclerView instance is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyTheme;

  /**
   * The platform android.widget.Switch; a view of another type under switch_weather makes bind
   * throw ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final Switch switchWeather;

  @NonNull
  public final TextView tvCenterQuantity;

  @NonNull
  public final TextView tvChargingbin;

  @NonNull
  public final TextView tvGameText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so every argument has already passed its null check; values are
   * stored without further checks.
   */
  private ActivityChargingbinControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCenterDevice,
      @NonNull ImageView ivCenterQuantity, @NonNull LinearLayout llGameModel,
      @NonNull LinearLayout llShowQuantityCenter, @NonNull LinearLayout llSingleDevice,
      @NonNull LinearLayout llUpdateSoftware, @NonNull RecyclerView recyTheme,
      @NonNull Switch switchWeather, @NonNull TextView tvCenterQuantity,
      @NonNull TextView tvChargingbin, @NonNull TextView tvGameText, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCenterDevice = ivCenterDevice;
    this.ivCenterQuantity = ivCenterQuantity;
    this.llGameModel = llGameModel;
    this.llShowQuantityCenter = llShowQuantityCenter;
    this.llSingleDevice = llSingleDevice;
    this.llUpdateSoftware = llUpdateSoftware;
    this.recyTheme = recyTheme;
    this.switchWeather = switchWeather;
    this.tvCenterQuantity = tvCenterQuantity;
    this.tvChargingbin = tvChargingbin;
    this.tvGameText = tvGameText;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingbinControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingbinControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's root, not the parent,
    // which bind needs; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_chargingbin_control, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingbinControlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that failed,
    // and the constructor call is skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_device;
      ImageView ivCenterDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterDevice == null) {
        break missingId;
      }

      id = R.id.iv_center_quantity;
      ImageView ivCenterQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterQuantity == null) {
        break missingId;
      }

      id = R.id.ll_game_model;
      LinearLayout llGameModel = ViewBindings.findChildViewById(rootView, id);
      if (llGameModel == null) {
        break missingId;
      }

      id = R.id.ll_show_quantity_center;
      LinearLayout llShowQuantityCenter = ViewBindings.findChildViewById(rootView, id);
      if (llShowQuantityCenter == null) {
        break missingId;
      }

      id = R.id.ll_single_device;
      LinearLayout llSingleDevice = ViewBindings.findChildViewById(rootView, id);
      if (llSingleDevice == null) {
        break missingId;
      }

      id = R.id.ll_update_software;
      LinearLayout llUpdateSoftware = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateSoftware == null) {
        break missingId;
      }

      // recy_theme and iv_back are bound in the theme layout too; lookups run only beneath this
      // rootView, so those shared ids do not collide.
      id = R.id.recy_theme;
      RecyclerView recyTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyTheme == null) {
        break missingId;
      }

      id = R.id.switch_weather;
      Switch switchWeather = ViewBindings.findChildViewById(rootView, id);
      if (switchWeather == null) {
        break missingId;
      }

      id = R.id.tv_center_quantity;
      TextView tvCenterQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterQuantity == null) {
        break missingId;
      }

      id = R.id.tv_chargingbin;
      TextView tvChargingbin = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingbin == null) {
        break missingId;
      }

      id = R.id.tv_game_text;
      TextView tvGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityChargingbinControlBinding((LinearLayout) rootView, ivBack, ivCenterDevice,
          ivCenterQuantity, llGameModel, llShowQuantityCenter, llSingleDevice, llUpdateSoftware,
          recyTheme, switchWeather, tvCenterQuantity, tvChargingbin, tvGameText, tvMore, tvTitle);
    }
    // Example: a layout lacking switch_weather yields "Missing required view with ID:
    // com.fenmelor.calmevik:id/switch_weather".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
