/*
 * Wraps an inflated dialog_sleep_volume_setting layout whose root is a FrameLayout. It exposes two
 * SleepVolumeSeekBar views, a switch, a tip text, two containers and a scrim view as typed fields.
 * inflate always hands the fresh root to bind, and bind looks up all seven children before
 * building the instance. If any lookup fails, it throws instead of returning a partial binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog.SleepDialogSwitchView;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog.SleepVolumeSeekBar;

public final class DialogSleepVolumeSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to attach to a dialog or container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAutoVolumeDetail;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final SleepVolumeSeekBar seekCurrentVolume;

  @NonNull
  public final SleepVolumeSeekBar seekTargetVolume;

  @NonNull
  public final SleepDialogSwitchView switchAutoVolume;

  @NonNull
  public final TextView tvAutoTip;

  @NonNull
  public final View vSleepDialogScrim;

  /**
   * Every argument is non-null by the time bind calls this, because each lookup that returns null
   * leaves the block before construction.
   */
  private DialogSleepVolumeSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAutoVolumeDetail, @NonNull LinearLayout llPanel,
      @NonNull SleepVolumeSeekBar seekCurrentVolume, @NonNull SleepVolumeSeekBar seekTargetVolume,
      @NonNull SleepDialogSwitchView switchAutoVolume, @NonNull TextView tvAutoTip,
      @NonNull View vSleepDialogScrim) {
    this.rootView = rootView;
    this.llAutoVolumeDetail = llAutoVolumeDetail;
    this.llPanel = llPanel;
    this.seekCurrentVolume = seekCurrentVolume;
    this.seekTargetVolume = seekTargetVolume;
    this.switchAutoVolume = switchAutoVolume;
    this.tvAutoTip = tvAutoTip;
    this.vSleepDialogScrim = vSleepDialogScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the next step attaches it only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sleep_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepVolumeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null exits this block with id still set to the id
    // being searched.
    missingId: {
      id = R.id.ll_auto_volume_detail;
      LinearLayout llAutoVolumeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAutoVolumeDetail == null) {
        break missingId;
      }

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      // The two seek bars are separate lookups; if both ids are absent, only seek_current_volume
      // is reported because it is checked first.
      id = R.id.seek_current_volume;
      SleepVolumeSeekBar seekCurrentVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekCurrentVolume == null) {
        break missingId;
      }

      id = R.id.seek_target_volume;
      SleepVolumeSeekBar seekTargetVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekTargetVolume == null) {
        break missingId;
      }

      id = R.id.switch_auto_volume;
      SleepDialogSwitchView switchAutoVolume = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoVolume == null) {
        break missingId;
      }

      id = R.id.tv_auto_tip;
      TextView tvAutoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTip == null) {
        break missingId;
      }

      id = R.id.v_sleep_dialog_scrim;
      View vSleepDialogScrim = ViewBindings.findChildViewById(rootView, id);
      if (vSleepDialogScrim == null) {
        break missingId;
      }

      // The root cast comes after all seven checks, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new DialogSleepVolumeSettingBinding((FrameLayout) rootView, llAutoVolumeDetail, llPanel,
          seekCurrentVolume, seekTargetVolume, switchAutoVolume, tvAutoTip, vSleepDialogScrim);
    }
    // getResourceName turns the failing int id into its full resource name, so the message reads
    // as the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
