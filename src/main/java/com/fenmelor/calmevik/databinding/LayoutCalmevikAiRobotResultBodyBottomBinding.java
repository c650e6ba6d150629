/*
 * Gives callers of layout_calmevik_ai_robot_result_body_bottom one object that holds its root
 * LinearLayout and 16 views found inside it by id. inflate(inflater) delegates to
 * inflate(inflater, parent, attach), which inflates the layout, optionally adds it to parent, and
 * passes the root to bind; code that already has the tree calls bind directly. bind checks ids in
 * a fixed order and throws a NullPointerException naming the first absent one. The binding itself
 * holds no logic, only final fields.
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
import com.calmevik.common.widget.RoundImageView;

/**
 * Typed references to the views of layout_calmevik_ai_robot_result_body_bottom, held in final fields
 * after one lookup in bind. All of them are required, including both the _nor and _sel images of a
 * pair, so no field is ever null.
 */
public final class LayoutCalmevikAiRobotResultBodyBottomBinding implements ViewBinding {
  /**
   * Only readable through getRoot; it holds the view passed to bind, cast to LinearLayout, and is
   * the same object as layoutResultBodyBottom.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Collect has only a _nor image here; unlike like and dislike there is no matching _sel field.
   */
  @NonNull
  public final ImageView ivResultCollectNor;

  @NonNull
  public final ImageView ivResultDislikeNor;

  /**
   * Required alongside ivResultDislikeNor; both are bound at once and the binding does not choose
   * between them.
   */
  @NonNull
  public final ImageView ivResultDislikeSel;

  @NonNull
  public final ImageView ivResultLikeNor;

  @NonNull
  public final ImageView ivResultLikeSel;

  /**
   * Typed as RoundImageView, so the views under iv_result_source1 and iv_result_source2 must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivResultSource1;

  @NonNull
  public final RoundImageView ivResultSource2;

  /**
   * Filled from the root by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout layoutResultBodyBottom;

  /**
   * Looked up by id calmevik_ai_start, right after the root cast in bind.
   */
  @NonNull
  public final ImageView calmevikAiStart;

  /**
   * Typed as LinearLayout, like every tvResult field below, so the binding offers no TextView for
   * these entries.
   */
  @NonNull
  public final LinearLayout tvResultCollect;

  @NonNull
  public final LinearLayout tvResultCopy;

  @NonNull
  public final LinearLayout tvResultDislike;

  @NonNull
  public final LinearLayout tvResultLike;

  @NonNull
  public final LinearLayout tvResultRefresh;

  @NonNull
  public final LinearLayout tvResultShare;

  @NonNull
  public final LinearLayout tvResultSource;

  @NonNull
  public final LinearLayout tvResultVoice;

  /**
   * Private; only bind constructs it, after every looked-up argument has been checked for null.
   */
  private LayoutCalmevikAiRobotResultBodyBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResultCollectNor, @NonNull ImageView ivResultDislikeNor,
      @NonNull ImageView ivResultDislikeSel, @NonNull ImageView ivResultLikeNor,
      @NonNull ImageView ivResultLikeSel, @NonNull RoundImageView ivResultSource1,
      @NonNull RoundImageView ivResultSource2, @NonNull LinearLayout layoutResultBodyBottom,
      @NonNull ImageView calmevikAiStart, @NonNull LinearLayout tvResultCollect,
      @NonNull LinearLayout tvResultCopy, @NonNull LinearLayout tvResultDislike,
      @NonNull LinearLayout tvResultLike, @NonNull LinearLayout tvResultRefresh,
      @NonNull LinearLayout tvResultShare, @NonNull LinearLayout tvResultSource,
      @NonNull LinearLayout tvResultVoice) {
    this.rootView = rootView;
    this.ivResultCollectNor = ivResultCollectNor;
    this.ivResultDislikeNor = ivResultDislikeNor;
    this.ivResultDislikeSel = ivResultDislikeSel;
    this.ivResultLikeNor = ivResultLikeNor;
    this.ivResultLikeSel = ivResultLikeSel;
    this.ivResultSource1 = ivResultSource1;
    this.ivResultSource2 = ivResultSource2;
    this.layoutResultBodyBottom = layoutResultBodyBottom;
    this.calmevikAiStart = calmevikAiStart;
    this.tvResultCollect = tvResultCollect;
    this.tvResultCopy = tvResultCopy;
    this.tvResultDislike = tvResultDislike;
    this.tvResultLike = tvResultLike;
    this.tvResultRefresh = tvResultRefresh;
    this.tvResultShare = tvResultShare;
    this.tvResultSource = tvResultSource;
    this.tvResultVoice = tvResultVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* XML attributes are dropped and the view is
   * left unattached.
   */
  @NonNull
  public static LayoutCalmevikAiRobotResultBodyBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalmevikAiRobotResultBodyBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent; a non-null parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_calmevik_ai_robot_result_body_bottom, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind runs, so
    // a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry the 16 ids below with the declared
   * types; the search looks below the root, never at the root itself.
   */
  @NonNull
  public static LayoutCalmevikAiRobotResultBodyBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past this block with id naming the failed lookup; success leaves only through
    // the return.
    missingId: {
      id = R.id.iv_result_collect_nor;
      // The generic result is cast at this assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      ImageView ivResultCollectNor = ViewBindings.findChildViewById(rootView, id);
      if (ivResultCollectNor == null) {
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

      id = R.id.iv_result_source1;
      RoundImageView ivResultSource1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultSource1 == null) {
        break missingId;
      }

      id = R.id.iv_result_source2;
      RoundImageView ivResultSource2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultSource2 == null) {
        break missingId;
      }

      // Taken by cast after 7 lookups have passed; a root of another class throws
      // ClassCastException here, not the missing-view error.
      LinearLayout layoutResultBodyBottom = (LinearLayout) rootView;

      id = R.id.calmevik_ai_start;
      ImageView calmevikAiStart = ViewBindings.findChildViewById(rootView, id);
      if (calmevikAiStart == null) {
        break missingId;
      }

      id = R.id.tv_result_collect;
      LinearLayout tvResultCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCollect == null) {
        break missingId;
      }

      id = R.id.tv_result_copy;
      LinearLayout tvResultCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCopy == null) {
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

      id = R.id.tv_result_refresh;
      LinearLayout tvResultRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRefresh == null) {
        break missingId;
      }

      id = R.id.tv_result_share;
      LinearLayout tvResultShare = ViewBindings.findChildViewById(rootView, id);
      if (tvResultShare == null) {
        break missingId;
      }

      id = R.id.tv_result_source;
      LinearLayout tvResultSource = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSource == null) {
        break missingId;
      }

      id = R.id.tv_result_voice;
      LinearLayout tvResultVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvResultVoice == null) {
        break missingId;
      }

      // rootView is cast again for the private field, giving the same object as
      // layoutResultBodyBottom.
      return new LayoutCalmevikAiRobotResultBodyBottomBinding((LinearLayout) rootView, ivResultCollectNor,
          ivResultDislikeNor, ivResultDislikeSel, ivResultLikeNor, ivResultLikeSel, ivResultSource1,
          ivResultSource2, layoutResultBodyBottom, calmevikAiStart, tvResultCollect, tvResultCopy,
          tvResultDislike, tvResultLike, tvResultRefresh, tvResultShare, tvResultSource,
          tvResultVoice);
    }
    // Example: with tv_result_share absent, lookups stop there, id holds R.id.tv_result_share, and
    // the message ends with its name in package:id/tv_result_share form; tv_result_source and
    // tv_result_voice are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
