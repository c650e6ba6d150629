/*
 * Binds the dialog_time_picker layout, whose root is a ConstraintLayout holding cancel, ok and
 * title TextViews and three NumberPicker fields named day, month and year from the
 * com.shawnlin.numberpicker library. Both inflate overloads pass the inflated root to bind, which
 * finds the six children by id. It constructs the binding only when all are present, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogTimePickerBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout-rooted bindings above, the root here is a ConstraintLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final NumberPicker day;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker year;

  private DialogTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull NumberPicker day, @NonNull NumberPicker month, @NonNull TextView ok,
      @NonNull TextView title, @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.day = day;
    this.month = month;
    this.ok = ok;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.day;
      NumberPicker day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even though all six children were found.
      return new DialogTimePickerBinding((ConstraintLayout) rootView, cancel, day, month, ok, title,
          year);
    }
    // id names the first failed lookup, checked in the order cancel, day, month, ok, title, year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
