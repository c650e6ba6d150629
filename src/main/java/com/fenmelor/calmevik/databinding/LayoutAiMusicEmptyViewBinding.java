/*
 * Wraps an inflated layout whose only bound view is its LinearLayout root; inflate creates the
 * view and bind casts it, with no child lookups.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class LayoutAiMusicEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAiMusicEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiMusicEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiMusicEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; a true attachToParent adds the view afterwards and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_music_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiMusicEmptyViewBinding bind(@NonNull View rootView) {
    // Throws explicitly because the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException when the given root is not a LinearLayout.
    return new LayoutAiMusicEmptyViewBinding((LinearLayout) rootView);
  }
}
