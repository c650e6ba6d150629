/*
 * Wraps the dialog_calmevik_ai_long_click_select_text tree in seven typed final fields plus its
 * FrameLayout root. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves each id in turn and constructs the binding only when all of them are
 * present. It throws, naming the first missing view, otherwise.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Holds typed references to the views of the dialog_calmevik_ai_long_click_select_text layout.
 * Instances come only from bind, which requires all seven views to be present.
 */
public final class DialogCalmevikAiLongClickSelectTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view under et_select_text must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSelectText;

  @NonNull
  public final FrameLayout flDialogPanel;

  /**
   * Likewise must be an AppCompatImageView instance for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView ivMainIcon;

  @NonNull
  public final LinearLayout llDoubleActions;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind with every argument already checked for null.
   */
  private DialogCalmevikAiLongClickSelectTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etSelectText, @NonNull FrameLayout flDialogPanel,
      @NonNull AppCompatImageView ivMainIcon, @NonNull LinearLayout llDoubleActions,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSelectText = etSelectText;
    this.flDialogPanel = flDialogPanel;
    this.ivMainIcon = ivMainIcon;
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
  public static DialogCalmevikAiLongClickSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiLongClickSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_long_click_select_text, parent, false);
    // A true attachToParent needs a non-null parent; the root is added before bind, so a failing
    // bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiLongClickSelectTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break lands on the throw below with id naming the failed lookup. For example, a missing
    // tv_positive leaves id equal to R.id.tv_positive after et_select_text through tv_negative
    // have passed.
    missingId: {
      id = R.id.et_select_text;
      // Lookups search only the root's descendants, so each id must be on a child view.
      AppCompatEditText etSelectText = ViewBindings.findChildViewById(rootView, id);
      if (etSelectText == null) {
        break missingId;
      }

      id = R.id.fl_dialog_panel;
      FrameLayout flDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (flDialogPanel == null) {
        break missingId;
      }

      id = R.id.iv_main_icon;
      AppCompatImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogCalmevikAiLongClickSelectTextBinding((FrameLayout) rootView, etSelectText,
          flDialogPanel, ivMainIcon, llDoubleActions, tvNegative, tvPositive, tvTitle);
    }
    // Only the first missing view in lookup order is reported, because the block is left at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
