/*
 * Wraps the visualizer_view layout, whose root is a LinearLayout with no bound children, so the
 * binding stores only that root.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevik.galaxy.R;

public final class VisualizerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VisualizerViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualizerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualizerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards. A null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.visualizer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualizerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root fails the check above with the message rootView. A non-null root that is not a
    // LinearLayout fails this cast with ClassCastException.
    return new VisualizerViewBinding((LinearLayout) rootView);
  }
}
