/*
 * Binds the item_classify layout, a LinearLayout root holding one TextView for a classification
 * name. Both inflate overloads hand the inflated root to bind, which finds that child or throws.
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

public final class ItemClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassifyName;

  private ItemClassifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassifyName) {
    this.rootView = rootView;
    this.tvClassifyName = tvClassifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root whose XML layout parameters are not applied
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind always gets the item root and never
    // the parent.
    View root = inflater.inflate(R.layout.item_classify, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_classify_name;
      TextView tvClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemClassifyBinding((LinearLayout) rootView, tvClassifyName);
    }
    // Reached only through the break, with id still holding tv_classify_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
