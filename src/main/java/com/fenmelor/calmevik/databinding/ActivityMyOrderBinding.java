/*
 * Holds typed references to an ImageView, a RecyclerView, a TabLayout and a TextView from the
 * activity_my_order layout. inflate creates the view tree and passes it to bind. bind looks up
 * those four ids under the LinearLayout root, in order. It either returns a binding with all four
 * set or throws naming the first absent id.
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyMyOrders;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyMyOrders, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyMyOrders = recyMyOrders;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this block skips the return and lands on the exception, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy_my_orders;
      RecyclerView recyMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyMyOrders == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout comes from the Material Components library. The declared type fixes the cast
      // applied to the lookup result.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed, so no field of the result is null.
      return new ActivityMyOrderBinding((LinearLayout) rootView, ivBack, recyMyOrders, tabLayout,
          tvTitle);
    }
    // id still holds the failed lookup, so the message names, for instance, tab_layout when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
