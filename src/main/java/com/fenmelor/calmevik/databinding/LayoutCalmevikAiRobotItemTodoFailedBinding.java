/*
 * Binds layout_calmevik_ai_robot_item_todo_failed, whose root is a LinearLayout, to a content
 * selection text view and a title text view. Both inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind. bind resolves the content view and then the title view,
 * and it throws NullPointerException naming the first one missing instead of building a partial
 * binding.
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
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionTextView;

public final class LayoutCalmevikAiRobotItemTodoFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalmevikAiSelectionTextView tvTodoFailedContent;

  @NonNull
  public final TextView tvTodoFailedTitle;

  private LayoutCalmevikAiRobotItemTodoFailedBinding(@NonNull LinearLayout rootView,
      @NonNull CalmevikAiSelectionTextView tvTodoFailedContent,
      @NonNull TextView tvTodoFailedTitle) {
    this.rootView = rootView;
    this.tvTodoFailedContent = tvTodoFailedContent;
    this.tvTodoFailedTitle = tvTodoFailedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemTodoFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemTodoFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params, and attaching happens in the addView call
    // below. A non-null parent is therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_item_todo_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemTodoFailedBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // The content view is checked first, so when both views are absent the error reports
      // tv_todo_failed_content.
      id = R.id.tv_todo_failed_content;
      CalmevikAiSelectionTextView tvTodoFailedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoFailedContent == null) {
        break missingId;
      }

      id = R.id.tv_todo_failed_title;
      TextView tvTodoFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoFailedTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; another root type throws
      // ClassCastException.
      return new LayoutCalmevikAiRobotItemTodoFailedBinding((LinearLayout) rootView,
          tvTodoFailedContent, tvTodoFailedTitle);
    }
    // Example: if tv_todo_failed_content is found but tv_todo_failed_title is not, id was last set
    // to R.id.tv_todo_failed_title, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
