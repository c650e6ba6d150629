/*
 * Wraps the footer layout item_adapter_audio_track_foot_view without data binding: it finds one
 * child by id and keeps it next to the root. Every inflate path leads into bind, and bind fails at
 * once if the child cannot be found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemAdapterAudioTrackFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerView;

  private ItemAdapterAudioTrackFootViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAudioTrackFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAudioTrackFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. Because of this,
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_audio_track_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAudioTrackFootViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's children and their descendants, not the root itself.
    // This means footer_view has to sit below the root rather than be the root.
    LinearLayout footerView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footer_view);
    if (footerView == null) {
      // The exception message names the missing id by its resource name, so the broken layout is
      // easy to identify.
      String missingId = rootView.getResources().getResourceName(R.id.footer_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout. A different root type throws
    // ClassCastException here.
    return new ItemAdapterAudioTrackFootViewBinding((LinearLayout) rootView, footerView);
  }
}
