/*
 * Wraps the subclassify item layout, whose only bound view is its FrameLayout root. There are no
 * children to look up, so bind only checks for null and casts.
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

public final class ItemTipsSubclassifiyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTipsSubclassifiyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsSubclassifiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsSubclassifiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachment, if requested, is done next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tips_subclassifiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsSubclassifiyBinding bind(@NonNull View rootView) {
    // Explicit null check; there is no child lookup here that would otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new ItemTipsSubclassifiyBinding((FrameLayout) rootView);
  }
}
