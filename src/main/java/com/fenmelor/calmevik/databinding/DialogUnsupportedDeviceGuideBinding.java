/*
 * Binds dialog_unsupported_device_guide, a LinearLayout root holding two TextViews, tv_confirm and
 * tv_go_web. Instances come only from bind, whether reached directly or through inflate, and bind
 * refuses to build one unless both views are found.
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

public final class DialogUnsupportedDeviceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoWeb;

  private DialogUnsupportedDeviceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvGoWeb) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvGoWeb = tvGoWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsupportedDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller adds it wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsupportedDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because attach is false; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_unsupported_device_guide, parent, false);
    if (attachToParent) {
      // This line is reached only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsupportedDeviceGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_confirm is checked first, then tv_go_web. The first one missing is the one the exception
    // reports.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_go_web;
      TextView tvGoWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWeb == null) {
        break missingId;
      }

      return new DialogUnsupportedDeviceGuideBinding((LinearLayout) rootView, tvConfirm, tvGoWeb);
    }
    // getResourceName maps the failing int id to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
