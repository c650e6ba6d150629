/*
 * Binds the select_slide_template layout: a LinearLayout root holding an EasyPickerView and two
 * TextViews. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * pickerView, tv_agree and tv_cancel in that order. It either returns a binding holding all three
 * or throws with the first missing id's resource name.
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

public final class SelectSlideTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyPickerView pickerView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, after all three views proved non-null; tvAgree and tvCancel share a
   * type, so swapping them here would compile but put each view in the other's field.
   */
  private SelectSlideTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EasyPickerView pickerView, @NonNull TextView tvAgree, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.pickerView = pickerView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSlideTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSlideTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.select_slide_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSlideTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.pickerView;
      // The result type is inferred from the variable, so a view with this id that is not an
      // EasyPickerView throws ClassCastException on assignment.
      EasyPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new SelectSlideTemplateBinding((LinearLayout) rootView, pickerView, tvAgree,
          tvCancel);
    }
    // If tv_agree is absent, pickerView was found, tv_cancel is never checked, and the message
    // names tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
