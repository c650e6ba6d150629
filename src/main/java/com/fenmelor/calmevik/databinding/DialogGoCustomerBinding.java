/*
 * Gives typed access to the dialog_go_customer layout: a LinearLayout root with a cancel TextView
 * and a confirm AppCompatTextView. Both inflate methods end in bind, which looks up the two IDs
 * and throws NullPointerException naming the first one not found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogGoCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvCancel is typed as TextView and tvConfirm as AppCompatTextView, matching the types bind
   * assigns them to. A view of a different type under either ID fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private DialogGoCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflation lets the method return a binding on the layout root,
    // not on the parent.
    View root = inflater.inflate(R.layout.dialog_go_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoCustomerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views.
      return new DialogGoCustomerBinding((LinearLayout) rootView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
