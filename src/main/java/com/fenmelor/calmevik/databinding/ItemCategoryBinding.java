/*
 * Finds the icon and label of the item_category layout by id and keeps them, together with the
 * root LinearLayout, in final fields. inflate always inflates without attaching and then adds the
 * view to the parent when asked. In both paths the view goes through bind, which either returns a
 * binding holding both children or throws. No data is bound, and the class only gives typed access
 * to the views.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategoryPic;

  @NonNull
  public final TextView tvCategory;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategoryPic,
      @NonNull TextView tvCategory) {
    // All three references are fixed here. getRoot returns the same LinearLayout every time.
    this.rootView = rootView;
    this.ivCategoryPic = ivCategoryPic;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves the attach step to the next line, so bind always receives the inflated
    // layout's own root. A non-null parent still supplies the layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails, the error message names that
    // first missing view.
    int id;
    missingId: {
      id = R.id.iv_category_pic;
      ImageView ivCategoryPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryPic == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast assumes the root of item_category is a LinearLayout. A view with a different root
      // type would raise ClassCastException here.
      return new ItemCategoryBinding((LinearLayout) rootView, ivCategoryPic, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the missing id, for example its package, type and
    // entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
