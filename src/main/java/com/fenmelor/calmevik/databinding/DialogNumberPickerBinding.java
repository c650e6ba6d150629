/*
 * Wraps the number-picker dialog layout. Either inflate overload builds the view tree from
 * R.layout.dialog_number_picker and passes it to bind, or a caller hands bind a tree it already
 * has. bind finds each of the six child views by id once and stores them in final fields, so later
 * code reads them directly without more lookups. A tree missing any of the ids, or whose root is
 * not a ConstraintLayout, fails inside bind before an instance exists.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Guideline guideV;

  @NonNull
  public final NumberPicker picNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so every instance comes from bind after all six views have been found.
   */
  private DialogNumberPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull Guideline guideV, @NonNull NumberPicker picNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideV = guideV;
    this.picNum = picNum;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than the parent. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    // Attaches by hand instead; attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.guide_v;
      Guideline guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.pic_num;
      NumberPicker picNum = ViewBindings.findChildViewById(rootView, id);
      if (picNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the root is
      // another type.
      return new DialogNumberPickerBinding((ConstraintLayout) rootView, cancel, confirm, guideV,
          picNum, tvTitle, tvUnit);
    }
    // id still holds the failed lookup. For example, when cancel exists but confirm does not, it
    // is R.id.confirm, and getResourceName turns it into a package:id/confirm style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
