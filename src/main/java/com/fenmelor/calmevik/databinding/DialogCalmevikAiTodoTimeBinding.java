/*
 * Binds the to-do time dialog: five NumberPicker widgets for day, hour, minute, month and year, a
 * current-time text, a save text, and a scrim view. inflate creates the layout from its resource
 * and delegates to bind. bind checks each required child and either builds the binding or throws
 * naming the first one that is missing. The binding only holds references. How the pickers' ranges
 * and values relate to each other is set by whoever uses it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogCalmevikAiTodoTimeBinding implements ViewBinding {
  /**
   * The FrameLayout root. getRoot returns it, and it is what callers add to a window or container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberPicker pickerTodoDay;

  @NonNull
  public final NumberPicker pickerTodoHour;

  @NonNull
  public final NumberPicker pickerTodoMinute;

  @NonNull
  public final NumberPicker pickerTodoMonth;

  @NonNull
  public final NumberPicker pickerTodoYear;

  @NonNull
  public final TextView tvTodoTimeCurrent;

  @NonNull
  public final TextView tvTodoTimeSave;

  @NonNull
  public final View vTodoTimeScrim;

  private DialogCalmevikAiTodoTimeBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker pickerTodoDay, @NonNull NumberPicker pickerTodoHour,
      @NonNull NumberPicker pickerTodoMinute, @NonNull NumberPicker pickerTodoMonth,
      @NonNull NumberPicker pickerTodoYear, @NonNull TextView tvTodoTimeCurrent,
      @NonNull TextView tvTodoTimeSave, @NonNull View vTodoTimeScrim) {
    this.rootView = rootView;
    this.pickerTodoDay = pickerTodoDay;
    this.pickerTodoHour = pickerTodoHour;
    this.pickerTodoMinute = pickerTodoMinute;
    this.pickerTodoMonth = pickerTodoMonth;
    this.pickerTodoYear = pickerTodoYear;
    this.tvTodoTimeCurrent = tvTodoTimeCurrent;
    this.tvTodoTimeSave = tvTodoTimeSave;
    this.vTodoTimeScrim = vTodoTimeScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiTodoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiTodoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params sized for that parent
    // but keeps the two separate until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_todo_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiTodoTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order day, hour, minute, month, year, then the two texts and the scrim,
    // which is alphabetical by ID name rather than screen order. Only the first missing ID is
    // reported. For example, if both picker_todo_hour and picker_todo_year are absent, the message
    // names picker_todo_hour, and fixing only that one gives a second failure for
    // picker_todo_year.
    missingId: {
      id = R.id.picker_todo_day;
      // The NumberPicker type is inferred from the assignment. A different view class under this
      // ID throws ClassCastException here instead of breaking out of the block.
      NumberPicker pickerTodoDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerTodoDay == null) {
        break missingId;
      }

      id = R.id.picker_todo_hour;
      NumberPicker pickerTodoHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerTodoHour == null) {
        break missingId;
      }

      id = R.id.picker_todo_minute;
      NumberPicker pickerTodoMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerTodoMinute == null) {
        break missingId;
      }

      id = R.id.picker_todo_month;
      NumberPicker pickerTodoMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerTodoMonth == null) {
        break missingId;
      }

      id = R.id.picker_todo_year;
      NumberPicker pickerTodoYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerTodoYear == null) {
        break missingId;
      }

      id = R.id.tv_todo_time_current;
      TextView tvTodoTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_todo_time_save;
      TextView tvTodoTimeSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTimeSave == null) {
        break missingId;
      }

      id = R.id.v_todo_time_scrim;
      View vTodoTimeScrim = ViewBindings.findChildViewById(rootView, id);
      if (vTodoTimeScrim == null) {
        break missingId;
      }

      // Every one of the eight children has passed its null check before the constructor runs. A
      // root that is not a FrameLayout fails here with ClassCastException.
      return new DialogCalmevikAiTodoTimeBinding((FrameLayout) rootView, pickerTodoDay, pickerTodoHour,
          pickerTodoMinute, pickerTodoMonth, pickerTodoYear, tvTodoTimeCurrent, tvTodoTimeSave,
          vTodoTimeScrim);
    }
    // Converts the saved int ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
