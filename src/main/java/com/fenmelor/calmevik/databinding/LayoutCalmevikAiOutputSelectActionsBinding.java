/*
 * Wraps an inflated action row so callers reach its select-all and copy text views without looking
 * them up again. Both inflate paths build the view tree and pass its root to bind, which checks
 * the two children in a fixed order and fails on the first one absent. getRoot returns the
 * LinearLayout root that the constructor stored.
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
 * View binding for layout_calmevik_ai_output_select_actions. The root must be a LinearLayout, and
 * both text views are required.
 */
public final class LayoutCalmevikAiOutputSelectActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOutputSelectAll;

  @NonNull
  public final TextView tvOutputSelectCopy;

  private LayoutCalmevikAiOutputSelectActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOutputSelectAll, @NonNull TextView tvOutputSelectCopy) {
    this.rootView = rootView;
    this.tvOutputSelectAll = tvOutputSelectAll;
    this.tvOutputSelectCopy = tvOutputSelectCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiOutputSelectActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiOutputSelectActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; bind then
    // gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_output_select_actions, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiOutputSelectActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_output_select_all;
      TextView tvOutputSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_output_select_copy;
      TextView tvOutputSelectCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputSelectCopy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutCalmevikAiOutputSelectActionsBinding((LinearLayout) rootView, tvOutputSelectAll,
          tvOutputSelectCopy);
    }
    // id still holds the lookup that failed: if only the copy view is absent, the first check
    // passes and the message names tv_output_select_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
