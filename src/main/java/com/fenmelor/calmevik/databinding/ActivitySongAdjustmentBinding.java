/*
 * Keeps typed references to the six required children of the R.layout.activity_song_adjustment
 * tree and its LinearLayout root. Both inflate overloads end in bind, which finds every child
 * before the private constructor runs, so a holder exists only when all six were found; otherwise
 * bind throws a NullPointerException naming the first ID it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivitySongAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView songComplete;

  @NonNull
  public final LinearLayout songEditLl;

  /**
   * Held as an AppCompatEditText; a view of another class under R.id.song_edit_tv makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatEditText songEditTv;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySongAdjustmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView songComplete, @NonNull LinearLayout songEditLl,
      @NonNull AppCompatEditText songEditTv, @NonNull LinearLayout titleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.songComplete = songComplete;
    this.songEditLl = songEditLl;
    this.songEditTv = songEditTv;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned, while the parent still
    // shapes the root's layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_song_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongAdjustmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: with iv_back present and song_complete absent, id is left at R.id.song_complete and
    // the break skips the other four lookups and the return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.song_complete;
      ImageView songComplete = ViewBindings.findChildViewById(rootView, id);
      if (songComplete == null) {
        break missingId;
      }

      id = R.id.song_edit_ll;
      LinearLayout songEditLl = ViewBindings.findChildViewById(rootView, id);
      if (songEditLl == null) {
        break missingId;
      }

      id = R.id.song_edit_tv;
      AppCompatEditText songEditTv = ViewBindings.findChildViewById(rootView, id);
      if (songEditTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivitySongAdjustmentBinding((LinearLayout) rootView, ivBack, songComplete,
          songEditLl, songEditTv, titleBar, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // in id/song_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
