/*
 * Wraps the view tree of fragment_calmevik_ai_todo in an object that holds typed references to its
 * root and children. Both inflate overloads inflate the layout and pass the new root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind finds each child by ID in a fixed
 * order and throws on the first one absent, and the private constructor is reached only from bind,
 * so an instance exists only for a complete tree. Its fields are final, so the references never
 * change after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Binding for fragment_calmevik_ai_todo. All eleven child views are required, so every public field
 * is non-null once an instance exists.
 */
public final class FragmentCalmevikAiTodoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the very view it was given here, after casting it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTodoAdd;

  @NonNull
  public final AppCompatImageView ivTodoBack;

  @NonNull
  public final LinearLayout layoutTodoContentArea;

  @NonNull
  public final LinearLayout layoutTodoEmpty;

  @NonNull
  public final RecyclerView rvTodoList;

  @NonNull
  public final TextView tvTodoEmptyDesc;

  @NonNull
  public final TextView tvTodoEmptyTitle;

  @NonNull
  public final TextView tvTodoSectionTitle;

  @NonNull
  public final TextView tvTodoTabCompleted;

  @NonNull
  public final TextView tvTodoTabPending;

  @NonNull
  public final TextView tvTodoTitle;

  /**
   * Only stores its arguments and checks nothing, so the non-null guarantee rests on bind having
   * tested every view before calling it.
   */
  private FragmentCalmevikAiTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTodoAdd, @NonNull AppCompatImageView ivTodoBack,
      @NonNull LinearLayout layoutTodoContentArea, @NonNull LinearLayout layoutTodoEmpty,
      @NonNull RecyclerView rvTodoList, @NonNull TextView tvTodoEmptyDesc,
      @NonNull TextView tvTodoEmptyTitle, @NonNull TextView tvTodoSectionTitle,
      @NonNull TextView tvTodoTabCompleted, @NonNull TextView tvTodoTabPending,
      @NonNull TextView tvTodoTitle) {
    this.rootView = rootView;
    this.ivTodoAdd = ivTodoAdd;
    this.ivTodoBack = ivTodoBack;
    this.layoutTodoContentArea = layoutTodoContentArea;
    this.layoutTodoEmpty = layoutTodoEmpty;
    this.rvTodoList = rvTodoList;
    this.tvTodoEmptyDesc = tvTodoEmptyDesc;
    this.tvTodoEmptyTitle = tvTodoEmptyTitle;
    this.tvTodoSectionTitle = tvTodoSectionTitle;
    this.tvTodoTabCompleted = tvTodoTabCompleted;
    this.tvTodoTabPending = tvTodoTabPending;
    this.tvTodoTitle = tvTodoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the new root gets no layout parameters from a
    // container, and the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply, and attachToRoot stays false
    // because LayoutInflater would otherwise return the parent rather than the layout root.
    // Attaching is done by hand below, and parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still holds the ID that failed.
    // Example: with iv_todo_back and rv_todo_list both absent, iv_todo_add passes, id becomes
    // iv_todo_back, that lookup returns null and the block is left, so only iv_todo_back is
    // reported.
    missingId: {
      id = R.id.iv_todo_add;
      ImageView ivTodoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoAdd == null) {
        break missingId;
      }

      id = R.id.iv_todo_back;
      AppCompatImageView ivTodoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoBack == null) {
        break missingId;
      }

      id = R.id.layout_todo_content_area;
      LinearLayout layoutTodoContentArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoContentArea == null) {
        break missingId;
      }

      id = R.id.layout_todo_empty;
      LinearLayout layoutTodoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoEmpty == null) {
        break missingId;
      }

      id = R.id.rv_todo_list;
      RecyclerView rvTodoList = ViewBindings.findChildViewById(rootView, id);
      if (rvTodoList == null) {
        break missingId;
      }

      id = R.id.tv_todo_empty_desc;
      TextView tvTodoEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_todo_empty_title;
      TextView tvTodoEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo_section_title;
      TextView tvTodoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo_tab_completed;
      TextView tvTodoTabCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTabCompleted == null) {
        break missingId;
      }

      id = R.id.tv_todo_tab_pending;
      TextView tvTodoTabPending = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTabPending == null) {
        break missingId;
      }

      id = R.id.tv_todo_title;
      TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast requires the layout's root
      // element to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentCalmevikAiTodoBinding((ConstraintLayout) rootView, ivTodoAdd, ivTodoBack,
          layoutTodoContentArea, layoutTodoEmpty, rvTodoList, tvTodoEmptyDesc, tvTodoEmptyTitle,
          tvTodoSectionTitle, tvTodoTabCompleted, tvTodoTabPending, tvTodoTitle);
    }
    // getResourceName turns the int into its package:type/entry name, so the message ends in, for
    // example, id/tv_todo_title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
