/*
 * Inflates or wraps the fragment_calmevik_ai_collect_detail layout and hands out typed references
 * to its views. Both inflate overloads end in bind, which looks up each view under the root in a
 * fixed order. If all are found, it passes them to the private constructor. Otherwise it stops at
 * the first missing one and throws. The binding keeps no state other than these references, which
 * are assigned once and never change.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * View binding for fragment_calmevik_ai_collect_detail, with a ConstraintLayout root and eighteen
 * required views. Any one of them missing makes bind throw, so a returned binding never holds a
 * null view.
 */
public final class FragmentCalmevikAiCollectDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's top-level view must be a
   * ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCollectDetailEditor;

  @NonNull
  public final AppCompatImageView ivCollectDetailBack;

  @NonNull
  public final LinearLayout layoutCollectDetailActions;

  @NonNull
  public final LinearLayout layoutCollectDetailCopy;

  @NonNull
  public final LinearLayout layoutCollectDetailDislike;

  @NonNull
  public final LinearLayout layoutCollectDetailEdit;

  @NonNull
  public final LinearLayout layoutCollectDetailEditActions;

  @NonNull
  public final LinearLayout layoutCollectDetailEditContainer;

  @NonNull
  public final LinearLayout layoutCollectDetailRefresh;

  @NonNull
  public final ScrollView scrollCollectDetailContent;

  @NonNull
  public final TextView tvCollectDetailCancel;

  @NonNull
  public final TextView tvCollectDetailContent;

  @NonNull
  public final TextView tvCollectDetailRedo;

  @NonNull
  public final TextView tvCollectDetailSave;

  @NonNull
  public final TextView tvCollectDetailTime;

  @NonNull
  public final TextView tvCollectDetailTitle;

  @NonNull
  public final TextView tvCollectDetailUndo;

  @NonNull
  public final TextView tvCollectFrom;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * eighteen lookups.
   */
  private FragmentCalmevikAiCollectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCollectDetailEditor, @NonNull AppCompatImageView ivCollectDetailBack,
      @NonNull LinearLayout layoutCollectDetailActions,
      @NonNull LinearLayout layoutCollectDetailCopy,
      @NonNull LinearLayout layoutCollectDetailDislike,
      @NonNull LinearLayout layoutCollectDetailEdit,
      @NonNull LinearLayout layoutCollectDetailEditActions,
      @NonNull LinearLayout layoutCollectDetailEditContainer,
      @NonNull LinearLayout layoutCollectDetailRefresh,
      @NonNull ScrollView scrollCollectDetailContent, @NonNull TextView tvCollectDetailCancel,
      @NonNull TextView tvCollectDetailContent, @NonNull TextView tvCollectDetailRedo,
      @NonNull TextView tvCollectDetailSave, @NonNull TextView tvCollectDetailTime,
      @NonNull TextView tvCollectDetailTitle, @NonNull TextView tvCollectDetailUndo,
      @NonNull TextView tvCollectFrom) {
    this.rootView = rootView;
    this.etCollectDetailEditor = etCollectDetailEditor;
    this.ivCollectDetailBack = ivCollectDetailBack;
    this.layoutCollectDetailActions = layoutCollectDetailActions;
    this.layoutCollectDetailCopy = layoutCollectDetailCopy;
    this.layoutCollectDetailDislike = layoutCollectDetailDislike;
    this.layoutCollectDetailEdit = layoutCollectDetailEdit;
    this.layoutCollectDetailEditActions = layoutCollectDetailEditActions;
    this.layoutCollectDetailEditContainer = layoutCollectDetailEditContainer;
    this.layoutCollectDetailRefresh = layoutCollectDetailRefresh;
    this.scrollCollectDetailContent = scrollCollectDetailContent;
    this.tvCollectDetailCancel = tvCollectDetailCancel;
    this.tvCollectDetailContent = tvCollectDetailContent;
    this.tvCollectDetailRedo = tvCollectDetailRedo;
    this.tvCollectDetailSave = tvCollectDetailSave;
    this.tvCollectDetailTime = tvCollectDetailTime;
    this.tvCollectDetailTitle = tvCollectDetailTitle;
    this.tvCollectDetailUndo = tvCollectDetailUndo;
    this.tvCollectFrom = tvCollectFrom;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, and the view stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCalmevikAiCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. The parent is still used to build matching LayoutParams. That root is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_collect_detail, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and error path with callers that inflated the view themselves.
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiCollectDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id before searching. When a break leaves the block, id still names the view
    // that failed, and every later view is skipped.
    missingId: {
      id = R.id.et_collect_detail_editor;
      // findChildViewById searches below rootView and yields null rather than throwing when
      // nothing carries the id.
      EditText etCollectDetailEditor = ViewBindings.findChildViewById(rootView, id);
      if (etCollectDetailEditor == null) {
        break missingId;
      }

      id = R.id.iv_collect_detail_back;
      AppCompatImageView ivCollectDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectDetailBack == null) {
        break missingId;
      }

      id = R.id.layout_collect_detail_actions;
      LinearLayout layoutCollectDetailActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectDetailActions == null) {
        break missingId;
      }

      id = R.id.layout_collect_detail_copy;
      LinearLayout layoutCollectDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectDetailCopy == null) {
        break missingId;
      }

      id = R.id.layout_collect_detail_dislike;
      LinearLayout layoutCollectDetailDislike = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectDetailDislike == null) {
        break missingId;
      }

      id = R.id.layout_collect_detail_edit;
      LinearLayout layoutCollectDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectDetailEdit == null) {
        break missingId;
      }

      id = R.id.layout_collect_detail_edit_actions;
      LinearLayout layoutCollectDetailEditActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectDetailEditActions == null) {
        break missingId;
      }

      id = R.id.layout_collect_detail_edit_container;
      LinearLayout layoutCollectDetailEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectDetailEditContainer == null) {
        break missingId;
      }

      id = R.id.layout_collect_detail_refresh;
      LinearLayout layoutCollectDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectDetailRefresh == null) {
        break missingId;
      }

      id = R.id.scroll_collect_detail_content;
      ScrollView scrollCollectDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollCollectDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_detail_cancel;
      TextView tvCollectDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetailCancel == null) {
        break missingId;
      }

      id = R.id.tv_collect_detail_content;
      TextView tvCollectDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_detail_redo;
      TextView tvCollectDetailRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetailRedo == null) {
        break missingId;
      }

      id = R.id.tv_collect_detail_save;
      TextView tvCollectDetailSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetailSave == null) {
        break missingId;
      }

      id = R.id.tv_collect_detail_time;
      TextView tvCollectDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_collect_detail_title;
      TextView tvCollectDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect_detail_undo;
      TextView tvCollectDetailUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDetailUndo == null) {
        break missingId;
      }

      id = R.id.tv_collect_from;
      TextView tvCollectFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectFrom == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. For example, if tv_collect_detail_save is
      // absent, the thirteen lookups before it succeed. The fourteenth breaks out with id equal to
      // R.id.tv_collect_detail_save, and the last four are never searched.
      return new FragmentCalmevikAiCollectDetailBinding((ConstraintLayout) rootView,
          etCollectDetailEditor, ivCollectDetailBack, layoutCollectDetailActions, layoutCollectDetailCopy,
          layoutCollectDetailDislike, layoutCollectDetailEdit, layoutCollectDetailEditActions,
          layoutCollectDetailEditContainer, layoutCollectDetailRefresh, scrollCollectDetailContent,
          tvCollectDetailCancel, tvCollectDetailContent, tvCollectDetailRedo, tvCollectDetailSave,
          tvCollectDetailTime, tvCollectDetailTitle, tvCollectDetailUndo, tvCollectFrom);
    }
    // getResourceName yields the package:type/entry form, such as
    // com.fenmelor.calmevik:id/tv_collect_from, which is more readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name from the line above, so the message names the first
    // missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
