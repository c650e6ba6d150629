/*
 * Binds layout_calmevik_ai_robot_item_thinking_result to six typed child views: two LinearLayouts,
 * an ImageView, a plain TextView and two selection text views for the thinking process and result
 * content. The inflate overloads reduce to one path: inflate the layout, optionally add it to the
 * parent, and hand the root to bind. bind resolves the children one at a time in a fixed order. It
 * either passes all six to the private constructor or throws for the first child it cannot find,
 * so callers never see a partially filled binding.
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
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionTextView;

/**
 * Every view reference is final and set once by the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
public final class LayoutCalmevikAiRobotItemThinkingResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThinkingResultTitleArrow;

  @NonNull
  public final LinearLayout layoutResultBody;

  @NonNull
  public final LinearLayout layoutThinkingResultTitle;

  @NonNull
  public final CalmevikAiSelectionTextView tvThinkingProcessContent;

  @NonNull
  public final CalmevikAiSelectionTextView tvThinkingResultContent;

  @NonNull
  public final TextView tvThinkingResultTitle;

  private LayoutCalmevikAiRobotItemThinkingResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThinkingResultTitleArrow, @NonNull LinearLayout layoutResultBody,
      @NonNull LinearLayout layoutThinkingResultTitle,
      @NonNull CalmevikAiSelectionTextView tvThinkingProcessContent,
      @NonNull CalmevikAiSelectionTextView tvThinkingResultContent,
      @NonNull TextView tvThinkingResultTitle) {
    this.rootView = rootView;
    this.ivThinkingResultTitleArrow = ivThinkingResultTitleArrow;
    this.layoutResultBody = layoutResultBody;
    this.layoutThinkingResultTitle = layoutThinkingResultTitle;
    this.tvThinkingProcessContent = tvThinkingProcessContent;
    this.tvThinkingResultContent = tvThinkingResultContent;
    this.tvThinkingResultTitle = tvThinkingResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemThinkingResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemThinkingResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by the explicit addView
    // below, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_item_thinking_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also public, so a root inflated elsewhere from this layout can be bound the same
    // way.
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemThinkingResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the exception names the
      // earliest one in this sequence, starting with the arrow image.
      id = R.id.iv_thinking_result_title_arrow;
      ImageView ivThinkingResultTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivThinkingResultTitleArrow == null) {
        break missingId;
      }

      id = R.id.layout_result_body;
      LinearLayout layoutResultBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultBody == null) {
        break missingId;
      }

      id = R.id.layout_thinking_result_title;
      LinearLayout layoutThinkingResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutThinkingResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_thinking_process_content;
      CalmevikAiSelectionTextView tvThinkingProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingProcessContent == null) {
        break missingId;
      }

      id = R.id.tv_thinking_result_content;
      CalmevikAiSelectionTextView tvThinkingResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingResultContent == null) {
        break missingId;
      }

      id = R.id.tv_thinking_result_title;
      TextView tvThinkingResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingResultTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; a different root type fails this cast with
      // ClassCastException.
      return new LayoutCalmevikAiRobotItemThinkingResultBinding((LinearLayout) rootView,
          ivThinkingResultTitleArrow, layoutResultBody, layoutThinkingResultTitle,
          tvThinkingProcessContent, tvThinkingResultContent, tvThinkingResultTitle);
    }
    // If layout_result_body is missing, id was last set to R.id.layout_result_body and the four
    // later lookups never run, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
