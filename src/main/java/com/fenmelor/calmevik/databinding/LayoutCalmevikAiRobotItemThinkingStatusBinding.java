/*
 * Binds layout_calmevik_ai_robot_item_thinking_status to its LinearLayout root plus three
 * children: a Lottie animation view, a selection text view and a plain text view. The
 * three-argument inflate creates the view tree, optionally adds it to the parent, and delegates to
 * bind. bind looks up each child in a fixed order and throws NullPointerException naming the first
 * missing ID rather than returning a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionTextView;

public final class LayoutCalmevikAiRobotItemThinkingStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found at iv_thinking_status_icon is assigned to a LottieAnimationView in bind, so the
   * layout must declare that class at this ID or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivThinkingStatusIcon;

  @NonNull
  public final CalmevikAiSelectionTextView tvThinkingStatus;

  @NonNull
  public final TextView tvThinkingStatusDesc;

  private LayoutCalmevikAiRobotItemThinkingStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivThinkingStatusIcon,
      @NonNull CalmevikAiSelectionTextView tvThinkingStatus,
      @NonNull TextView tvThinkingStatusDesc) {
    this.rootView = rootView;
    this.ivThinkingStatusIcon = ivThinkingStatusIcon;
    this.tvThinkingStatus = tvThinkingStatus;
    this.tvThinkingStatusDesc = tvThinkingStatusDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemThinkingStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemThinkingStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from returning the parent instead of
    // the new root. bind then receives the item's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_item_thinking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotItemThinkingStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // The status icon is checked first, then the status text, then the description.
    missingId: {
      id = R.id.iv_thinking_status_icon;
      LottieAnimationView ivThinkingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThinkingStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_thinking_status;
      CalmevikAiSelectionTextView tvThinkingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingStatus == null) {
        break missingId;
      }

      id = R.id.tv_thinking_status_desc;
      TextView tvThinkingStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingStatusDesc == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new LayoutCalmevikAiRobotItemThinkingStatusBinding((LinearLayout) rootView,
          ivThinkingStatusIcon, tvThinkingStatus, tvThinkingStatusDesc);
    }
    // Example: with the icon and status text present but tv_thinking_status_desc absent, id still
    // equals R.id.tv_thinking_status_desc, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
