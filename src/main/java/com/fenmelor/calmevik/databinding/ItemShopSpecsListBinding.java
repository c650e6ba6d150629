/*
 * Binds the item_shop_specs_list layout, whose LinearLayout root holds a LabelsView and a
 * TextView. inflate creates the views and delegates to bind, which finds both children by id and
 * builds the binding. If either child is absent, bind throws with that child's resource name, so a
 * returned binding always has both fields set.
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
import com.donkingliang.labels.LabelsView;

public final class ItemShopSpecsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView tagGroup;

  @NonNull
  public final TextView tvSpecs;

  /**
   * Private; instances come only from bind, after both children were found.
   */
  private ItemShopSpecsListBinding(@NonNull LinearLayout rootView, @NonNull LabelsView tagGroup,
      @NonNull TextView tvSpecs) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
    this.tvSpecs = tvSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSpecsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSpecsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is inflated unattached so that root is this item's own LinearLayout. parent,
    // when present, only provides layout params.
    View root = inflater.inflate(R.layout.item_shop_specs_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSpecsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // tag_group is checked before tv_specs, so if both are missing, the error names tag_group.
      id = R.id.tag_group;
      LabelsView tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemShopSpecsListBinding((LinearLayout) rootView, tagGroup, tvSpecs);
    }
    // id is the lookup that came back null; its resource name is put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
