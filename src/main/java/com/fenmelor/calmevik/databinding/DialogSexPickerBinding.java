/*
 * Binds the dialog_sex_picker layout without data binding: inflate builds the view tree and bind
 * resolves four required children. Those children are three TextViews and a NumberPicker from the
 * shawnlin library, exposed as final fields. bind checks the ids in a fixed order and throws on
 * the first one that is absent.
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

public final class DialogSexPickerBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's root must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final NumberPicker sex;

  @NonNull
  public final TextView title;

  private DialogSexPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull NumberPicker sex, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.sex = sex;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; the view is added by hand
    // below when asked.
    View root = inflater.inflate(R.layout.dialog_sex_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id still set to the view that was not found, so a
    // layout without R.id.ok fails naming ok.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.sex;
      NumberPicker sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when cancel, ok, sex and title are all present.
      return new DialogSexPickerBinding((ConstraintLayout) rootView, cancel, ok, sex, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing lookups throw NullPointerException rather than returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
