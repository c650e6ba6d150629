/*
 * Wraps dialog_translating: a LinearLayout root with a RecyclerView and a title TextView, both
 * resolved in bind. Inflation and direct bind calls go through the same checks, so each instance
 * either carries both views or is never created.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogTranslatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvTitle;

  private DialogTranslatingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyView = recyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is what bind receives; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_translating, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recy_view is checked before tv_title. A missing view leaves its id in id and skips straight
    // to the throw below.
    missingId: {
      id = R.id.recy_view;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTranslatingBinding((LinearLayout) rootView, recyView, tvTitle);
    }
    // With recy_view absent, the message is the fixed prefix followed by a full name ending in
    // :id/recy_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
