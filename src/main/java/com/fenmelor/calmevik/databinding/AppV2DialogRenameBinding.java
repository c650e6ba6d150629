/*
 * Holds typed references to a dialog layout under a FrameLayout root: an edit field, a
 * LinearLayout, and three TextViews for a title and two actions. inflate builds the tree, and bind
 * resolves each required child by id in order, throwing with the resource name of the first one
 * missing. The root also serves as the panel field, so getRoot and flDialogPanel return the same
 * view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class AppV2DialogRenameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking it
   * up.
   */
  @NonNull
  public final FrameLayout flDialogPanel;

  @NonNull
  public final LinearLayout llDoubleActions;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private AppV2DialogRenameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull FrameLayout flDialogPanel,
      @NonNull LinearLayout llDoubleActions, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.flDialogPanel = flDialogPanel;
    this.llDoubleActions = llDoubleActions;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppV2DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppV2DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and calls addView only when asked; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.app_v2_dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppV2DialogRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The panel needs no lookup because the root is cast directly; if the root is not a
      // FrameLayout, bind throws ClassCastException here instead of the missing-view error.
      FrameLayout flDialogPanel = (FrameLayout) rootView;

      id = R.id.ll_double_actions;
      LinearLayout llDoubleActions = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleActions == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppV2DialogRenameBinding((FrameLayout) rootView, etName, flDialogPanel,
          llDoubleActions, tvNegative, tvPositive, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
