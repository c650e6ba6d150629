/*
 * Maps the dialog_ai_brain_speed_select layout onto a blur view and a scrim view held beside its
 * FrameLayout root. Both inflate overloads end in bind, and bind alone calls the private
 * constructor, so an instance exists only when both views were found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import net.center.blurview.ShapeBlurView;

public final class DialogAiBrainSpeedSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final View vSpeedScrim;

  private DialogAiBrainSpeedSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull View vSpeedScrim) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.vSpeedScrim = vSpeedScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiBrainSpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiBrainSpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_brain_speed_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiBrainSpeedSelectBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first null lookup, with id still set to that view's ID. If
    // blur_view is found but v_speed_scrim is not, the exception names v_speed_scrim.
    missingId: {
      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.v_speed_scrim;
      View vSpeedScrim = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedScrim == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new DialogAiBrainSpeedSelectBinding((FrameLayout) rootView, blurView, vSpeedScrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
