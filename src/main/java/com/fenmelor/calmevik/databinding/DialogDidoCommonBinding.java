/*
 * Binds the dialog_dido_common layout. Its CardView root holds title and content text, cancel and
 * confirm text views, and four plain Views named top, center, bottom and divider. bind resolves
 * all eight children in a fixed order and stops at the first that cannot be found, naming it in a
 * NullPointerException. Otherwise it returns a binding whose public fields give typed access to
 * each view. The inflate overloads only create the tree and defer to bind.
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

public final class DialogDidoCommonBinding implements ViewBinding {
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

  /**
   * vBottom, vCenter, vDivider and vTop are typed only as View, so a widget of any class with
   * those ids satisfies the binding.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTop;

  private DialogDidoCommonBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtConfirm,
      @NonNull TextView txtContent, @NonNull TextView txtTitle, @NonNull View vBottom,
      @NonNull View vCenter, @NonNull View vDivider, @NonNull View vTop) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.vBottom = vBottom;
    this.vCenter = vCenter;
    this.vDivider = vDivider;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDidoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created detached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDidoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dido_common, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDidoCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_cancel;
      // The result type is checked here, so a view with this id that is not an AppCompatTextView
      // throws ClassCastException rather than the missing-view error.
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

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView itself is never searched, so only this cast checks its type, and a non-CardView
      // root throws ClassCastException.
      return new DialogDidoCommonBinding((CardView) rootView, txtCancel, txtConfirm, txtContent,
          txtTitle, vBottom, vCenter, vDivider, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if txt_title and v_top are both absent, txt_title is checked first, so only it
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
