/*
 * Binds dialog_translate_language_selection, whose LinearLayout root also serves as the llCookbook
 * field, to an EasyPickerView and two TextViews. bind casts the root, looks up the three children
 * by id, and returns them only if all are found. Both inflate overloads end in bind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.EasyPickerView;

public final class DialogTranslateLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCookbook;

  @NonNull
  public final EasyPickerView pickerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogTranslateLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCookbook, @NonNull EasyPickerView pickerView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llCookbook = llCookbook;
    this.pickerView = pickerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout params while still returning
    // the root itself to bind.
    View root = inflater.inflate(R.layout.dialog_translate_language_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateLanguageSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llCookbook is the root view itself, not a child lookup, so it can never be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here, before id is
      // assigned.
      LinearLayout llCookbook = (LinearLayout) rootView;

      // From here lookups run pickerView, tv_cancel, tv_confirm, and the first null one is the id
      // named in the exception.
      id = R.id.pickerView;
      EasyPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, as rootView for getRoot and as llCookbook, so both
      // fields refer to one view.
      return new DialogTranslateLanguageSelectionBinding(llCookbook, llCookbook, pickerView,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
