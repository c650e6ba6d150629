/*
 * View binding for the item_banner_pic_show layout: a FrameLayout root holding one ImageView.
 * inflate creates the root, optionally adds it to parent, and hands it to bind, which finds the
 * image by id or throws.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemBannerPicShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBannerPic;

  private ItemBannerPicShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBannerPic) {
    this.rootView = rootView;
    this.ivBannerPic = ivBannerPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes layout params only, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_banner_pic_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPicShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When the lookup fails, id still names iv_banner_pic for the error message.
      id = R.id.iv_banner_pic;
      ImageView ivBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPic == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout.
      return new ItemBannerPicShowBinding((FrameLayout) rootView, ivBannerPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
