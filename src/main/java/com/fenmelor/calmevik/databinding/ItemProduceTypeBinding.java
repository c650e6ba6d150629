/*
 * Wraps the item_produce_type layout, a FrameLayout root holding one TextView, tvProduceName.
 * inflate creates the layout and passes its root to bind, which finds the text view by id or
 * throws a NullPointerException naming the missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemProduceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvProduceName;

  private ItemProduceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvProduceName) {
    this.rootView = rootView;
    this.tvProduceName = tvProduceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProduceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProduceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the view is added to it below when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_produce_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProduceTypeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_produce_name;
      TextView tvProduceName = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemProduceTypeBinding((FrameLayout) rootView, tvProduceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
