/*
 * Wraps the fragment_my_song_menu layout, whose only bound view is its FrameLayout root. bind
 * checks for null and casts, with no child lookups.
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

public final class FragmentMySongMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMySongMenuBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySongMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySongMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_song_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySongMenuBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be built.
    // Instead the failure is a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentMySongMenuBinding((FrameLayout) rootView);
  }
}
