/*
 * Binds item_calmevik_ai_robot_bottom_label, a LinearLayout label made of an icon and a name text.
 * inflate builds the tree and calls bind, which checks iv_label_icon, takes the root as
 * layoutLabelRoot, then checks tv_label_name. bind throws with the name of the first missing ID,
 * and getRoot() and layoutLabelRoot return the same object.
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

/**
 * Holds the views of item_calmevik_ai_robot_bottom_label. The root LinearLayout is also exposed as
 * layoutLabelRoot.
 */
public final class ItemCalmevikAiRobotBottomLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabelIcon;

  /**
   * Assigned from the root, not looked up, so it is never the view named in the missing-ID error.
   */
  @NonNull
  public final LinearLayout layoutLabelRoot;

  @NonNull
  public final TextView tvLabelName;

  private ItemCalmevikAiRobotBottomLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabelIcon, @NonNull LinearLayout layoutLabelRoot,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.ivLabelIcon = ivLabelIcon;
    this.layoutLabelRoot = layoutLabelRoot;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiRobotBottomLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiRobotBottomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added once below, and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_calmevik_ai_robot_bottom_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiRobotBottomLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_label_icon;
      ImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. With iv_label_icon missing the ID error wins, but a
      // non-LinearLayout root fails here before tv_label_name is checked.
      LinearLayout layoutLabelRoot = (LinearLayout) rootView;

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new ItemCalmevikAiRobotBottomLabelBinding((LinearLayout) rootView, ivLabelIcon,
          layoutLabelRoot, tvLabelName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
