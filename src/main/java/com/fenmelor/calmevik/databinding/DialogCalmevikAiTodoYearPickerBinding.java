/*
 * Binds the year picker dialog: one NumberPicker and two texts, for cancel and confirm, inside a
 * ConstraintLayout root. inflate turns the layout resource into views and passes the root to bind.
 * bind looks up the three children in turn and throws with the first missing one's name. This
 * binding is separate from the time dialog's, even though both have a picker_todo_year ID.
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

public final class DialogCalmevikAiTodoYearPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker pickerTodoYear;

  @NonNull
  public final TextView tvTodoYearCancel;

  @NonNull
  public final TextView tvTodoYearConfirm;

  private DialogCalmevikAiTodoYearPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker pickerTodoYear, @NonNull TextView tvTodoYearCancel,
      @NonNull TextView tvTodoYearConfirm) {
    this.rootView = rootView;
    this.pickerTodoYear = pickerTodoYear;
    this.tvTodoYearCancel = tvTodoYearCancel;
    this.tvTodoYearConfirm = tvTodoYearConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiTodoYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiTodoYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, it happens below, and the
    // layout root is what is returned.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_todo_year_picker, parent, false);
    // parent must be non-null for this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiTodoYearPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found, and
    // no later lookups run.
    missingId: {
      id = R.id.picker_todo_year;
      NumberPicker pickerTodoYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerTodoYear == null) {
        break missingId;
      }

      id = R.id.tv_todo_year_cancel;
      TextView tvTodoYearCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoYearCancel == null) {
        break missingId;
      }

      id = R.id.tv_todo_year_confirm;
      TextView tvTodoYearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoYearConfirm == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new DialogCalmevikAiTodoYearPickerBinding((ConstraintLayout) rootView, pickerTodoYear,
          tvTodoYearCancel, tvTodoYearConfirm);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
