/*
 * Binds the dialog_calmevik_ai_long_click_output tree, whose root is a FrameLayout, to 29 final
 * fields: the root plus 28 descendants found by id. Both inflate overloads create the tree and can
 * add it to a parent, then hand it to bind. bind runs the lookups one after another into locals.
 * The object is built only after every lookup has succeeded, so a half-filled binding cannot
 * exist. If a view is missing, bind throws a NullPointerException that names it. If a view has the
 * wrong class, bind throws a ClassCastException.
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

/**
 * Holds typed references to the 28 child views of the dialog_calmevik_ai_long_click_output layout,
 * plus the root. Instances come only from bind, which requires every one of those views to be
 * present.
 */
public final class DialogCalmevikAiLongClickOutputBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the argument that was given to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogPanel;

  /**
   * Declared as AppCompatImageView, as is ivActionVoice below, so the views under
   * iv_action_collect and iv_action_voice must be AppCompatImageView instances for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView ivActionCollect;

  @NonNull
  public final AppCompatImageView ivActionVoice;

  @NonNull
  public final ImageView ivResultDislikeNor;

  @NonNull
  public final ImageView ivResultDislikeSel;

  @NonNull
  public final ImageView ivResultLikeNor;

  @NonNull
  public final ImageView ivResultLikeSel;

  @NonNull
  public final LinearLayout layoutActionCollect;

  @NonNull
  public final LinearLayout layoutActionCopy;

  @NonNull
  public final LinearLayout layoutActionDislike;

  @NonNull
  public final LinearLayout layoutActionLike;

  @NonNull
  public final LinearLayout layoutActionRetry;

  @NonNull
  public final LinearLayout layoutActionSelect;

  @NonNull
  public final LinearLayout layoutActionSelectText;

  @NonNull
  public final LinearLayout layoutActionShare;

  @NonNull
  public final LinearLayout layoutActionVoice;

  @NonNull
  public final TextView tvActionCollect;

  @NonNull
  public final TextView tvActionCopy;

  @NonNull
  public final TextView tvActionDislike;

  @NonNull
  public final TextView tvActionLike;

  @NonNull
  public final TextView tvActionRetry;

  @NonNull
  public final TextView tvActionSelectText;

  @NonNull
  public final TextView tvActionShare;

  @NonNull
  public final TextView tvActionVoice;

  /**
   * Typed as LinearLayout, as is tvResultLike below. The views under tv_result_dislike and
   * tv_result_like must therefore be LinearLayouts, and these fields offer LinearLayout methods,
   * not TextView ones.
   */
  @NonNull
  public final LinearLayout tvResultDislike;

  @NonNull
  public final LinearLayout tvResultLike;

  /**
   * A plain View, so any View subclass under v_dismiss_layer passes the cast in bind; the same
   * holds for viewDividerLine.
   */
  @NonNull
  public final View vDismissLayer;

  @NonNull
  public final View viewDividerLine;

  /**
   * Many neighbouring parameters share a type. A swapped pair of arguments would therefore still
   * compile while attaching views to the wrong fields. The return in bind passes them in exactly
   * this order.
   */
  private DialogCalmevikAiLongClickOutputBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogPanel, @NonNull AppCompatImageView ivActionCollect,
      @NonNull AppCompatImageView ivActionVoice, @NonNull ImageView ivResultDislikeNor,
      @NonNull ImageView ivResultDislikeSel, @NonNull ImageView ivResultLikeNor,
      @NonNull ImageView ivResultLikeSel, @NonNull LinearLayout layoutActionCollect,
      @NonNull LinearLayout layoutActionCopy, @NonNull LinearLayout layoutActionDislike,
      @NonNull LinearLayout layoutActionLike, @NonNull LinearLayout layoutActionRetry,
      @NonNull LinearLayout layoutActionSelect, @NonNull LinearLayout layoutActionSelectText,
      @NonNull LinearLayout layoutActionShare, @NonNull LinearLayout layoutActionVoice,
      @NonNull TextView tvActionCollect, @NonNull TextView tvActionCopy,
      @NonNull TextView tvActionDislike, @NonNull TextView tvActionLike,
      @NonNull TextView tvActionRetry, @NonNull TextView tvActionSelectText,
      @NonNull TextView tvActionShare, @NonNull TextView tvActionVoice,
      @NonNull LinearLayout tvResultDislike, @NonNull LinearLayout tvResultLike,
      @NonNull View vDismissLayer, @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.flDialogPanel = flDialogPanel;
    this.ivActionCollect = ivActionCollect;
    this.ivActionVoice = ivActionVoice;
    this.ivResultDislikeNor = ivResultDislikeNor;
    this.ivResultDislikeSel = ivResultDislikeSel;
    this.ivResultLikeNor = ivResultLikeNor;
    this.ivResultLikeSel = ivResultLikeSel;
    this.layoutActionCollect = layoutActionCollect;
    this.layoutActionCopy = layoutActionCopy;
    this.layoutActionDislike = layoutActionDislike;
    this.layoutActionLike = layoutActionLike;
    this.layoutActionRetry = layoutActionRetry;
    this.layoutActionSelect = layoutActionSelect;
    this.layoutActionSelectText = layoutActionSelectText;
    this.layoutActionShare = layoutActionShare;
    this.layoutActionVoice = layoutActionVoice;
    this.tvActionCollect = tvActionCollect;
    this.tvActionCopy = tvActionCopy;
    this.tvActionDislike = tvActionDislike;
    this.tvActionLike = tvActionLike;
    this.tvActionRetry = tvActionRetry;
    this.tvActionSelectText = tvActionSelectText;
    this.tvActionShare = tvActionShare;
    this.tvActionVoice = tvActionVoice;
    this.tvResultDislike = tvResultDislike;
    this.tvResultLike = tvResultLike;
    this.vDismissLayer = vDismissLayer;
    this.viewDividerLine = viewDividerLine;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalmevikAiLongClickOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiLongClickOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can derive layout params for the root; attachToRoot
    // stays false, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_long_click_output, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Because the root is added before
      // bind runs, it is already in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself, so it can wrap any tree obtained by other means, provided the root is
   * a FrameLayout and all 28 ids are found among its descendants.
   */
  @NonNull
  public static DialogCalmevikAiLongClickOutputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id left at
    // the lookup that failed. Finishing every lookup returns from inside the block instead.
    missingId: {
      id = R.id.fl_dialog_panel;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // each of these ids must belong to a child view.
      FrameLayout flDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (flDialogPanel == null) {
        break missingId;
      }

      id = R.id.iv_action_collect;
      // The result is cast to the local's declared type. A view of another class under this id
      // therefore throws ClassCastException here rather than being reported as missing.
      AppCompatImageView ivActionCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCollect == null) {
        break missingId;
      }

      id = R.id.iv_action_voice;
      AppCompatImageView ivActionVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivActionVoice == null) {
        break missingId;
      }

      id = R.id.iv_result_dislike_nor;
      ImageView ivResultDislikeNor = ViewBindings.findChildViewById(rootView, id);
      if (ivResultDislikeNor == null) {
        break missingId;
      }

      id = R.id.iv_result_dislike_sel;
      ImageView ivResultDislikeSel = ViewBindings.findChildViewById(rootView, id);
      if (ivResultDislikeSel == null) {
        break missingId;
      }

      id = R.id.iv_result_like_nor;
      ImageView ivResultLikeNor = ViewBindings.findChildViewById(rootView, id);
      if (ivResultLikeNor == null) {
        break missingId;
      }

      id = R.id.iv_result_like_sel;
      ImageView ivResultLikeSel = ViewBindings.findChildViewById(rootView, id);
      if (ivResultLikeSel == null) {
        break missingId;
      }

      id = R.id.layout_action_collect;
      LinearLayout layoutActionCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionCollect == null) {
        break missingId;
      }

      id = R.id.layout_action_copy;
      LinearLayout layoutActionCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionCopy == null) {
        break missingId;
      }

      id = R.id.layout_action_dislike;
      LinearLayout layoutActionDislike = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionDislike == null) {
        break missingId;
      }

      id = R.id.layout_action_like;
      LinearLayout layoutActionLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionLike == null) {
        break missingId;
      }

      id = R.id.layout_action_retry;
      LinearLayout layoutActionRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionRetry == null) {
        break missingId;
      }

      id = R.id.layout_action_select;
      LinearLayout layoutActionSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionSelect == null) {
        break missingId;
      }

      id = R.id.layout_action_select_text;
      LinearLayout layoutActionSelectText = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionSelectText == null) {
        break missingId;
      }

      id = R.id.layout_action_share;
      LinearLayout layoutActionShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionShare == null) {
        break missingId;
      }

      id = R.id.layout_action_voice;
      LinearLayout layoutActionVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionVoice == null) {
        break missingId;
      }

      id = R.id.tv_action_collect;
      TextView tvActionCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCollect == null) {
        break missingId;
      }

      id = R.id.tv_action_copy;
      TextView tvActionCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCopy == null) {
        break missingId;
      }

      id = R.id.tv_action_dislike;
      TextView tvActionDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDislike == null) {
        break missingId;
      }

      id = R.id.tv_action_like;
      TextView tvActionLike = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLike == null) {
        break missingId;
      }

      id = R.id.tv_action_retry;
      TextView tvActionRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRetry == null) {
        break missingId;
      }

      id = R.id.tv_action_select_text;
      TextView tvActionSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSelectText == null) {
        break missingId;
      }

      id = R.id.tv_action_share;
      TextView tvActionShare = ViewBindings.findChildViewById(rootView, id);
      if (tvActionShare == null) {
        break missingId;
      }

      id = R.id.tv_action_voice;
      TextView tvActionVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvActionVoice == null) {
        break missingId;
      }

      id = R.id.tv_result_dislike;
      LinearLayout tvResultDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDislike == null) {
        break missingId;
      }

      id = R.id.tv_result_like;
      LinearLayout tvResultLike = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLike == null) {
        break missingId;
      }

      id = R.id.v_dismiss_layer;
      View vDismissLayer = ViewBindings.findChildViewById(rootView, id);
      if (vDismissLayer == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, id is not read again, because the return below leaves the
      // method.
      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // All 28 locals are non-null here; the cast of rootView throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new DialogCalmevikAiLongClickOutputBinding((FrameLayout) rootView, flDialogPanel,
          ivActionCollect, ivActionVoice, ivResultDislikeNor, ivResultDislikeSel, ivResultLikeNor,
          ivResultLikeSel, layoutActionCollect, layoutActionCopy, layoutActionDislike,
          layoutActionLike, layoutActionRetry, layoutActionSelect, layoutActionSelectText,
          layoutActionShare, layoutActionVoice, tvActionCollect, tvActionCopy, tvActionDislike,
          tvActionLike, tvActionRetry, tvActionSelectText, tvActionShare, tvActionVoice,
          tvResultDislike, tvResultLike, vDismissLayer, viewDividerLine);
    }
    // Example: if layout_action_share is the first absent view, every earlier check passes, and id
    // holds R.id.layout_action_share. The message then carries that id's full resource name. Later
    // views are never checked, so one call reports only one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a caller that wants to recover
    // from a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
