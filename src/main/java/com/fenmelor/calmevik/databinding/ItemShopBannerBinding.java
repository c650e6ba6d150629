/*
 * Uses plain view binding, not data binding, to expose the banner image inside the
 * item_shop_banner layout, whose root is cast to FrameLayout. inflate builds the view tree and
 * passes it to bind. bind looks up the image by id and fails fast if it is absent.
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

public final class ItemShopBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBannerPic;

  private ItemShopBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBannerPic) {
    this.rootView = rootView;
    this.ivBannerPic = ivBannerPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the item itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_shop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner_pic;
      // Breaking out of the labeled block with id still set lets the code below name the missing
      // view in the exception.
      ImageView ivBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPic == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemShopBannerBinding((FrameLayout) rootView, ivBannerPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
