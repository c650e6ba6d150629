/*
 * Gives typed access to the network-source dialog: a LinearLayout root holding a source panel, a
 * RecyclerView, a title and a dismiss area. Each inflate overload builds the layout and passes its
 * root to bind. bind resolves each child under that root in a fixed order and builds the holder
 * only when all are found, otherwise it throws naming the first missing id.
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

/** DialogNetShowV2 页面绑定类。 通过viewbinding生成 */
public final class DialogNetShowV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root element
   * must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSourcePanel;

  @NonNull
  public final RecyclerView recyclerSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget carrying view_dismiss_area satisfies the lookup and no cast
   * can fail for it.
   */
  @NonNull
  public final View viewDismissArea;

  private DialogNetShowV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSourcePanel, @NonNull RecyclerView recyclerSource,
      @NonNull TextView tvTitle, @NonNull View viewDismissArea) {
    this.rootView = rootView;
    this.layoutSourcePanel = layoutSourcePanel;
    this.recyclerSource = recyclerSource;
    this.tvTitle = tvTitle;
    this.viewDismissArea = viewDismissArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetShowV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetShowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the return value is the layout root itself. The
    // parent only supplies layout params. When attaching is asked for, addView does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_net_show_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetShowV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_source_panel;
      LinearLayout layoutSourcePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSourcePanel == null) {
        break missingId;
      }

      id = R.id.recycler_source;
      RecyclerView recyclerSource = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dismiss_area;
      View viewDismissArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDismissArea == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout causes
      // ClassCastException here.
      return new DialogNetShowV2Binding((LinearLayout) rootView, layoutSourcePanel, recyclerSource,
          tvTitle, viewDismissArea);
    }
    // id is left at the first id whose lookup returned null. For example, if recycler_source is
    // absent, the message names it and tv_title and view_dismiss_area are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
