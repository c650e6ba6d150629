/*
 * View binding for the command popup, a FrameLayout root that holds a click image and the command
 * icon. inflate creates the view without attaching it, adds it to parent when asked, and passes it
 * to bind. bind finds both children by id and either builds the binding or throws with the name of
 * the first absent id, so a returned instance never holds a null view.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class PopupWindowCommandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final AppCompatImageView ivCommand;

  private PopupWindowCommandBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClick,
      @NonNull AppCompatImageView ivCommand) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.ivCommand = ivCommand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, but the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.popup_window_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_click;
      // iv_click is checked before iv_command, so if both are missing the error names iv_click.
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_command;
      AppCompatImageView ivCommand = ViewBindings.findChildViewById(rootView, id);
      if (ivCommand == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout makes this cast throw ClassCastException.
      return new PopupWindowCommandBinding((FrameLayout) rootView, ivClick, ivCommand);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
