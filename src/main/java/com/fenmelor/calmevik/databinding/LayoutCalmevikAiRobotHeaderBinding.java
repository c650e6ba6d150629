/*
 * Binds the header layout: bind finds the content LinearLayout and the top Space under the root,
 * in that order. It stops at the first one missing and throws with that view's resource name. On
 * success it keeps both views with the LinearLayout root. inflate builds the tree and then hands
 * it to bind, attaching it to the parent only on request.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * View binding for layout_calmevik_ai_robot_header. It needs a LinearLayout root holding both a
 * LinearLayout and a Space with the ids below.
 */
public final class LayoutCalmevikAiRobotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderContent;

  @NonNull
  public final Space spaceHeaderTop;

  private LayoutCalmevikAiRobotHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderContent, @NonNull Space spaceHeaderTop) {
    this.rootView = rootView;
    this.llHeaderContent = llHeaderContent;
    this.spaceHeaderTop = spaceHeaderTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalmevikAiRobotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalmevikAiRobotHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_header_content;
      LinearLayout llHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContent == null) {
        break missingId;
      }

      id = R.id.space_header_top;
      // If ll_header_content exists but space_header_top does not, id is left at space_header_top
      // and the exception below names it.
      Space spaceHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeaderTop == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new LayoutCalmevikAiRobotHeaderBinding((LinearLayout) rootView, llHeaderContent,
          spaceHeaderTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
