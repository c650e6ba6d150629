/*
 * Binds the device search layout: a text input, a back control, a clear icon, an empty-state image
 * and a result list. inflate creates the view tree and passes its root to bind. bind resolves five
 * ids in order and either returns the filled binding or throws NullPointerException naming the
 * first absent id. Input handling, adapter setup and empty-state toggling are not done here.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivitySearchDeviceInProducesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * This field is typed TextView despite the iv_ prefix. The iv_back view in the layout must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView recySearchDevice;

  private ActivitySearchDeviceInProducesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull TextView ivBack, @NonNull ImageView ivClean,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView recySearchDevice) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivEmpty = ivEmpty;
    this.recySearchDevice = recySearchDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceInProducesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceInProducesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_device_in_produces, parent, false);
    // This is only reached with attachToParent true, which needs a non-null parent. Adding after
    // inflate keeps the returned value as the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceInProducesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The generic lookup casts to the declared local type, which is TextView here.
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recy_search_device;
      RecyclerView recySearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (recySearchDevice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. ivClean and ivEmpty share the type
      // ImageView, so swapping them would compile yet bind the wrong views.
      return new ActivitySearchDeviceInProducesBinding((LinearLayout) rootView, etInput, ivBack,
          ivClean, ivEmpty, recySearchDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
