/*
 * Gives typed access to the fourteen views of the drawer layout: two icons, six clickable rows, a
 * history list and five labels. inflate builds the tree and passes its root to bind. bind resolves
 * every child by id in the same order as the fields and stops at the first lookup that returns
 * null. Only when all fourteen are found does the private constructor store them with the
 * LinearLayout root. Callers then use the public fields directly and getRoot for the container, so
 * no view lookups are repeated after binding.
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

/**
 * View binding for layout_calmevik_ai_robot_drawer. All fourteen child views are required, and the
 * root must be a LinearLayout.
 */
public final class LayoutCalmevikAiRobotDrawerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawerTool;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final LinearLayout layoutDrawerClaw;

  @NonNull
  public final LinearLayout layoutDrawerCollection;

  @NonNull
  public final LinearLayout layoutDrawerSearch;

  @NonNull
  public final LinearLayout layoutDrawerUpgrade;

  @NonNull
  public final LinearLayout llPrivateChat;

  @NonNull
  public final LinearLayout llStartChat;

  /**
   * bind only looks this list up; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDrawerHistory;

  @NonNull
  public final TextView tvDrawerSearch;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvStartChat;

  @NonNull
  public final TextView tvUpgradeName;

  @NonNull
  public final TextView tvUpgradeTime;

  private LayoutCalmevikAiRobotDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDrawerTool, @NonNull ImageView ivPrivate,
      @NonNull LinearLayout layoutDrawerClaw, @NonNull LinearLayout layoutDrawerCollection,
      @NonNull LinearLayout layoutDrawerSearch, @NonNull LinearLayout layoutDrawerUpgrade,
      @NonNull LinearLayout llPrivateChat, @NonNull LinearLayout llStartChat,
      @NonNull RecyclerView rvDrawerHistory, @NonNull TextView tvDrawerSearch,
      @NonNull TextView tvPrivateChat, @NonNull TextView tvStartChat, @NonNull TextView tvUpgradeName,
      @NonNull TextView tvUpgradeTime) {
    this.rootView = rootView;
    this.ivDrawerTool = ivDrawerTool;
    this.ivPrivate = ivPrivate;
    this.layoutDrawerClaw = layoutDrawerClaw;
    this.layoutDrawerCollection = layoutDrawerCollection;
    this.layoutDrawerSearch = layoutDrawerSearch;
    this.layoutDrawerUpgrade = layoutDrawerUpgrade;
    this.llPrivateChat = llPrivateChat;
    this.llStartChat = llStartChat;
    this.rvDrawerHistory = rvDrawerHistory;
    this.tvDrawerSearch = tvDrawerSearch;
    this.tvPrivateChat = tvPrivateChat;
    this.tvStartChat = tvStartChat;
    this.tvUpgradeName = tvUpgradeName;
    this.tvUpgradeTime = tvUpgradeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the returned root carries no parent layout parameters
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passed, so the inflater returns the layout's
    // own root rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_drawer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order, and a missing view ends the block at once, so later ids are
      // never looked up and only the first missing one is reported.
      id = R.id.iv_drawer_tool;
      ImageView ivDrawerTool = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerTool == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.layout_drawer_claw;
      LinearLayout layoutDrawerClaw = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerClaw == null) {
        break missingId;
      }

      id = R.id.layout_drawer_collection;
      LinearLayout layoutDrawerCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerCollection == null) {
        break missingId;
      }

      id = R.id.layout_drawer_search;
      LinearLayout layoutDrawerSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerSearch == null) {
        break missingId;
      }

      id = R.id.layout_drawer_upgrade;
      LinearLayout layoutDrawerUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_private_chat;
      LinearLayout llPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateChat == null) {
        break missingId;
      }

      id = R.id.ll_start_chat;
      LinearLayout llStartChat = ViewBindings.findChildViewById(rootView, id);
      if (llStartChat == null) {
        break missingId;
      }

      id = R.id.rv_drawer_history;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of ending the block.
      RecyclerView rvDrawerHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerHistory == null) {
        break missingId;
      }

      id = R.id.tv_drawer_search;
      TextView tvDrawerSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerSearch == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_start_chat;
      TextView tvStartChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChat == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_name;
      TextView tvUpgradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeName == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_time;
      TextView tvUpgradeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutCalmevikAiRobotDrawerBinding((LinearLayout) rootView, ivDrawerTool, ivPrivate,
          layoutDrawerClaw, layoutDrawerCollection, layoutDrawerSearch, layoutDrawerUpgrade,
          llPrivateChat, llStartChat, rvDrawerHistory, tvDrawerSearch, tvPrivateChat, tvStartChat,
          tvUpgradeName, tvUpgradeTime);
    }
    // For example, if iv_private and ll_start_chat are both missing, iv_drawer_tool passes, the
    // block ends at iv_private, and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
