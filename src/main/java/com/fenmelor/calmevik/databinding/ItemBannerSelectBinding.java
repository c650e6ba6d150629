/*
 * Wraps the item_banner_select layout, a FrameLayout root holding an image and a title text, so
 * callers reach both child views through typed final fields. Either inflate overload builds the
 * view tree and hands it to bind, which looks up each child by id and throws if one is absent.
 * bind can also be called on a view inflated elsewhere.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemBannerSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBannerPic;

  @NonNull
  public final TextView tvBlidboxTitle;

  private ItemBannerSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBannerPic,
      @NonNull TextView tvBlidboxTitle) {
    this.rootView = rootView;
    this.ivBannerPic = ivBannerPic;
    this.tvBlidboxTitle = tvBlidboxTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so if iv_banner_pic
    // is found but tv_blidbox_title is not, the message below names tv_blidbox_title.
    missingId: {
      id = R.id.iv_banner_pic;
      ImageView ivBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPic == null) {
        break missingId;
      }

      id = R.id.tv_blidbox_title;
      TextView tvBlidboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlidboxTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemBannerSelectBinding((FrameLayout) rootView, ivBannerPic, tvBlidboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
