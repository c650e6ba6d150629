/*
 * Wraps the fragment_ai_ring_alarm_edit layout in typed final fields: two NumberPicker views, one
 * EditText and nine TextViews under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up the twelve child ids in sequence. It builds the binding only if every one of them is
 * found. A failed lookup stops the sequence and throws a NullPointerException naming the missing
 * id, so a partly bound object is never returned.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * View binding for R.layout.fragment_ai_ring_alarm_edit.
 */
public final class FragmentAiRingAlarmEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvConfirm;

  /**
   * This NumberPicker is the class imported from com.shawnlin.numberpicker, not
   * android.widget.NumberPicker. The layout must declare that same class under picker_hour and
   * picker_minute, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  @NonNull
  public final EditText etAlarmName;

  /**
   * The seven day views are separate fields, not an array. Code that iterates them must collect
   * them itself, e.g. into a seven-element list from tvDay1 to tvDay7.
   */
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

  private FragmentAiRingAlarmEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvConfirm,
      @NonNull NumberPicker pickerHour,
      @NonNull NumberPicker pickerMinute,
      @NonNull EditText etAlarmName,
      @NonNull TextView tvDay1,
      @NonNull TextView tvDay2,
      @NonNull TextView tvDay3,
      @NonNull TextView tvDay4,
      @NonNull TextView tvDay5,
      @NonNull TextView tvDay6,
      @NonNull TextView tvDay7) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.etAlarmName = etAlarmName;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiRingAlarmEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached tree whose root gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiRingAlarmEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed to the inflater, so it returns the inflated root rather than the
    // parent; attaching is done separately below. A true attachToParent with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ai_ring_alarm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiRingAlarmEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after a break it still identifies the view that
    // failed. For example, if tv_day4 is absent, tv_day1 to tv_day3 have already been found and
    // the exception names tv_day4.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.et_alarm_name;
      EditText etAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (etAlarmName == null) {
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

      // The argument order must match the constructor's parameter list exactly. Many neighbouring
      // parameters share the TextView type, so a swapped pair would still compile but would bind
      // the wrong views.
      return new FragmentAiRingAlarmEditBinding((LinearLayout) rootView, ivBack, tvConfirm, pickerHour, pickerMinute, etAlarmName, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7);
    }
    // This is reached only by a break, because the labelled block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
