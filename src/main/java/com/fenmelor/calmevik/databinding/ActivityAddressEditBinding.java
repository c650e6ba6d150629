/*
 * Binds the address-edit form layout to typed references for its save button, the three EditText
 * inputs, the area TextView and a SwitchCompat. inflate creates the tree from
 * R.layout.activity_address_edit and passes it to bind, which looks up the six views in order and
 * either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Typed as TextView while the other et fields are EditText, so code using it sees only TextView
   * methods.
   */
  @NonNull
  public final TextView etArea;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final SwitchCompat mySwitchCompat;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull TextView etArea, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etStreet, @NonNull SwitchCompat mySwitchCompat) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etArea = etArea;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etStreet = etStreet;
    this.mySwitchCompat = mySwitchCompat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; with attachToRoot false the layout root itself is
    // returned for bind.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves id set to the view that was not found; the lines after the block turn it into
    // the exception message.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_area;
      TextView etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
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

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      // The R.id name keeps the layout's mixed-case ID, my_switchCompat, exactly as declared.
      id = R.id.my_switchCompat;
      SwitchCompat mySwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchCompat == null) {
        break missingId;
      }

      // Reached only once all six views are found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAddressEditBinding((LinearLayout) rootView, btnSave, etArea, etName,
          etPhone, etStreet, mySwitchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
