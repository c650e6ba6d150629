/*
 * Binds the fragment_all_skill layout. inflate builds the view tree, and bind then looks up, by id
 * and in order, the two image views, the two RecyclerViews and the title text before the private
 * constructor stores them. A missing id makes bind throw a NullPointerException naming that id, so
 * any binding that is returned has all five view fields non-null.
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

public final class FragmentAllSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToSearch;

  /**
   * One of two RecyclerViews here; each needs its own adapter and layout manager, and nothing in
   * this class sets them.
   */
  @NonNull
  public final RecyclerView recySkillTips;

  @NonNull
  public final RecyclerView recySkillType;

  @NonNull
  public final TextView tvTitle;

  private FragmentAllSkillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivToSearch, @NonNull RecyclerView recySkillTips,
      @NonNull RecyclerView recySkillType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivToSearch = ivToSearch;
    this.recySkillTips = recySkillTips;
    this.recySkillType = recySkillType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and attachToRoot stays false so the inflated root
    // is what gets bound; passing true for attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_all_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSkillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the first view that
    // was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_to_search;
      ImageView ivToSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivToSearch == null) {
        break missingId;
      }

      id = R.id.recy_skill_tips;
      RecyclerView recySkillTips = ViewBindings.findChildViewById(rootView, id);
      if (recySkillTips == null) {
        break missingId;
      }

      id = R.id.recy_skill_type;
      RecyclerView recySkillType = ViewBindings.findChildViewById(rootView, id);
      if (recySkillType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentAllSkillBinding((LinearLayout) rootView, ivBack, ivToSearch, recySkillTips,
          recySkillType, tvTitle);
    }
    // Maps the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
