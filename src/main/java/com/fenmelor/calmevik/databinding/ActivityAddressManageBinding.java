/*
 * Binds the address-management screen layout to its back button, add-address row, address list
 * RecyclerView and title. inflate creates the tree from R.layout.activity_address_manage and
 * passes its root to bind, which finds the four views in order and builds the binding, or throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivityAddressManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddAddress;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager are not set in
   * this class.
   */
  @NonNull
  public final RecyclerView recyManageAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, after all four lookups returned non-null views.
   */
  private ActivityAddressManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAddAddress, @NonNull RecyclerView recyManageAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAddAddress = llAddAddress;
    this.recyManageAddress = recyManageAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_address_manage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, with id holding that missing ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_address;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.recy_manage_address;
      RecyclerView recyManageAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyManageAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddressManageBinding((LinearLayout) rootView, ivBack, llAddAddress,
          recyManageAddress, tvTitle);
    }
    // Turns the missing numeric ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
