/*
 * Holds typed references to the ten named child views of the fragment_ai_ring_setting layout: a
 * LinearLayout root carrying a back image, five row containers and four text views. Callers either
 * inflate the layout or pass an already inflated view to bind. Either way, bind finds each child
 * by id in a fixed order and constructs the binding only if all ten exist. A missing child stops
 * the search at once, and the method throws a NullPointerException naming the resource. The
 * private constructor sets each final field once, so an instance keeps the same views for its
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentAiRingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rowRingDetail;

  @NonNull
  public final LinearLayout rowRingFactoryReset;

  @NonNull
  public final LinearLayout rowRingFirmwareUpgrade;

  @NonNull
  public final LinearLayout rowRingGuide;

  @NonNull
  public final LinearLayout rowRingReboot;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvSettingFirmwareValue;

  @NonNull
  public final TextView tvSettingMacValue;

  @NonNull
  public final TextView tvSettingModelValue;

  private FragmentAiRingSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout rowRingDetail, @NonNull LinearLayout rowRingFactoryReset,
      @NonNull LinearLayout rowRingFirmwareUpgrade, @NonNull LinearLayout rowRingGuide,
      @NonNull LinearLayout rowRingReboot, @NonNull TextView tvDeleteDevice,
      @NonNull TextView tvSettingFirmwareValue, @NonNull TextView tvSettingMacValue,
      @NonNull TextView tvSettingModelValue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rowRingDetail = rowRingDetail;
    this.rowRingFactoryReset = rowRingFactoryReset;
    this.rowRingFirmwareUpgrade = rowRingFirmwareUpgrade;
    this.rowRingGuide = rowRingGuide;
    this.rowRingReboot = rowRingReboot;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvSettingFirmwareValue = tvSettingFirmwareValue;
    this.tvSettingMacValue = tvSettingMacValue;
    this.tvSettingModelValue = tvSettingModelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached anywhere until the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent only supplies layout parameters, and attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_ai_ring_setting, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiRingSettingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups are scoped to rootView, so the iv_back id, which the message notice layout also
      // uses, finds only this layout's image. The id variable tracks the current lookup, so a
      // break leaves it naming the view that was not found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.row_ring_detail;
      LinearLayout rowRingDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowRingDetail == null) {
        break missingId;
      }

      id = R.id.row_ring_factory_reset;
      LinearLayout rowRingFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (rowRingFactoryReset == null) {
        break missingId;
      }

      id = R.id.row_ring_firmware_upgrade;
      LinearLayout rowRingFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rowRingFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.row_ring_guide;
      LinearLayout rowRingGuide = ViewBindings.findChildViewById(rootView, id);
      if (rowRingGuide == null) {
        break missingId;
      }

      id = R.id.row_ring_reboot;
      LinearLayout rowRingReboot = ViewBindings.findChildViewById(rootView, id);
      if (rowRingReboot == null) {
        break missingId;
      }

      id = R.id.tv_delete_device;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_setting_firmware_value;
      TextView tvSettingFirmwareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFirmwareValue == null) {
        break missingId;
      }

      id = R.id.tv_setting_mac_value;
      TextView tvSettingMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMacValue == null) {
        break missingId;
      }

      id = R.id.tv_setting_model_value;
      TextView tvSettingModelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingModelValue == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; if the root is not a LinearLayout, the cast
      // throws ClassCastException.
      return new FragmentAiRingSettingBinding((LinearLayout) rootView, ivBack, rowRingDetail,
          rowRingFactoryReset, rowRingFirmwareUpgrade, rowRingGuide, rowRingReboot, tvDeleteDevice,
          tvSettingFirmwareValue, tvSettingMacValue, tvSettingModelValue);
    }
    // The error names the full resource, for example "com.fenmelor.calmevik:id/row_ring_reboot", so the
    // broken layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout missing any one view fails here every time
    // bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
