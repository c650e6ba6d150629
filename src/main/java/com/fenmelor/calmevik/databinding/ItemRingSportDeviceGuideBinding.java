/*
 * Wraps a device row inflated from item_ring_sport_device_guide, giving typed access to an icon,
 * an ImageView with the id iv_drag_handle and three text views for the device info, name and tag.
 * Both inflate paths finish in bind, which looks up the five children in order and throws at the
 * first one that is missing. A binding is therefore created only when all five views exist, and
 * the root is cast to LinearLayout without checking.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemRingSportDeviceGuideBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTag;

  private ItemRingSportDeviceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDragHandle,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceTag) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDragHandle = ivDragHandle;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTag = tvDeviceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemRingSportDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingSportDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that layout params come from it; the later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ring_sport_device_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingSportDeviceGuideBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Each step records the id before looking it up, so leaving the block early keeps the first
    // missing id. For example, if tv_device_name is absent after the three earlier lookups
    // succeed, the error names tv_device_name.
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_drag_handle;
      ImageView ivDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_tag;
      TextView tvDeviceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTag == null) {
        break missingId;
      }

      // Reached only with all five children present; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemRingSportDeviceGuideBinding((LinearLayout) rootView, ivDeviceIcon, ivDragHandle,
          tvDeviceInfo, tvDeviceName, tvDeviceTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends with the resource name of the missing id, as returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
