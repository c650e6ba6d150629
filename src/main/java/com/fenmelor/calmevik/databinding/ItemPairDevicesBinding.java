/*
 * Binds the item_pair_devices layout, a ConstraintLayout root with two TextViews and an
 * AppCompatButton, to final fields. inflate creates the tree and passes the root to bind. bind
 * finds the three children by ID in order and throws on the first one absent, so a built instance
 * never holds null views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemPairDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final AppCompatButton tvConnect;

  @NonNull
  public final TextView tvMac;

  /**
   * Called only by bind after all three lookups have succeeded.
   */
  private ItemPairDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull AppCompatButton tvConnect, @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.tvConnect = tvConnect;
    this.tvMac = tvMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new root is returned for bind. Any attach happens next.
    View root = inflater.inflate(R.layout.item_pair_devices, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // The first failed lookup exits the block with id set to that view's ID.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      // The view with ID tv_connect must be an AppCompatButton, despite the text-view prefix in
      // its name.
      AppCompatButton tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast fails.
      return new ItemPairDevicesBinding((ConstraintLayout) rootView, deviceName, tvConnect, tvMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view's full resource name rather than its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
