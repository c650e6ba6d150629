/*
 * Binds the item_skill_tips layout, a LinearLayout root containing a LinearLayout content area and
 * a title TextView. inflate creates the view tree and delegates to bind. bind finds ll_content and
 * then tv_title; if either is absent, it throws with that view's resource name. A returned binding
 * therefore always holds both children.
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

public final class ItemSkillTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after both lookups succeeded.
   */
  private ItemSkillTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this item's own LinearLayout. parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_skill_tips, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ll_content is checked first, so if both children are missing, the error names ll_content.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSkillTipsBinding((LinearLayout) rootView, llContent, tvTitle);
    }
    // The failed lookup's id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
