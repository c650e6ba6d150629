/*
 * Gives typed access to the dialog_fm_collect layout: a CardView root holding cancel and confirm
 * AppCompatTextViews, an EditText, a title TextView and two plain views, v_center and v_top. Both
 * inflate methods inflate the layout and pass its root to bind, which checks the six IDs in order
 * and builds the binding only when all are found. Fields are final and set once in the private
 * constructor, so every binding comes from bind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogFmCollectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final EditText txtEt;

  @NonNull
  public final TextView txtTitle;

  /**
   * vCenter and vTop are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View vTop;

  private DialogFmCollectBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtConfirm,
      @NonNull EditText txtEt, @NonNull TextView txtTitle, @NonNull View vCenter,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtEt = txtEt;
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
  public static DialogFmCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFmCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it after
    // inflation; when false, parent may be null.
    View root = inflater.inflate(R.layout.dialog_fm_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFmCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With six lookups, a layout missing only v_top still passes the first five checks and then
    // breaks, so the error reports v_top.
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

      id = R.id.txt_et;
      EditText txtEt = ViewBindings.findChildViewById(rootView, id);
      if (txtEt == null) {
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

      // The root is cast to CardView, so a layout whose root is some other view type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogFmCollectBinding((CardView) rootView, txtCancel, txtConfirm, txtEt, txtTitle,
          vCenter, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
