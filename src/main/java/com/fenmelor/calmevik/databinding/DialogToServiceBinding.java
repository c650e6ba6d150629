/*
 * Wraps the dialog_to_service layout, whose LinearLayout root holds three TextViews that bind
 * finds by id. The inflate overloads build the view tree and pass its root to bind, so an instance
 * exists only after all three lookups succeed.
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

public final class DialogToServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvCancer;

  @NonNull
  public final TextView tvNumber;

  private DialogToServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAffirm,
      @NonNull TextView tvCancer, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvAffirm = tvAffirm;
    this.tvCancer = tvCancer;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout attributes are not applied until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attach stays false so the
    // root itself comes back for bind.
    View root = inflater.inflate(R.layout.dialog_to_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go tv_affirm, tv_cancer, tv_number. A miss jumps past the return with id left on
    // that view, so only the first missing one is named.
    missingId: {
      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancer;
      TextView tvCancer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancer == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DialogToServiceBinding((LinearLayout) rootView, tvAffirm, tvCancer, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
