/*
 * Binds the fragment_sleep_alarm_detail layout to typed fields. inflate creates the view tree,
 * then bind looks up sixteen views under the root by ID and passes them, with the ConstraintLayout
 * root, to the private constructor. bind is the only caller of that constructor, and it checks
 * every lookup for null first, so a returned binding never holds an absent view. When a lookup
 * fails, bind throws and names the first absent ID in its lookup order.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;
import com.calmevik.common.widget.EasyPickerView;

public final class FragmentSleepAlarmDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to ConstraintLayout, so
   * binding a view whose root is another type ends in ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final FrameLayout llTimePicker;

  @NonNull
  public final EasyPickerView pickerView1;

  @NonNull
  public final EasyPickerView pickerView2;

  @NonNull
  public final NoSwipeSwitch switchAlarm;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final TextView tvRepeatTitle;

  @NonNull
  public final TextView tvSaveAlarm;

  @NonNull
  public final TextView tvTitle;

  private FragmentSleepAlarmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llRepeat,
      @NonNull FrameLayout llTimePicker, @NonNull EasyPickerView pickerView1,
      @NonNull EasyPickerView pickerView2, @NonNull NoSwipeSwitch switchAlarm,
      @NonNull TextView tvDay1, @NonNull TextView tvDay2, @NonNull TextView tvDay3,
      @NonNull TextView tvDay4, @NonNull TextView tvDay5, @NonNull TextView tvDay6,
      @NonNull TextView tvDay7, @NonNull TextView tvRepeatTitle, @NonNull TextView tvSaveAlarm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRepeat = llRepeat;
    this.llTimePicker = llTimePicker;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.switchAlarm = switchAlarm;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvRepeatTitle = tvRepeatTitle;
    this.tvSaveAlarm = tvSaveAlarm;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout type instead of View, so callers can use layout-specific methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater has no container to
   * build the root's LayoutParams from, so the root's layout attributes are dropped and the root
   * comes back detached.
   */
  @NonNull
  public static FragmentSleepAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns parent rather
    // than the new view, and bind would then search and cast the wrong tree. parent still supplies
    // the LayoutParams, and attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_sleep_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepAlarmDetailBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID that was not found,
    // and the throw below reads it.
    int id;
    // Every failed lookup breaks out of this labeled block, and control reaches the return inside
    // it only when all lookups succeed.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_time_picker;
      FrameLayout llTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llTimePicker == null) {
        break missingId;
      }

      id = R.id.pickerView1;
      EasyPickerView pickerView1 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView1 == null) {
        break missingId;
      }

      id = R.id.pickerView2;
      EasyPickerView pickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView2 == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      NoSwipeSwitch switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      // For example, if the layout lacked tv_day3, tvDay1 and tvDay2 would be found and id would
      // be set to R.id.tv_day3 here. The lookup would return null, the thrown message would name
      // tv_day3, and no later ID would be checked.
      id = R.id.tv_day3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      TextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tv_day5;
      TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_day6;
      TextView tvDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tv_day7;
      TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tv_repeat_title;
      TextView tvRepeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_alarm;
      TextView tvSaveAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlarm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSleepAlarmDetailBinding((ConstraintLayout) rootView, ivBack, llRepeat,
          llTimePicker, pickerView1, pickerView2, switchAlarm, tvDay1, tvDay2, tvDay3, tvDay4,
          tvDay5, tvDay6, tvDay7, tvRepeatTitle, tvSaveAlarm, tvTitle);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // the view's ID name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
