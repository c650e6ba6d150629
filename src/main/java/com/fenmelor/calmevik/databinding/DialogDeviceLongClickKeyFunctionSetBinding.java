/*
 * Gives typed access to the views of the dialog_device_long_click_key_function_set layout: a
 * LinearLayout root with previous, play-or-pause and next rows, each a LinearLayout with an
 * ImageView. inflate builds the view tree and passes its root to bind, or a caller may pass an
 * existing root to bind directly. bind finds each required child by id and either returns the
 * binding or throws. getRoot and llBottomDialogBg return the same view object.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogDeviceLongClickKeyFunctionSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutPlayOrPause;

  @NonNull
  public final LinearLayout layoutPrev;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout llBottomDialogBg;

  private DialogDeviceLongClickKeyFunctionSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivPrev,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutPlayOrPause,
      @NonNull LinearLayout layoutPrev, @NonNull LinearLayout llBottomDialogBg) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrev = ivPrev;
    this.layoutNext = layoutNext;
    this.layoutPlayOrPause = layoutPlayOrPause;
    this.layoutPrev = layoutPrev;
    this.llBottomDialogBg = llBottomDialogBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceLongClickKeyFunctionSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceLongClickKeyFunctionSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because inflate(..., true) returns the parent rather than
    // the new root, and bind needs the root. The parent is still passed so the root's layout
    // params are built for it.
    View root = inflater.inflate(R.layout.dialog_device_long_click_key_function_set, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceLongClickKeyFunctionSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_next;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so an
      // absent id yields null here.
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_play_or_pause;
      LinearLayout layoutPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayOrPause == null) {
        break missingId;
      }

      id = R.id.layout_prev;
      LinearLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      // The root is not searched for, so it is taken by cast. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

      return new DialogDeviceLongClickKeyFunctionSetBinding((LinearLayout) rootView, ivNext,
          ivPlayOrPause, ivPrev, layoutNext, layoutPlayOrPause, layoutPrev, llBottomDialogBg);
    }
    // Only reached through a break. id holds the first absent view, reported by full resource
    // name, such as "com.fenmelor.calmevik:id/iv_prev".
    String missingId = rootView.getResources().getResourceName(id);
    // Views are checked in field order, so if iv_play_or_pause and layout_prev are both absent,
    // only iv_play_or_pause is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
