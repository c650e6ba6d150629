/*
 * Gives typed access to the views of R.layout.dialog_calmevik_ai_history_action, whose root is a
 * FrameLayout. inflate builds the tree and bind collects fifteen required children by ID, throwing
 * on the first one missing. The private constructor then stores them in final fields. Every field
 * except the root comes from a lookup, so a root of the wrong type fails only at the final cast.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.SummaryFocusMaskView;

import net.center.blurview.ShapeBlurView;

public final class DialogCalmevikAiHistoryActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogPanel;

  @NonNull
  public final AppCompatImageView ivActionPin;

  /**
   * Declared as plain ImageView while ivActionPin is AppCompatImageView. The declared type is all
   * the lookup checks, so any view at this ID that extends ImageView satisfies it.
   */
  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final LinearLayout layoutActionDelete;

  @NonNull
  public final LinearLayout layoutActionPin;

  @NonNull
  public final LinearLayout layoutActionRename;

  @NonNull
  public final LinearLayout layoutActionShare;

  @NonNull
  public final LinearLayout llHistoryActionContent;

  @NonNull
  public final TextView tvActionDelete;

  @NonNull
  public final TextView tvActionPin;

  @NonNull
  public final TextView tvActionRename;

  @NonNull
  public final TextView tvActionShare;

  /**
   * Typed as View, so any widget carrying v_dismiss_layer passes the lookup, but callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View vDismissLayer;

  /**
   * The layout must use SummaryFocusMaskView, or a subclass of it, at v_focus_mask; otherwise bind
   * throws ClassCastException at that lookup.
   */
  @NonNull
  public final SummaryFocusMaskView vFocusMask;

  /**
   * ShapeBlurView comes from the net.center.blurview library, so that library must be present for
   * this binding to compile and for the layout to inflate.
   */
  @NonNull
  public final ShapeBlurView vHistoryActionBlurBg;

  /**
   * Private; only bind constructs it, after all fifteen lookups have returned non-null views.
   */
  private DialogCalmevikAiHistoryActionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogPanel, @NonNull AppCompatImageView ivActionPin,
      @NonNull ImageView ivBlurBackground, @NonNull LinearLayout layoutActionDelete,
      @NonNull LinearLayout layoutActionPin, @NonNull LinearLayout layoutActionRename,
      @NonNull LinearLayout layoutActionShare, @NonNull LinearLayout llHistoryActionContent,
      @NonNull TextView tvActionDelete, @NonNull TextView tvActionPin,
      @NonNull TextView tvActionRename, @NonNull TextView tvActionShare,
      @NonNull View vDismissLayer, @NonNull SummaryFocusMaskView vFocusMask,
      @NonNull ShapeBlurView vHistoryActionBlurBg) {
    this.rootView = rootView;
    this.flDialogPanel = flDialogPanel;
    this.ivActionPin = ivActionPin;
    this.ivBlurBackground = ivBlurBackground;
    this.layoutActionDelete = layoutActionDelete;
    this.layoutActionPin = layoutActionPin;
    this.layoutActionRename = layoutActionRename;
    this.layoutActionShare = layoutActionShare;
    this.llHistoryActionContent = llHistoryActionContent;
    this.tvActionDelete = tvActionDelete;
    this.tvActionPin = tvActionPin;
    this.tvActionRename = tvActionRename;
    this.tvActionShare = tvActionShare;
    this.vDismissLayer = vDismissLayer;
    this.vFocusMask = vFocusMask;
    this.vHistoryActionBlurBg = vHistoryActionBlurBg;
  }

  /**
   * Returns the FrameLayout root cast in bind. flDialogPanel is a separate child found by ID, not
   * this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiHistoryActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout_ attributes have no parent to
    // be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiHistoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done below so that
    // root stays the inflated view and can be passed to bind.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_history_action, parent, false);
    // attachToParent true with a null parent fails at the addView call, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiHistoryActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block early and skips the return, so control reaches the
    // throw only on a failed lookup.
    missingId: {
      id = R.id.fl_dialog_panel;
      FrameLayout flDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (flDialogPanel == null) {
        break missingId;
      }

      id = R.id.iv_action_pin;
      AppCompatImageView ivActionPin = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPin == null) {
        break missingId;
      }

      id = R.id.iv_blur_background;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.layout_action_delete;
      LinearLayout layoutActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionDelete == null) {
        break missingId;
      }

      id = R.id.layout_action_pin;
      LinearLayout layoutActionPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionPin == null) {
        break missingId;
      }

      id = R.id.layout_action_rename;
      LinearLayout layoutActionRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionRename == null) {
        break missingId;
      }

      id = R.id.layout_action_share;
      LinearLayout layoutActionShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionShare == null) {
        break missingId;
      }

      id = R.id.ll_history_action_content;
      LinearLayout llHistoryActionContent = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryActionContent == null) {
        break missingId;
      }

      id = R.id.tv_action_delete;
      TextView tvActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDelete == null) {
        break missingId;
      }

      id = R.id.tv_action_pin;
      TextView tvActionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPin == null) {
        break missingId;
      }

      id = R.id.tv_action_rename;
      TextView tvActionRename = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRename == null) {
        break missingId;
      }

      id = R.id.tv_action_share;
      TextView tvActionShare = ViewBindings.findChildViewById(rootView, id);
      if (tvActionShare == null) {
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

      id = R.id.v_history_action_blur_bg;
      ShapeBlurView vHistoryActionBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (vHistoryActionBlurBg == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup. A root of another type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new DialogCalmevikAiHistoryActionBinding((FrameLayout) rootView, flDialogPanel,
          ivActionPin, ivBlurBackground, layoutActionDelete, layoutActionPin, layoutActionRename,
          layoutActionShare, llHistoryActionContent, tvActionDelete, tvActionPin, tvActionRename,
          tvActionShare, vDismissLayer, vFocusMask, vHistoryActionBlurBg);
    }
    // id still holds the value set just before the failed lookup. For example, if v_focus_mask is
    // absent, the resolved name ends in id/v_focus_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
