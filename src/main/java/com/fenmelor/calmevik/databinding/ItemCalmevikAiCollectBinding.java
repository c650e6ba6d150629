/*
 * Wraps one inflated item_calmevik_ai_collect tree in an object whose fields point at its content
 * and time text views. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up each child by ID and throws if one is absent, so a returned binding never holds a null view.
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
 * Holds the views of item_calmevik_ai_collect. The root must be a LinearLayout containing both text
 * views.
 */
public final class ItemCalmevikAiCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollectContent;

  @NonNull
  public final TextView tvCollectTime;

  private ItemCalmevikAiCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCollectContent, @NonNull TextView tvCollectTime) {
    this.rootView = rootView;
    this.tvCollectContent = tvCollectContent;
    this.tvCollectTime = tvCollectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. The view is added
    // below only on request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_calmevik_ai_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child; with
    // tv_collect_time absent, the exception reports that ID.
    missingId: {
      id = R.id.tv_collect_content;
      TextView tvCollectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-ID error.
      return new ItemCalmevikAiCollectBinding((LinearLayout) rootView, tvCollectContent,
          tvCollectTime);
    }
    // Resolves the failing numeric ID to its resource name, e.g.
    // com.fenmelor.calmevik:id/tv_collect_content, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
