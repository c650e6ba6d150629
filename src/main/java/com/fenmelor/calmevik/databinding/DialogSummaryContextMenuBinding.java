/*
 * Binds the dialog_summary_context_menu layout, keeping its FrameLayout root and six children: an
 * ImageView, three LinearLayouts, a plain View and a SummaryFocusMaskView. Both inflate overloads
 * end in bind, which resolves each child by id in a fixed order. The private constructor runs only
 * after all six are found. Since the fields are final and filled only from those lookups, code
 * using a binding may read any of them without null checks. A layout that lacks one of the ids
 * makes bind throw, naming the first one missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.SummaryFocusMaskView;

public final class DialogSummaryContextMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final LinearLayout llContextMenuDelete;

  @NonNull
  public final LinearLayout llContextMenuPanel;

  @NonNull
  public final LinearLayout llContextMenuRename;

  /**
   * Typed as View, so any view class carrying the v_dismiss_layer id satisfies the lookup.
   */
  @NonNull
  public final View vDismissLayer;

  /**
   * The layout must declare this exact class, or a subclass, under v_focus_mask for the cast in
   * bind to succeed.
   */
  @NonNull
  public final SummaryFocusMaskView vFocusMask;

  private DialogSummaryContextMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBlurBackground, @NonNull LinearLayout llContextMenuDelete,
      @NonNull LinearLayout llContextMenuPanel, @NonNull LinearLayout llContextMenuRename,
      @NonNull View vDismissLayer, @NonNull SummaryFocusMaskView vFocusMask) {
    this.rootView = rootView;
    this.ivBlurBackground = ivBlurBackground;
    this.llContextMenuDelete = llContextMenuDelete;
    this.llContextMenuPanel = llContextMenuPanel;
    this.llContextMenuRename = llContextMenuRename;
    this.vDismissLayer = vDismissLayer;
    this.vFocusMask = vFocusMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSummaryContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSummaryContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_summary_context_menu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSummaryContextMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_blur_background;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.ll_context_menu_delete;
      LinearLayout llContextMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (llContextMenuDelete == null) {
        break missingId;
      }

      id = R.id.ll_context_menu_panel;
      LinearLayout llContextMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (llContextMenuPanel == null) {
        break missingId;
      }

      id = R.id.ll_context_menu_rename;
      LinearLayout llContextMenuRename = ViewBindings.findChildViewById(rootView, id);
      if (llContextMenuRename == null) {
        break missingId;
      }

      id = R.id.v_dismiss_layer;
      View vDismissLayer = ViewBindings.findChildViewById(rootView, id);
      if (vDismissLayer == null) {
        break missingId;
      }

      id = R.id.v_focus_mask;
      SummaryFocusMaskView vFocusMask = ViewBindings.findChildViewById(rootView, id);
      if (vFocusMask == null) {
        break missingId;
      }

      return new DialogSummaryContextMenuBinding((FrameLayout) rootView, ivBlurBackground,
          llContextMenuDelete, llContextMenuPanel, llContextMenuRename, vDismissLayer, vFocusMask);
    }
    // id is the first one whose lookup returned null. For example, it is
    // R.id.ll_context_menu_panel when iv_blur_background and ll_context_menu_delete exist but the
    // panel does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
