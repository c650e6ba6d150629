/*
 * Builds a typed wrapper around an inflated item_calmevik_ai_robot_drawer_group layout. Both
 * inflate overloads create the view tree and hand its root to bind. bind looks up the history
 * container and the section title among the root's descendants and builds the instance from them,
 * so every binding made by this class passes bind's checks.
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

/**
 * Typed references into item_calmevik_ai_robot_drawer_group. Once bind returns, every field is
 * non-null, because a missing child makes bind throw instead.
 */
public final class ItemCalmevikAiRobotDrawerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHistoryContainer;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemCalmevikAiRobotDrawerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHistoryContainer, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.llHistoryContainer = llHistoryContainer;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root rather than the
    // parent, while a non-null parent still supplies layout params. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_calmevik_ai_robot_drawer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the child that was absent.
    // For example, if ll_history_container is found but tv_section_title is not, the message ends
    // in id/tv_section_title.
    missingId: {
      id = R.id.ll_history_container;
      LinearLayout llHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryContainer == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout; otherwise this cast throws
      // ClassCastException rather than the missing-view error.
      return new ItemCalmevikAiRobotDrawerGroupBinding((LinearLayout) rootView, llHistoryContainer,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
