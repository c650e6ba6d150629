/*
 * Binds layout_empty_device_view, a ConstraintLayout root that must contain an AppCompatButton
 * btn_add_device, a Guideline with id guideline and an ImageView iv_logo_view. Both inflate
 * overloads inflate this layout and hand the result to bind. bind checks the three ids in order
 * and builds the object only when every one is found, otherwise it throws naming the first missing
 * id. The Guideline field is a ConstraintLayout positioning helper looked up like any other child.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LayoutEmptyDeviceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddDevice;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLogoView;

  private LayoutEmptyDeviceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddDevice, @NonNull Guideline guideline,
      @NonNull ImageView ivLogoView) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.guideline = guideline;
    this.ivLogoView = ivLogoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDeviceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the first id that resolved to null, in the order btn_add_device,
    // guideline, iv_logo_view, and the code after this block uses it for the message.
    missingId: {
      id = R.id.btn_add_device;
      AppCompatButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_logo_view;
      ImageView ivLogoView = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutEmptyDeviceViewBinding((ConstraintLayout) rootView, btnAddDevice, guideline,
          ivLogoView);
    }
    // getResourceName gives the package:type/name form of the id, for example ending in
    // id/guideline when the guideline lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
