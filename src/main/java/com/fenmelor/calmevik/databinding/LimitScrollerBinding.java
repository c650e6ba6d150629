/*
 * Wraps the inflated limit_scroller layout, a LinearLayout root holding three LinearLayout
 * children, and exposes those children as final fields. Callers either inflate the layout through
 * one of the inflate overloads or hand an existing view to bind. Both routes end in bind, which
 * looks up each child by id and builds an instance only when all three are present.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class LimitScrollerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  private LimitScrollerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llContent3) {
    this.rootView = rootView;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the layout's own root, which bind needs; with true it
    // would return the parent instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.limit_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitScrollerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // first view not found.
      id = R.id.ll_content1;
      LinearLayout llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_content3;
      LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llContent3 == null) {
        break missingId;
      }

      return new LimitScrollerBinding((LinearLayout) rootView, llContent1, llContent2, llContent3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
