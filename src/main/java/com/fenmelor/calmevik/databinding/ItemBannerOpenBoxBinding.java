/*
 * View binding for the item_banner_open_box layout, with a FrameLayout root and three children:
 * two ImageViews and a TextView. inflate builds the root and then hands it to bind. bind looks up
 * each child by id, stopping at the first one not found and throwing a NullPointerException that
 * names its resource.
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

public final class ItemBannerOpenBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final TextView tvBlidboxTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemBannerOpenBoxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLevel,
      @NonNull ImageView ivShowPic, @NonNull TextView tvBlidboxTitle) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivShowPic = ivShowPic;
    this.tvBlidboxTitle = tvBlidboxTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while attachment is done just below,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_banner_open_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerOpenBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so when the block breaks it still holds the id that
      // failed; for example, a missing iv_show_pic leaves id at R.id.iv_show_pic.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_show_pic;
      ImageView ivShowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.tv_blidbox_title;
      TextView tvBlidboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlidboxTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist, and rootView must be a FrameLayout for the cast.
      return new ItemBannerOpenBoxBinding((FrameLayout) rootView, ivLevel, ivShowPic,
          tvBlidboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
