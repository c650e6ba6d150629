/*
 * Gives typed access to the dialog_first_connected_guide layout: a LinearLayout root with cancel,
 * confirm and device-name TextViews found by ID. Callers inflate through either inflate method or
 * pass an existing view to bind. Every path ends in bind, which returns a binding only when all
 * three views exist.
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

public final class DialogFirstConnectedGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceName;

  private DialogFirstConnectedGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstConnectedGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstConnectedGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added with addView afterwards so
    // that bind gets the inflated root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_first_connected_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstConnectedGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the fixed order tv_cancel, tv_confirm, tv_device_name, so when several are
    // absent the earliest one is named in the error.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // All three fields are final, so they keep pointing at these views for the binding's life.
      return new DialogFirstConnectedGuideBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
