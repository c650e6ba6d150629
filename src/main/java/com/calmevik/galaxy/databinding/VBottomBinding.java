/*
 * Wraps the v_bottom layout, which has no bound child views. The binding therefore holds only the
 * root View, and bind accepts a root of any view type.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevik.galaxy.R;

public final class VBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.v_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBottomBinding bind(@NonNull View rootView) {
    // This check turns a null root into a NullPointerException with the message rootView, instead
    // of producing a binding that wraps null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VBottomBinding(rootView);
  }
}
