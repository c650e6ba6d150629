/*
 * Gives typed access to the tips-details sub-item, a LinearLayout root holding a picture and a
 * subtitle. The inflate overloads inflate the layout detached, optionally attach it to the parent,
 * and hand the root to bind. bind requires both children and throws NullPointerException naming
 * the first one missing.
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

public final class ItemTipsDetailsSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailsSubPic;

  @NonNull
  public final TextView tvDetailsSubTitle;

  private ItemTipsDetailsSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailsSubPic, @NonNull TextView tvDetailsSubTitle) {
    this.rootView = rootView;
    this.ivDetailsSubPic = ivDetailsSubPic;
    this.tvDetailsSubTitle = tvDetailsSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsDetailsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsDetailsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.item_tips_details_sub, parent, false);
    // Manual attach; parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsDetailsSubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, iv_details_sub_pic then tv_details_sub_title, and the first null
    // breaks out with id still naming that view.
    missingId: {
      id = R.id.iv_details_sub_pic;
      ImageView ivDetailsSubPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsSubPic == null) {
        break missingId;
      }

      id = R.id.tv_details_sub_title;
      TextView tvDetailsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemTipsDetailsSubBinding((LinearLayout) rootView, ivDetailsSubPic,
          tvDetailsSubTitle);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
