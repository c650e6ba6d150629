/*
 * Finds and holds the two views of the item_health_explore_suggestion layout, whose root is a
 * ShadowLayout, with no data variables. inflate creates the layout and hands the root to bind.
 * bind looks up the container and the text view by id and either builds the binding or throws,
 * naming the first id it failed to find.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.calmevik.galaxy.R;

public final class ItemHealthExploreSuggestionBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout layoutSuggestionItem;

  @NonNull
  public final TextView tvSuggestionText;

  private ItemHealthExploreSuggestionBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout layoutSuggestionItem, @NonNull TextView tvSuggestionText) {
    this.rootView = rootView;
    this.layoutSuggestionItem = layoutSuggestionItem;
    this.tvSuggestionText = tvSuggestionText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthExploreSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthExploreSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so bind always receives the
    // inflated root itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_explore_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthExploreSuggestionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.layout_suggestion_item;
      LinearLayout layoutSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestionItem == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_text;
      TextView tvSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ShadowLayout; any other root view fails here.
      return new ItemHealthExploreSuggestionBinding((ShadowLayout) rootView, layoutSuggestionItem,
          tvSuggestionText);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
