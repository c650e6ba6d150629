/*
 * Wraps the item_device_list layout, a LinearLayout holding a device image and a name, in a
 * binding whose fields point at those views. Both inflate overloads end in bind, which looks up
 * each required child and throws if one is absent.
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

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevicePic,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevicePic = ivDevicePic;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false lets the parent supply layout params while
    // attaching is done separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order; the first missing view breaks out of the block with id still
    // holding its id, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.iv_device_pic;
      ImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDeviceListBinding((LinearLayout) rootView, ivDevicePic, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
