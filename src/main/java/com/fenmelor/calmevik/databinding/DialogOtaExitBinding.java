/*
 * Wraps the inflated dialog_ota_exit layout so that callers reach its CardView root and six child
 * views through typed final fields instead of looking them up again. Both inflate methods end in
 * bind, and a caller can also pass an already inflated view straight to bind. bind resolves each
 * child once, and the object holds no other state.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogOtaExitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vTop;

  /**
   * This constructor is private, so an instance only comes from bind, which has already confirmed
   * that every argument is non-null.
   */
  private DialogOtaExitBinding(@NonNull CardView rootView, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtConfirm, @NonNull TextView txtContent,
      @NonNull TextView txtTitle, @NonNull View vCenter, @NonNull View vTop) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.vCenter = vCenter;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogOtaExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_ota_exit, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return. Control reaches the
    // exception with id still holding the id that failed.
    missingId: {
      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a CardView. Any other root type fails here with
      // a ClassCastException.
      return new DialogOtaExitBinding((CardView) rootView, txtCancel, txtConfirm, txtContent,
          txtTitle, vCenter, vTop);
    }
    // If txt_confirm was absent, id still holds R.id.txt_confirm, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
