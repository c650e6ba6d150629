/*
 * Wraps an inflated item_calmevik_conversation_search row, giving direct references to its
 * LinearLayout root and to the content, time and title labels. inflate creates the view tree and
 * calls bind. bind looks up the labels among the root's descendants in that order and throws on
 * the first one absent, so no binding exists with a null field.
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
 * Binds item_calmevik_conversation_search, which needs its content, time and title TextViews.
 */
public final class ItemCalmevikConversationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConversationContent;

  @NonNull
  public final TextView tvConversationTime;

  @NonNull
  public final TextView tvConversationTitle;

  private ItemCalmevikConversationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConversationContent, @NonNull TextView tvConversationTime,
      @NonNull TextView tvConversationTitle) {
    this.rootView = rootView;
    this.tvConversationContent = tvConversationContent;
    this.tvConversationTime = tvConversationTime;
    this.tvConversationTitle = tvConversationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the row root instead of the parent; the view is attached
    // afterwards only if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calmevik_conversation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikConversationSearchBinding bind(@NonNull View rootView) {
    int id;
    // Content is looked up first, then time, then title. If time and title are both missing, the
    // lookup stops at tv_conversation_time and the title is never searched for.
    missingId: {
      id = R.id.tv_conversation_content;
      TextView tvConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationContent == null) {
        break missingId;
      }

      id = R.id.tv_conversation_time;
      TextView tvConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationTime == null) {
        break missingId;
      }

      id = R.id.tv_conversation_title;
      TextView tvConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, which
      // is distinct from the missing-view error below.
      return new ItemCalmevikConversationSearchBinding((LinearLayout) rootView, tvConversationContent,
          tvConversationTime, tvConversationTitle);
    }
    // id is the last ID assigned before the break, and getResourceName gives its readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
