/*
 * View binding for bottom_sheet_dialog_robot. inflate builds the layout and hands the root to
 * bind, which looks up the two required children, recyclerView and v_top. It returns them with the
 * root LinearLayout, or throws if either is missing.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class BottomSheetDialogRobotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View vTop;

  private BottomSheetDialogRobotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View vTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogRobotBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID it searched for, so the exception
    // names the view that is missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetDialogRobotBinding((LinearLayout) rootView, recyclerView, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
