/*
 * Binds the save-data tips dialog: a LinearLayout root holding five texts for the title, the tip
 * body and three choices. The inflate overloads inflate the layout and then run bind on the root.
 * bind looks up each text in turn and throws, naming the first one missing, or returns a binding
 * with all five set. The binding only holds references; click handling is added by its users.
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

public final class DialogSaveDataTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvDoNothingOut;

  @NonNull
  public final TextView tvSaveOut;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogSaveDataTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDismiss,
      @NonNull TextView tvDoNothingOut, @NonNull TextView tvSaveOut, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
    this.tvDoNothingOut = tvDoNothingOut;
    this.tvSaveOut = tvSaveOut;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDataTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and does not attach, so the caller must add the root to a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDataTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so the layout root,
    // not the parent, comes back.
    View root = inflater.inflate(R.layout.dialog_save_data_tips, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDataTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order dismiss, do-nothing, save, tips, title. The first null leaves its ID
    // in id and jumps past the return, so only that one is reported.
    missingId: {
      id = R.id.tv_dismiss;
      // The TextView type comes from the assignment. A view of another class with this ID throws
      // ClassCastException instead of reaching the null check.
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_do_nothing_out;
      TextView tvDoNothingOut = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNothingOut == null) {
        break missingId;
      }

      id = R.id.tv_save_out;
      TextView tvSaveOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveOut == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogSaveDataTipsBinding((LinearLayout) rootView, tvDismiss, tvDoNothingOut,
          tvSaveOut, tvTips, tvTitle);
    }
    // getResourceName gives the package:id/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
