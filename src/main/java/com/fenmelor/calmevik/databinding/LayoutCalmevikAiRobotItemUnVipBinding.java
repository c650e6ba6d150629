/*
 * Binds layout_calmevik_ai_robot_item_un_vip, a LinearLayout root holding one selection text view
 * for the tips text. The inflate overloads inflate the layout, optionally add it to the parent,
 * and call bind. bind fails fast with NullPointerException if that single child is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionTextView;

public final class LayoutCalmevikAiRobotItemUnVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalmevikAiSelectionTextView tvVipTips;

  private LayoutCalmevikAiRobotItemUnVipBinding(@NonNull LinearLayout rootView,
      @NonNull CalmevikAiSelectionTextView tvVipTips) {
    this.rootView = rootView;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemUnVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemUnVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; that call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_item_un_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemUnVipBinding bind(@NonNull View rootView) {
    // With only one child, bind skips the labeled block and either returns or throws directly
    // after the lookup.
    int id = R.id.tv_vip_tips;
    CalmevikAiSelectionTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
    if (tvVipTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutCalmevikAiRobotItemUnVipBinding((LinearLayout) rootView, tvVipTips);
  }
}
