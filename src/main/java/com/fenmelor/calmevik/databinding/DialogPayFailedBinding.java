/*
 * Binds the dialog_pay_failed layout, which exposes only its FrameLayout root and no child fields.
 * The inflate methods inflate the layout and call bind.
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

public final class DialogPayFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogPayFailedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFailedBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws.
    return new DialogPayFailedBinding((FrameLayout) rootView);
  }
}
