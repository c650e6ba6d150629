/*
 * Binds the item_ai_brain_summary_chapter layout, a LinearLayout root with four TextViews, to
 * typed fields. inflate, with or without a parent, hands the inflated view to bind. bind finds
 * each TextView by id in a fixed order and calls the private constructor only when all four exist.
 * A missing id ends in a NullPointerException whose message carries that id's resource name.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemAiBrainSummaryChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChapterAction;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterTime;

  @NonNull
  public final TextView tvChapterTitle;

  /**
   * Private, so every instance comes from bind, with all four views already checked as non-null.
   */
  private ItemAiBrainSummaryChapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChapterAction, @NonNull TextView tvChapterDesc,
      @NonNull TextView tvChapterTime, @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.tvChapterAction = tvChapterAction;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterTime = tvChapterTime;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiBrainSummaryChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters; attachment is false there and handled
   * by hand below.
   */
  @NonNull
  public static ItemAiBrainSummaryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_brain_summary_chapter, parent, false);
    // Adding the view by hand needs a non-null parent; a null parent with the flag true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBrainSummaryChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that just failed. For example, if tv_chapter_time is
    // missing, tv_chapter_title is never looked up and the message names tv_chapter_time.
    missingId: {
      id = R.id.tv_chapter_action;
      TextView tvChapterAction = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterAction == null) {
        break missingId;
      }

      id = R.id.tv_chapter_desc;
      TextView tvChapterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter_time;
      TextView tvChapterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when all
      // four children were found.
      return new ItemAiBrainSummaryChapterBinding((LinearLayout) rootView, tvChapterAction,
          tvChapterDesc, tvChapterTime, tvChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
