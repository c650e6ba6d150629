/*
 * Holds typed references to the three TextViews of the item_ai_brain_summary_todo layout under a
 * LinearLayout root. Both inflate paths finish in bind, which checks the children in a fixed
 * order. It builds the binding only when every child is found; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class ItemAiBrainSummaryTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTodoAction;

  @NonNull
  public final TextView tvTodoDesc;

  @NonNull
  public final TextView tvTodoTitle;

  private ItemAiBrainSummaryTodoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTodoAction, @NonNull TextView tvTodoDesc, @NonNull TextView tvTodoTitle) {
    this.rootView = rootView;
    this.tvTodoAction = tvTodoAction;
    this.tvTodoDesc = tvTodoDesc;
    this.tvTodoTitle = tvTodoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ItemAiBrainSummaryTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiBrainSummaryTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches the view. addView
    // below does that when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_ai_brain_summary_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBrainSummaryTodoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id set to that child's id. For example, if tv_todo_desc is
    // absent, the message names it and tv_todo_title is never checked.
    missingId: {
      id = R.id.tv_todo_action;
      TextView tvTodoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoAction == null) {
        break missingId;
      }

      id = R.id.tv_todo_desc;
      TextView tvTodoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoDesc == null) {
        break missingId;
      }

      id = R.id.tv_todo_title;
      TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemAiBrainSummaryTodoBinding((LinearLayout) rootView, tvTodoAction, tvTodoDesc,
          tvTodoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
