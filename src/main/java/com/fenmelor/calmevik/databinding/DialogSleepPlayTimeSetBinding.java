/*
 * Binds the play time setting dialog: a NumberPicker plus cancel, confirm and title text views
 * under a FrameLayout root. bind checks the four ids in order and either builds the instance or
 * throws, naming the first one missing. inflate just creates the layout and hands it to bind.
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

/**
 * Fixed once built: every view reference is final and non-null.
 */
public final class DialogSleepPlayTimeSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogSleepPlayTimeSetBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker picker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepPlayTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepPlayTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attaching is done by hand below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sleep_play_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepPlayTimeSetBinding bind(@NonNull View rootView) {
    int id;
    // The picker is checked first, so if both picker and tv_title are missing the error reports
    // picker.
    missingId: {
      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DialogSleepPlayTimeSetBinding((FrameLayout) rootView, picker, tvCancel, tvConfirm,
          tvTitle);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
