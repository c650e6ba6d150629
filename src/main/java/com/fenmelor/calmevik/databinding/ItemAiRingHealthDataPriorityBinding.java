/*
 * Wraps the health-data priority list item: a LinearLayout root holding one text view for a source
 * name. Both inflate overloads end in bind, which finds that text view by ID or throws with its
 * resource name.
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

public final class ItemAiRingHealthDataPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSourceName;

  private ItemAiRingHealthDataPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRingHealthDataPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRingHealthDataPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so bind always gets the item root rather than
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_ring_health_data_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRingHealthDataPriorityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so the code after it is reached only when the
    // text view is missing.
    missingId: {
      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAiRingHealthDataPriorityBinding((LinearLayout) rootView, tvSourceName);
    }
    // Gives the exception message a readable resource name instead of a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
