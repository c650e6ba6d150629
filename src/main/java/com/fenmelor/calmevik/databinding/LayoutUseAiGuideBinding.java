/*
 * Wraps layout_use_ai_guide through its root FrameLayout alone, with no child views looked up.
 * inflate passes the inflated root to bind, which checks it for null and casts it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class LayoutUseAiGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutUseAiGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUseAiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_use_ai_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUseAiGuideBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new LayoutUseAiGuideBinding((FrameLayout) rootView);
  }
}
