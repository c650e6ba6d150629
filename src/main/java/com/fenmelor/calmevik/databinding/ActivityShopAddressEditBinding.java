/*
 * Holds direct references to the address-edit screen's title bar, four text fields, default
 * checkbox and save button. inflate builds the layout and hands its root to bind. bind looks up
 * each child by id and either returns a binding holding all of them or throws, naming the first id
 * it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmevik.common.widget.TitleBar;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.activity_shop_address_edit.
 */
public final class ActivityShopAddressEditBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to LinearLayout. A layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final CheckBox toggleDefault;

  @NonNull
  public final TextView btnSave;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityShopAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull EditText etArea,
      @NonNull EditText etName,
      @NonNull EditText etPhone,
      @NonNull EditText etStreet,
      @NonNull CheckBox toggleDefault,
      @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etArea = etArea;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etStreet = etStreet;
    this.toggleDefault = toggleDefault;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAddressEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break out of this block, it still holds the
    // view that was missing. Lookups stop at the first miss, so only one missing id is reported.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toggle_default;
      CheckBox toggleDefault = ViewBindings.findChildViewById(rootView, id);
      if (toggleDefault == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityShopAddressEditBinding((LinearLayout) rootView, titleBar, etArea, etName, etPhone, etStreet, toggleDefault, btnSave);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
