/*
 * Binds a layout whose LinearLayout root holds one required LinearLayout container, found by id.
 * The inflate overloads create the view and pass it to bind, which returns the binding or throws
 * when the container is absent.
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

public final class LayoutAiBrainSpeedSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSpeedContainer;

  private LayoutAiBrainSpeedSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSpeedContainer) {
    this.rootView = rootView;
    this.layoutSpeedContainer = layoutSpeedContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiBrainSpeedSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiBrainSpeedSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent only as a source of layout params; a true
    // attachToParent then calls addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.layout_ai_brain_speed_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiBrainSpeedSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the labeled block still carries the failing id out to the exception,
    // whose message then gives the resource name of layout_speed_container.
    missingId: {
      id = R.id.layout_speed_container;
      LinearLayout layoutSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedContainer == null) {
        break missingId;
      }

      return new LayoutAiBrainSpeedSheetBinding((LinearLayout) rootView, layoutSpeedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
