/*
 * Binds item_calmevik_ai_reply_style, whose LinearLayout root holds title, description and
 * current-value text views. inflate creates the tree and calls bind, which first takes the root
 * itself as the container. It then looks up the three text views by ID and throws naming the first
 * one absent, so getRoot() and layoutReplyStyleContainer return the same object.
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

/**
 * Holds the views of item_calmevik_ai_reply_style. The root LinearLayout doubles as the container
 * field.
 */
public final class ItemCalmevikAiReplyStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root by cast rather than found by ID, so it is never the view reported
   * missing.
   */
  @NonNull
  public final LinearLayout layoutReplyStyleContainer;

  @NonNull
  public final TextView tvReplyStyleCurrent;

  @NonNull
  public final TextView tvReplyStyleDesc;

  @NonNull
  public final TextView tvReplyStyleTitle;

  private ItemCalmevikAiReplyStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReplyStyleContainer, @NonNull TextView tvReplyStyleCurrent,
      @NonNull TextView tvReplyStyleDesc, @NonNull TextView tvReplyStyleTitle) {
    this.rootView = rootView;
    this.layoutReplyStyleContainer = layoutReplyStyleContainer;
    this.tvReplyStyleCurrent = tvReplyStyleCurrent;
    this.tvReplyStyleDesc = tvReplyStyleDesc;
    this.tvReplyStyleTitle = tvReplyStyleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiReplyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiReplyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root once below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_calmevik_ai_reply_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiReplyStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all three text views exist.
      LinearLayout layoutReplyStyleContainer = (LinearLayout) rootView;

      // Checks run current, desc, title; when several are absent the error reports
      // tv_reply_style_current, because id is left on the first failing lookup.
      id = R.id.tv_reply_style_current;
      TextView tvReplyStyleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStyleCurrent == null) {
        break missingId;
      }

      id = R.id.tv_reply_style_desc;
      TextView tvReplyStyleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStyleDesc == null) {
        break missingId;
      }

      id = R.id.tv_reply_style_title;
      TextView tvReplyStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStyleTitle == null) {
        break missingId;
      }

      return new ItemCalmevikAiReplyStyleBinding((LinearLayout) rootView, layoutReplyStyleContainer,
          tvReplyStyleCurrent, tvReplyStyleDesc, tvReplyStyleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
