/*
 * Wraps the layout_common_bg layout, whose root is a single AppCompatImageView with no bound
 * children, as a view binding. inflate creates the view detached, adds it to the parent if asked,
 * and bind casts the root.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calmevik.magic_voice.R;

public final class LayoutCommonBgBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private LayoutCommonBgBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets bind receive the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_common_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Fails early with the argument name instead of failing later inside the cast.
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new LayoutCommonBgBinding((AppCompatImageView) rootView);
  }
}
