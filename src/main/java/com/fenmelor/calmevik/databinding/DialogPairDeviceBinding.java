/*
 * Binds the dialog_pair_device layout, holding its LinearLayout root, a RecyclerView and two text
 * views. inflate feeds its result to bind, which finds each child once and either builds the
 * holder or throws naming the first id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogPairDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyPairDevice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRefresh;

  /**
   * This constructor is only reachable through bind, which guarantees that every argument is
   * non-null.
   */
  private DialogPairDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyPairDevice, @NonNull TextView tvCancel,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.recyPairDevice = recyPairDevice;
    this.tvCancel = tvCancel;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPairDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, and the
    // attach step then follows.
    View root = inflater.inflate(R.layout.dialog_pair_device, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPairDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Three lookups guard the constructor call. Breaking out of this block with id set lets the
    // code after it name the absent view.
    missingId: {
      id = R.id.recy_pair_device;
      RecyclerView recyPairDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyPairDevice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout.
      return new DialogPairDeviceBinding((LinearLayout) rootView, recyPairDevice, tvCancel,
          tvRefresh);
    }
    // The integer id is converted to its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
