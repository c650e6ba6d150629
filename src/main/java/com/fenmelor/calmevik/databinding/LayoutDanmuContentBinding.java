/*
 * Binds the danmu content layout, a LinearLayout root with a TextView and a plain View, to typed
 * fields. inflate creates the layout unattached, optionally adds it to the parent, and passes the
 * root to bind, which requires both children and a LinearLayout root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * A view binding class for the layout file {@code layout/layout_danmu_content.xml}.
 */
public final class LayoutDanmuContentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The view field for the {@code R.id.tv_text} view */
  @NonNull
  public final TextView tvText;

  /** The view field for the {@code R.id.view_line} view */
  @NonNull
  public final View viewLine;

  private LayoutDanmuContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_danmu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmuContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_text first, then view_line; if both are missing the exception names tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as View, so any widget type carrying this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutDanmuContentBinding((LinearLayout) rootView, tvText, viewLine);
    }
    // Only reached after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
