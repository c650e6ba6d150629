/*
 * Binds the popup_window_command layout, a FrameLayout root holding an ImageView and an
 * AppCompatImageView, to typed fields. The inflate overloads create the tree and pass its root to
 * bind. bind requires both children by id and throws, naming the first one it cannot find.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;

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
    // attachToRoot is false so the returned view is this layout's root, not the parent; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_command;
      // findChildViewById is generic and its result is cast by assignment, so a view with this id
      // of another class throws ClassCastException here.
      AppCompatImageView ivCommand = ViewBindings.findChildViewById(rootView, id);
      if (ivCommand == null) {
        break missingId;
      }

      return new PopupWindowCommandBinding((FrameLayout) rootView, ivClick, ivCommand);
    }
    // If iv_click is missing, iv_command is never looked up and the message names iv_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
