/*
 * Holds typed references to the device-list screen's views from activity_devices_show: two image
 * views, two RecyclerViews and two text views. inflate creates the tree and passes it to bind.
 * bind finds the six children by id in order and either builds the binding or throws, naming the
 * first absent id. The fields are final and set once, so they point at the same views for the
 * binding's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityDevicesShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToSearch;

  @NonNull
  public final RecyclerView recyDeviceType;

  @NonNull
  public final RecyclerView recyDevices;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityDevicesShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivToSearch, @NonNull RecyclerView recyDeviceType,
      @NonNull RecyclerView recyDevices, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivToSearch = ivToSearch;
    this.recyDeviceType = recyDeviceType;
    this.recyDevices = recyDevices;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the returned root is
    // the layout's own root and never parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_devices_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesShowBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips construction and leaves id naming that view. For
    // example, a layout without recy_devices stops here after three successful lookups, with id
    // equal to R.id.recy_devices.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_to_search;
      ImageView ivToSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivToSearch == null) {
        break missingId;
      }

      id = R.id.recy_device_type;
      RecyclerView recyDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (recyDeviceType == null) {
        break missingId;
      }

      id = R.id.recy_devices;
      RecyclerView recyDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyDevices == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type fails the cast.
      return new ActivityDevicesShowBinding((LinearLayout) rootView, ivBack, ivToSearch,
          recyDeviceType, recyDevices, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
