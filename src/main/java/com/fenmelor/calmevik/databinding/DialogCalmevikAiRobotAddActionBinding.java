/*
 * Holds direct references to the five views of the add-action dialog layout, so callers can reach
 * them without repeated lookups. Instances come only from the static factories: inflate builds the
 * view tree from the layout resource and passes it to bind. bind finds each required child, fails
 * fast if any is absent, and wraps the results. The root must be a FrameLayout, because bind casts
 * it to one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogCalmevikAiRobotAddActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutActionAlbum;

  @NonNull
  public final LinearLayout layoutActionCall;

  @NonNull
  public final LinearLayout layoutActionCamera;

  @NonNull
  public final FrameLayout layoutAddActionSheet;

  @NonNull
  public final View vAddActionScrim;

  private DialogCalmevikAiRobotAddActionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutActionAlbum, @NonNull LinearLayout layoutActionCall,
      @NonNull LinearLayout layoutActionCamera, @NonNull FrameLayout layoutAddActionSheet,
      @NonNull View vAddActionScrim) {
    this.rootView = rootView;
    this.layoutActionAlbum = layoutActionAlbum;
    this.layoutActionCall = layoutActionCall;
    this.layoutActionCamera = layoutActionCamera;
    this.layoutAddActionSheet = layoutAddActionSheet;
    this.vAddActionScrim = vAddActionScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiRobotAddActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no parent layout params until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiRobotAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always false here and is done by hand below, so the value returned is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_robot_add_action, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiRobotAddActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id set to the first
    // missing view, and later views are not looked up. For example, if layout_action_call is
    // absent, the album view is found, id then holds layout_action_call, and the exception names
    // it.
    missingId: {
      id = R.id.layout_action_album;
      LinearLayout layoutActionAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionAlbum == null) {
        break missingId;
      }

      id = R.id.layout_action_call;
      LinearLayout layoutActionCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionCall == null) {
        break missingId;
      }

      id = R.id.layout_action_camera;
      LinearLayout layoutActionCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionCamera == null) {
        break missingId;
      }

      id = R.id.layout_add_action_sheet;
      FrameLayout layoutAddActionSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddActionSheet == null) {
        break missingId;
      }

      id = R.id.v_add_action_scrim;
      View vAddActionScrim = ViewBindings.findChildViewById(rootView, id);
      if (vAddActionScrim == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new DialogCalmevikAiRobotAddActionBinding((FrameLayout) rootView, layoutActionAlbum,
          layoutActionCall, layoutActionCamera, layoutAddActionSheet, vAddActionScrim);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
