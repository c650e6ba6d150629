/*
 * Binds item_calmevik_ai_memory, a swipeable row whose root is an EasySwipeMenuLayout. inflate
 * builds the tree and hands the root to bind, which looks up content, iv_delete,
 * layout_memory_delete, right and tv_memory_content in that order and throws naming the first one
 * absent. The root object is exposed twice, through getRoot() and as swipeLayout, so code that
 * drives the swipe menu and code that places the row in a list work on the same view.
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
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Holds the views of item_calmevik_ai_memory. The root is an EasySwipeMenuLayout holding the content
 * row, the delete controls and the right-hand menu.
 */
public final class ItemCalmevikAiMemoryBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutMemoryDelete;

  @NonNull
  public final LinearLayout right;

  /**
   * Same instance as rootView: bind takes it from the root by cast, never by ID lookup, so it
   * cannot be the view reported missing.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvMemoryContent;

  private ItemCalmevikAiMemoryBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutMemoryDelete, @NonNull LinearLayout right,
      @NonNull EasySwipeMenuLayout swipeLayout, @NonNull TextView tvMemoryContent) {
    this.rootView = rootView;
    this.content = content;
    this.ivDelete = ivDelete;
    this.layoutMemoryDelete = layoutMemoryDelete;
    this.right = right;
    this.swipeLayout = swipeLayout;
    this.tvMemoryContent = tvMemoryContent;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row joins parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calmevik_ai_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiMemoryBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the failing view; with
    // content found but iv_delete absent, the message names iv_delete.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_memory_delete;
      LinearLayout layoutMemoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemoryDelete == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The cast runs before tv_memory_content is checked, so a root of another type fails with
      // ClassCastException even if that text view is also missing.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_memory_content;
      TextView tvMemoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryContent == null) {
        break missingId;
      }

      return new ItemCalmevikAiMemoryBinding((EasySwipeMenuLayout) rootView, content, ivDelete,
          layoutMemoryDelete, right, swipeLayout, tvMemoryContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
