/*
 * Binds the bottom music-progress layout, a ConstraintLayout root with two guidelines and a
 * ProgressAvatarView, to typed fields. inflate creates the layout and hands its root to bind,
 * which looks up each child by id in a fixed order and either returns a binding holding all three
 * or throws naming the first id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.ProgressAvatarView;

/**
 * A view binding class for the layout file {@code layout/layout_bottom_music_progress.xml}.
 */
public final class LayoutBottomMusicProgressBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view field for the {@code R.id.guide_left} view */
  @NonNull
  public final Guideline guideLeft;

  /** The view field for the {@code R.id.guide_right} view */
  @NonNull
  public final Guideline guideRight;

  /** The view field for the {@code R.id.music_tab_view} view */
  @NonNull
  public final ProgressAvatarView musicTabView;

  private LayoutBottomMusicProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ProgressAvatarView musicTabView) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.musicTabView = musicTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMusicProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMusicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's own root rather than the parent;
    // attaching is then done with addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_bottom_music_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMusicProgressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block only runs on failure.
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.music_tab_view;
      ProgressAvatarView musicTabView = ViewBindings.findChildViewById(rootView, id);
      if (musicTabView == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view.
      return new LayoutBottomMusicProgressBinding((ConstraintLayout) rootView, guideLeft,
          guideRight, musicTabView);
    }
    // Turns the numeric id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
