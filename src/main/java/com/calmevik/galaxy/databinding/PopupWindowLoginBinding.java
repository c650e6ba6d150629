/*
 * View binding for the login popup, a FrameLayout root holding one RecyclerView. inflate creates
 * the view unattached, adds it to parent when asked, and then calls bind. bind finds the
 * RecyclerView by id and wraps both views, or throws a NullPointerException naming recyclerView if
 * the layout lacks it.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class PopupWindowLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupWindowLoginBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only, and the addView below attaches the view when
    // requested.
    View root = inflater.inflate(R.layout.popup_window_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // With only one required child, a null result here is the sole path to the exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new PopupWindowLoginBinding((FrameLayout) rootView, recyclerView);
    }
    // The id is resolved to its resource name so the message reads as the recyclerView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
