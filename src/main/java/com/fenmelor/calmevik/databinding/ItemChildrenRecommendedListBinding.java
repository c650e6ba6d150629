/*
 * Finds the rounded picture and info text of the item_children_recommended_list layout by id and
 * keeps them, together with the root LinearLayout, in final fields. inflate inflates without
 * attaching and then adds the view to the parent only when asked. Both paths end in bind, which
 * returns a binding holding both children or throws naming the first id it could not find. No data
 * binding is done, and the class only gives typed access to the views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public final class ItemChildrenRecommendedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final TextView tvInfo;

  private ItemChildrenRecommendedListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivPic, @NonNull TextView tvInfo) {
    // The references are fixed at construction. getRoot returns this same LinearLayout for every
    // call.
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildrenRecommendedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildrenRecommendedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next line so the inflated layout's own root is what gets
    // bound. attachToParent true with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_children_recommended_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildrenRecommendedListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a failed lookup it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires item_children_recommended_list to have a LinearLayout at its root. Any
      // other root type would throw ClassCastException.
      return new ItemChildrenRecommendedListBinding((LinearLayout) rootView, ivPic, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the root's resources, so the message shows the readable id name
    // rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
