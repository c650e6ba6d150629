/*
 * Wraps an inflated tab item whose root view is itself the title text view, giving callers typed
 * access to it. Inflate builds the view and routes it through bind, which casts the root instead
 * of searching for children.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ItemWhiteNoiseTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemWhiteNoiseTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoiseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoiseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_white_noise_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoiseTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so no child lookup happens, and a root of any other type fails
    // this cast.
    AppCompatTextView txtTitle = (AppCompatTextView) rootView;

    return new ItemWhiteNoiseTabBinding((AppCompatTextView) rootView, txtTitle);
  }
}
