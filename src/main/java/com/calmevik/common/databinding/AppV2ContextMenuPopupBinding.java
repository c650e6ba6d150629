/*
 * Gives typed access to the views of the app_v2_context_menu_popup layout: a FrameLayout root with
 * a scrim view, a menu panel, a container for menu actions, a container for footer actions and a
 * footer divider. inflate passes the layout root to bind. bind finds all five children by id and
 * throws, naming the first missing one. The root itself is only cast, not searched.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * V2 弹窗菜单布局。
 *
 * <p>包含遮罩层、菜单动作区域，以及由分割线隔开的底部动作区域。</p>
 */
public final class AppV2ContextMenuPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMenuPanel;

  @NonNull
  public final LinearLayout llFooterActions;

  @NonNull
  public final LinearLayout llMenuActions;

  @NonNull
  public final View vFooterDivider;

  @NonNull
  public final View vScrim;

  private AppV2ContextMenuPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMenuPanel, @NonNull LinearLayout llFooterActions,
      @NonNull LinearLayout llMenuActions, @NonNull View vFooterDivider, @NonNull View vScrim) {
    this.rootView = rootView;
    this.flMenuPanel = flMenuPanel;
    this.llFooterActions = llFooterActions;
    this.llMenuActions = llMenuActions;
    this.vFooterDivider = vFooterDivider;
    this.vScrim = vScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppV2ContextMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppV2ContextMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root. A non-null parent is required when
    // attachToParent is true, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.app_v2_context_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppV2ContextMenuPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so after a break the message below names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.fl_menu_panel;
      FrameLayout flMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (flMenuPanel == null) {
        break missingId;
      }

      id = R.id.ll_footer_actions;
      LinearLayout llFooterActions = ViewBindings.findChildViewById(rootView, id);
      if (llFooterActions == null) {
        break missingId;
      }

      id = R.id.ll_menu_actions;
      LinearLayout llMenuActions = ViewBindings.findChildViewById(rootView, id);
      if (llMenuActions == null) {
        break missingId;
      }

      id = R.id.v_footer_divider;
      View vFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFooterDivider == null) {
        break missingId;
      }

      id = R.id.v_scrim;
      View vScrim = ViewBindings.findChildViewById(rootView, id);
      if (vScrim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. It runs only after
      // every lookup has succeeded.
      return new AppV2ContextMenuPopupBinding((FrameLayout) rootView, flMenuPanel, llFooterActions,
          llMenuActions, vFooterDivider, vScrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
