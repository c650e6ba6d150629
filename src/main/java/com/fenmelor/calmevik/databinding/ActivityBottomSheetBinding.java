/*
 * Wraps the activity_bottom_sheet layout, which exposes no child views, so binding only has to
 * keep the root ConstraintLayout.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBottomSheetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomSheetBinding bind(@NonNull View rootView) {
    // Even though the parameter is marked @NonNull, a null argument can still reach here at
    // runtime. This check turns it into a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityBottomSheetBinding((ConstraintLayout) rootView);
  }
}
