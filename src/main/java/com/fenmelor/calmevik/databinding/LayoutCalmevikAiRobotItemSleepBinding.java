/*
 * Binds layout_calmevik_ai_robot_item_sleep, whose root is a LinearLayout, to typed fields for a
 * content selection text view and a title text view. Both inflate overloads end in bind. bind
 * looks up the two children by ID and builds an instance through the private constructor, so an
 * instance exists only when both lookups succeeded.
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
 * Holds the views of layout_calmevik_ai_robot_item_sleep. Every field is non-null once bind returns.
 */
public final class LayoutCalmevikAiRobotItemSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalmevikAiSelectionTextView tvSleepContent;

  @NonNull
  public final TextView tvSleepTitle;

  private LayoutCalmevikAiRobotItemSleepBinding(@NonNull LinearLayout rootView,
      @NonNull CalmevikAiSelectionTextView tvSleepContent, @NonNull TextView tvSleepTitle) {
    this.rootView = rootView;
    this.tvSleepContent = tvSleepContent;
    this.tvSleepTitle = tvSleepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater derives no layout params for the root, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root. Attaching
    // happens separately below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemSleepBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.tv_sleep_content;
      CalmevikAiSelectionTextView tvSleepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepContent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutCalmevikAiRobotItemSleepBinding((LinearLayout) rootView, tvSleepContent,
          tvSleepTitle);
    }
    // id still holds the lookup that failed. For example, with tv_sleep_content found and
    // tv_sleep_title absent, the message names tv_sleep_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
