/*
 * Gives typed access to the dialog_fm_exit layout: a CardView root with cancel and confirm
 * AppCompatTextViews, title and content TextViews, and two plain views, v_center and v_top. The
 * inflate overloads and bind form one chain: the one-argument inflate delegates to the
 * three-argument one, which delegates to bind. bind is the single place that builds the binding,
 * and it either returns one with all six fields set or throws.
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

public final class DialogFmExitBinding implements ViewBinding {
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

  private DialogFmExitBinding(@NonNull CardView rootView, @NonNull AppCompatTextView txtCancel,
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

  @NonNull
  public static DialogFmExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is inflated without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, which keeps root pointing at the
    // layout's own root view for bind.
    View root = inflater.inflate(R.layout.dialog_fm_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFmExitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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

      // txt_content is looked up as a TextView. The generic findChildViewById result is cast to
      // the declared type on assignment, so a view of another type with this ID fails with
      // ClassCastException.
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

      return new DialogFmExitBinding((CardView) rootView, txtCancel, txtConfirm, txtContent,
          txtTitle, vCenter, vTop);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
