/*
 * Wraps an inflated item_calmevik_ai_robot_drawer_history row so callers reach its LinearLayout
 * root, lock icon and title without their own lookups. inflate builds the tree and defers to bind.
 * bind resolves the two children in declaration order and throws on the first one it cannot find.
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
 * Typed references into item_calmevik_ai_robot_drawer_history. Both children, the lock icon and the
 * title, are required.
 */
public final class ItemCalmevikAiRobotDrawerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrivateLock;

  @NonNull
  public final TextView tvHistoryTitle;

  private ItemCalmevikAiRobotDrawerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrivateLock, @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.ivPrivateLock = ivPrivateLock;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row root itself; the view is added to parent only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calmevik_ai_robot_drawer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lock icon is looked up first, so when both children are absent the exception names only
    // iv_private_lock.
    missingId: {
      id = R.id.iv_private_lock;
      ImageView ivPrivateLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateLock == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new ItemCalmevikAiRobotDrawerHistoryBinding((LinearLayout) rootView, ivPrivateLock,
          tvHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
