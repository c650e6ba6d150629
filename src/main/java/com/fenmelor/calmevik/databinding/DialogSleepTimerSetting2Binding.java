/*
 * Wraps an inflated dialog_sleep_timer_setting2 layout whose root is a FrameLayout, exposing
 * fifteen descendant views as typed final fields. Either inflate overload inflates the layout and
 * hands its root to bind, which finds every child by id in a fixed order. Only when all fifteen
 * are found does bind call the private constructor. A missing child turns into a
 * NullPointerException naming the first absent id. The instance keeps no other state, so it stays
 * valid only as long as that view tree is in use.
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
import com.calmevik.common.widget.EasyPickerView;

public final class DialogSleepTimerSetting2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final LinearLayout llSmartOptions;

  @NonNull
  public final LinearLayout llSmartRow;

  @NonNull
  public final LinearLayout llTimerRow;

  @NonNull
  public final EasyPickerView pickerHour;

  @NonNull
  public final EasyPickerView pickerMinute;

  @NonNull
  public final SleepDialogSwitchView switchSmartClose;

  @NonNull
  public final SleepDialogSwitchView switchTimer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOptionStopAll;

  @NonNull
  public final TextView tvOptionStopAnc;

  @NonNull
  public final TextView tvOptionStopMusic;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vSleepDialogScrim;

  /**
   * Private so instances come only from bind, which passes each view only after confirming that it
   * exists.
   */
  private DialogSleepTimerSetting2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPanel, @NonNull LinearLayout llPicker,
      @NonNull LinearLayout llSmartOptions, @NonNull LinearLayout llSmartRow,
      @NonNull LinearLayout llTimerRow, @NonNull EasyPickerView pickerHour,
      @NonNull EasyPickerView pickerMinute, @NonNull SleepDialogSwitchView switchSmartClose,
      @NonNull SleepDialogSwitchView switchTimer, @NonNull TextView tvConfirm,
      @NonNull TextView tvOptionStopAll, @NonNull TextView tvOptionStopAnc,
      @NonNull TextView tvOptionStopMusic, @NonNull View vDivider,
      @NonNull View vSleepDialogScrim) {
    this.rootView = rootView;
    this.llPanel = llPanel;
    this.llPicker = llPicker;
    this.llSmartOptions = llSmartOptions;
    this.llSmartRow = llSmartRow;
    this.llTimerRow = llTimerRow;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.switchSmartClose = switchSmartClose;
    this.switchTimer = switchTimer;
    this.tvConfirm = tvConfirm;
    this.tvOptionStopAll = tvOptionStopAll;
    this.tvOptionStopAnc = tvOptionStopAnc;
    this.tvOptionStopMusic = tvOptionStopMusic;
    this.vDivider = vDivider;
    this.vSleepDialogScrim = vSleepDialogScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepTimerSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root is detached and has
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepTimerSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides layout params here; whether the root joins it is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.dialog_sleep_timer_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepTimerSetting2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup, and id always names the lookup
    // that was running when control leaves it.
    missingId: {
      id = R.id.ll_panel;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException instead
      // of reaching the missing-view path.
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.ll_smart_options;
      LinearLayout llSmartOptions = ViewBindings.findChildViewById(rootView, id);
      if (llSmartOptions == null) {
        break missingId;
      }

      id = R.id.ll_smart_row;
      LinearLayout llSmartRow = ViewBindings.findChildViewById(rootView, id);
      if (llSmartRow == null) {
        break missingId;
      }

      id = R.id.ll_timer_row;
      LinearLayout llTimerRow = ViewBindings.findChildViewById(rootView, id);
      if (llTimerRow == null) {
        break missingId;
      }

      // Both pickers must be present even if the caller only shows one of them; a layout variant
      // without either one fails bind.
      id = R.id.picker_hour;
      EasyPickerView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      EasyPickerView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.switch_smart_close;
      SleepDialogSwitchView switchSmartClose = ViewBindings.findChildViewById(rootView, id);
      if (switchSmartClose == null) {
        break missingId;
      }

      id = R.id.switch_timer;
      SleepDialogSwitchView switchTimer = ViewBindings.findChildViewById(rootView, id);
      if (switchTimer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_option_stop_all;
      TextView tvOptionStopAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionStopAll == null) {
        break missingId;
      }

      id = R.id.tv_option_stop_anc;
      TextView tvOptionStopAnc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionStopAnc == null) {
        break missingId;
      }

      id = R.id.tv_option_stop_music;
      TextView tvOptionStopMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionStopMusic == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_sleep_dialog_scrim;
      View vSleepDialogScrim = ViewBindings.findChildViewById(rootView, id);
      if (vSleepDialogScrim == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups succeed, so a root of another type
      // passes every check and then throws ClassCastException.
      return new DialogSleepTimerSetting2Binding((FrameLayout) rootView, llPanel, llPicker,
          llSmartOptions, llSmartRow, llTimerRow, pickerHour, pickerMinute, switchSmartClose,
          switchTimer, tvConfirm, tvOptionStopAll, tvOptionStopAnc, tvOptionStopMusic, vDivider,
          vSleepDialogScrim);
    }
    // With ll_smart_row absent, for example, the first four lookups succeed, id is
    // R.id.ll_smart_row, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
