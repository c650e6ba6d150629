/*
 * Wraps an inflated dialog_sleep_time layout so its views are reachable as typed final fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and pass the root to
 * bind; bind can also be called directly on a view inflated elsewhere. bind checks each required
 * child by id and only then calls the private constructor, so an instance never holds a null
 * field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.EasyPickerView;

public final class DialogSleepTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivOk;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llBottomDialogBg;

  @NonNull
  public final EasyPickerView pickerView1;

  @NonNull
  public final EasyPickerView pickerView2;

  @NonNull
  public final TextView sleepTimeTv;

  private DialogSleepTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivOk, @NonNull LinearLayout llBottomDialogBg,
      @NonNull EasyPickerView pickerView1, @NonNull EasyPickerView pickerView2,
      @NonNull TextView sleepTimeTv) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivOk = ivOk;
    this.llBottomDialogBg = llBottomDialogBg;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.sleepTimeTv = sleepTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the caller must add getRoot to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens on the next line, and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_sleep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for; lookups run in a fixed order, so the first absent view is the one reported.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the picker and text
      // lookups run.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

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

      id = R.id.sleep_time_tv;
      TextView sleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTv == null) {
        break missingId;
      }

      return new DialogSleepTimeBinding((LinearLayout) rootView, ivDismiss, ivOk, llBottomDialogBg,
          pickerView1, pickerView2, sleepTimeTv);
    }
    // For example, if iv_ok is absent, id is R.id.iv_ok here and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
