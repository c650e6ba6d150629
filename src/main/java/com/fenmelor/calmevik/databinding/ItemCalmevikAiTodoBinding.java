/*
 * Wraps an inflated item_calmevik_ai_todo row whose root is an EasySwipeMenuLayout from the
 * easyswipemenulibrary. The row holds check, arrow and delete icons, content and right-hand
 * layouts, and content and reminder texts. bind resolves seven of its eight fields by ID lookup
 * among the root's descendants and takes swipeLayout from the root itself. Both inflate overloads
 * go through bind, so a returned binding has every field non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ItemCalmevikAiTodoBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTodoArrow;

  @NonNull
  public final ImageView ivTodoCheck;

  @NonNull
  public final ConstraintLayout layoutTodoContent;

  @NonNull
  public final LinearLayout layoutTodoRight;

  /**
   * Refers to the same object as rootView, so swipe operations can go through either this field or
   * getRoot.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvTodoContent;

  @NonNull
  public final TextView tvTodoRemind;

  private ItemCalmevikAiTodoBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivTodoArrow, @NonNull ImageView ivTodoCheck,
      @NonNull ConstraintLayout layoutTodoContent, @NonNull LinearLayout layoutTodoRight,
      @NonNull EasySwipeMenuLayout swipeLayout, @NonNull TextView tvTodoContent,
      @NonNull TextView tvTodoRemind) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivTodoArrow = ivTodoArrow;
    this.ivTodoCheck = ivTodoCheck;
    this.layoutTodoContent = layoutTodoContent;
    this.layoutTodoRight = layoutTodoRight;
    this.swipeLayout = swipeLayout;
    this.tvTodoContent = tvTodoContent;
    this.tvTodoRemind = tvTodoRemind;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the swipe layout root itself; attachToParent true
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calmevik_ai_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiTodoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: delete, arrow, check, content layout, right layout, content
    // text, remind text. Example: if only tv_todo_remind is missing, all six earlier lookups
    // succeed, and the message ends in id/tv_todo_remind.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_todo_arrow;
      ImageView ivTodoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoArrow == null) {
        break missingId;
      }

      id = R.id.iv_todo_check;
      ImageView ivTodoCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoCheck == null) {
        break missingId;
      }

      id = R.id.layout_todo_content;
      ConstraintLayout layoutTodoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoContent == null) {
        break missingId;
      }

      id = R.id.layout_todo_right;
      LinearLayout layoutTodoRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoRight == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by this cast
      // rather than by lookup. If the root is not an EasySwipeMenuLayout, ClassCastException is
      // thrown here, before the last two text lookups run.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_todo_content;
      TextView tvTodoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoContent == null) {
        break missingId;
      }

      id = R.id.tv_todo_remind;
      TextView tvTodoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoRemind == null) {
        break missingId;
      }

      // The same root reference is passed as both rootView and swipeLayout.
      return new ItemCalmevikAiTodoBinding((EasySwipeMenuLayout) rootView, ivDelete, ivTodoArrow,
          ivTodoCheck, layoutTodoContent, layoutTodoRight, swipeLayout, tvTodoContent, tvTodoRemind);
    }
    // This point is reached only through a break, with id holding the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
