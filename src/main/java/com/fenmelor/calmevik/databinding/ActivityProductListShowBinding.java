/*
 * Holds direct references to the views of the product-list layout: a LinearLayout root, a back
 * image, a search image, a RecyclerView and a title. inflate builds the views from the layout and
 * hands the root to bind; bind can also be called directly on a view that is already inflated.
 * bind requires all four children and throws a NullPointerException naming the first missing one,
 * so any instance it returns has every field set.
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

public final class ActivityProductListShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToSearch;

  @NonNull
  public final RecyclerView recyDevices;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ActivityProductListShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivToSearch,
      @NonNull RecyclerView recyDevices, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivToSearch = ivToSearch;
    this.recyDevices = recyDevices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation itself; when attachToParent is true the root
    // is added afterwards, so it is added only once.
    View root = inflater.inflate(R.layout.activity_product_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of the block with id still holding the missing view's id.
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

      id = R.id.recy_devices;
      RecyclerView recyDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyDevices == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if the view passed in is
      // some other type.
      return new ActivityProductListShowBinding((LinearLayout) rootView, ivBack, ivToSearch,
          recyDevices, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
