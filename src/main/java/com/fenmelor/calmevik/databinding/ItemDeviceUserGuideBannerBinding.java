/*
 * Binds the item_device_user_guide_banner layout, whose root LinearLayout also serves as the
 * itemTtsRobot field, plus one ShapeableImageView child. inflate always goes through bind, which
 * throws with the missing view's resource name if iv_pic is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDeviceUserGuideBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTtsRobot;

  @NonNull
  public final ShapeableImageView ivPic;

  private ItemDeviceUserGuideBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTtsRobot, @NonNull ShapeableImageView ivPic) {
    this.rootView = rootView;
    this.itemTtsRobot = itemTtsRobot;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceUserGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceUserGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and the view is added manually below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_device_user_guide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceUserGuideBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root itself is this view, so it needs no lookup and cannot be missing; rootView must
      // be a LinearLayout or the cast throws.
      LinearLayout itemTtsRobot = (LinearLayout) rootView;

      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // rootView and itemTtsRobot are the same object, passed twice.
      return new ItemDeviceUserGuideBannerBinding((LinearLayout) rootView, itemTtsRobot, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
