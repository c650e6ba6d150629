/*
 * Gives typed access to the fragment_calmevik_ai_todo_edit tree: an EditText, a nested
 * ConstraintLayout, two image views and six text views under a ConstraintLayout root. Inflation
 * always ends in bind, the single place that creates an instance, and bind checks every ID before
 * the private constructor runs. Callers use the returned object to read and change those views,
 * and getRoot gives the root to hand back as the fragment's content.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Binding for fragment_calmevik_ai_todo_edit. There are ten required child views, and bind rejects a
 * layout that lacks any one of them.
 */
public final class FragmentCalmevikAiTodoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the live view, so reading or changing its text goes straight to the screen; the
   * binding keeps no copy of the content.
   */
  @NonNull
  public final EditText etTodoContent;

  @NonNull
  public final AppCompatImageView ivTodoEditBack;

  @NonNull
  public final ImageView ivTodoRemindArrow;

  /**
   * A second ConstraintLayout found by ID beneath the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTodoRemind;

  @NonNull
  public final TextView tvTodoClear;

  @NonNull
  public final TextView tvTodoContentLabel;

  @NonNull
  public final TextView tvTodoEditTitle;

  @NonNull
  public final TextView tvTodoRemindLabel;

  @NonNull
  public final TextView tvTodoRemindValue;

  @NonNull
  public final TextView tvTodoSave;

  private FragmentCalmevikAiTodoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTodoContent, @NonNull AppCompatImageView ivTodoEditBack,
      @NonNull ImageView ivTodoRemindArrow, @NonNull ConstraintLayout layoutTodoRemind,
      @NonNull TextView tvTodoClear, @NonNull TextView tvTodoContentLabel,
      @NonNull TextView tvTodoEditTitle, @NonNull TextView tvTodoRemindLabel,
      @NonNull TextView tvTodoRemindValue, @NonNull TextView tvTodoSave) {
    this.rootView = rootView;
    this.etTodoContent = etTodoContent;
    this.ivTodoEditBack = ivTodoEditBack;
    this.ivTodoRemindArrow = ivTodoRemindArrow;
    this.layoutTodoRemind = layoutTodoRemind;
    this.tvTodoClear = tvTodoClear;
    this.tvTodoContentLabel = tvTodoContentLabel;
    this.tvTodoEditTitle = tvTodoEditTitle;
    this.tvTodoRemindLabel = tvTodoRemindLabel;
    this.tvTodoRemindValue = tvTodoRemindValue;
    this.tvTodoSave = tvTodoSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiTodoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller must place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiTodoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, because attaching through LayoutInflater
    // would make it return the parent instead of this layout's root; addView then attaches by
    // hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_todo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiTodoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, from et_todo_content to tv_todo_save, and id is updated before
    // each search so a break leaves it at the ID that failed; when all ten are found the return
    // inside the block runs and the code after it is skipped.
    missingId: {
      id = R.id.et_todo_content;
      EditText etTodoContent = ViewBindings.findChildViewById(rootView, id);
      if (etTodoContent == null) {
        break missingId;
      }

      id = R.id.iv_todo_edit_back;
      AppCompatImageView ivTodoEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoEditBack == null) {
        break missingId;
      }

      id = R.id.iv_todo_remind_arrow;
      ImageView ivTodoRemindArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoRemindArrow == null) {
        break missingId;
      }

      id = R.id.layout_todo_remind;
      ConstraintLayout layoutTodoRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoRemind == null) {
        break missingId;
      }

      id = R.id.tv_todo_clear;
      TextView tvTodoClear = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoClear == null) {
        break missingId;
      }

      id = R.id.tv_todo_content_label;
      TextView tvTodoContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_todo_edit_title;
      TextView tvTodoEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo_remind_label;
      TextView tvTodoRemindLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoRemindLabel == null) {
        break missingId;
      }

      id = R.id.tv_todo_remind_value;
      TextView tvTodoRemindValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoRemindValue == null) {
        break missingId;
      }

      id = R.id.tv_todo_save;
      TextView tvTodoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoSave == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a ConstraintLayout.
      return new FragmentCalmevikAiTodoEditBinding((ConstraintLayout) rootView, etTodoContent,
          ivTodoEditBack, ivTodoRemindArrow, layoutTodoRemind, tvTodoClear, tvTodoContentLabel,
          tvTodoEditTitle, tvTodoRemindLabel, tvTodoRemindValue, tvTodoSave);
    }
    // Reached only through a break. A layout lacking tv_todo_save, for example, passes the first
    // nine lookups and produces a message naming id/tv_todo_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
