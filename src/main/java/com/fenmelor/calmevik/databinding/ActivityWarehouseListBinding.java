/*
 * Gives the warehouse-list screen typed access to its ivBack and title text views, its tab strip
 * and its list. inflate creates the layout and passes its root to bind. bind finds the four
 * children by id and either builds the binding or throws, naming the first child it could not
 * find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.activity_warehouse_list.
 */
public final class ActivityWarehouseListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the view with id ivBack must be a TextView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyWarehouse;

  private ActivityWarehouseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvTitle,
      @NonNull TabLayout tabLayout,
      @NonNull RecyclerView recyWarehouse) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.recyWarehouse = recyWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached gives the root the parent's layout params. attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_warehouse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so on a break it names the first view not found;
    // later ids are not checked.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recy_warehouse;
      RecyclerView recyWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (recyWarehouse == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityWarehouseListBinding((LinearLayout) rootView, ivBack, tvTitle, tabLayout, recyWarehouse);
    }
    // The numeric id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
