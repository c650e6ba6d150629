/*
 * Wraps the detailed health-data priority row: a LinearLayout root whose device icon, drag handle
 * and three device text views are exposed as typed final fields. The inflate overloads attach to a
 * parent if asked and then call bind. bind looks up the five children in order. It either builds
 * the object with all of them or throws naming the first missing ID. The constructor is private,
 * so every instance has passed that check.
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

public final class ItemAiRingHealthDataPriorityDetailBinding implements ViewBinding {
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

  /**
   * Takes the root and the five children already found; bind is its only caller.
   */
  private ItemAiRingHealthDataPriorityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDragHandle,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTag) {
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
    return rootView;
  }

  @NonNull
  public static ItemAiRingHealthDataPriorityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays unattached and has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRingHealthDataPriorityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attachment happens below.
    View root = inflater.inflate(R.layout.item_ai_ring_health_data_priority_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRingHealthDataPriorityDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the first missing child. For example,
    // with the icon and handle present but tv_device_info absent, the exception names
    // tv_device_info.
    int id;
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

      // Reached only when all five lookups succeeded; the root is cast to LinearLayout to match
      // the field type.
      return new ItemAiRingHealthDataPriorityDetailBinding((LinearLayout) rootView, ivDeviceIcon,
          ivDragHandle, tvDeviceInfo, tvDeviceName, tvDeviceTag);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
