/*
 * Binds the item_sleep_list row, a ConstraintLayout root with a line view and a name text, to
 * typed fields through view binding. inflate builds the row and hands it to bind. bind looks up
 * the two children by id and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemSleepListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBg;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView txtName;

  private ItemSleepListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBg, @NonNull View line,
      @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.constraintBg = constraintBg;
    this.line = line;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row rather than parent. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_sleep_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as constraintBg. It is cast rather than searched, so it needs no id and
      // can never take the missing-view path, though a root of another type throws
      // ClassCastException.
      ConstraintLayout constraintBg = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView and constraintBg are passed as the same object.
      return new ItemSleepListBinding((ConstraintLayout) rootView, constraintBg, line, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only line or txt_name can reach this point. For example, a row without txt_name has id left
    // at R.id.txt_name, and that id's full resource name is appended to the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
