/*
 * Binds the dialog_business layout, a LinearLayout with a save button, three edit fields and a
 * title, to typed fields. inflate creates the view tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and either returns the holder or throws, naming the first id
 * that was not found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvTitle;

  private DialogBusinessBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etRemark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the attributes declared in the layout and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that bind gets the inflated root itself and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block, so views after a missing one
      // are never searched.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout root has another type, this throws a
      // ClassCastException after all five lookups succeed.
      return new DialogBusinessBinding((LinearLayout) rootView, btnSave, etName, etPhone, etRemark,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. With
    // et_phone missing, for example, id still holds R.id.et_phone when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
