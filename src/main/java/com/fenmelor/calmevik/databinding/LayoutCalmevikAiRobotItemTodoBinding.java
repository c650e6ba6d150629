/*
 * Connects layout_calmevik_ai_robot_item_todo to typed fields. Each inflate overload ends in bind,
 * which finds the intro selection text view and then the title text view, and builds the binding
 * only if it finds both.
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

/**
 * Holds the title and intro views of layout_calmevik_ai_robot_item_todo. Both are non-null after
 * bind.
 */
public final class LayoutCalmevikAiRobotItemTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalmevikAiSelectionTextView tvTodoIntro;

  @NonNull
  public final TextView tvTodoTitle;

  private LayoutCalmevikAiRobotItemTodoBinding(@NonNull LinearLayout rootView,
      @NonNull CalmevikAiSelectionTextView tvTodoIntro, @NonNull TextView tvTodoTitle) {
    this.rootView = rootView;
    this.tvTodoIntro = tvTodoIntro;
    this.tvTodoTitle = tvTodoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root carries no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params. The explicit addView
    // below does any attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemTodoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // The intro is looked up before the title, so if both are absent the error names
      // tv_todo_intro.
      id = R.id.tv_todo_intro;
      CalmevikAiSelectionTextView tvTodoIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoIntro == null) {
        break missingId;
      }

      id = R.id.tv_todo_title;
      TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitle == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout itself, or this cast throws ClassCastException.
      return new LayoutCalmevikAiRobotItemTodoBinding((LinearLayout) rootView, tvTodoIntro,
          tvTodoTitle);
    }
    // id holds the failed lookup's ID. For example, a missing tv_todo_title leaves id at
    // R.id.tv_todo_title, which getResourceName turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
