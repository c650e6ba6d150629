/*
 * Holds typed references to the views of one layout: a FrameLayout root, two RecyclerViews, a
 * ScrollView and a title TextView. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child by id in a fixed order and creates the object only when all four are
 * found. Callers then read the public fields, and use getRoot to place the tree.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class AiMusicNavHeaderNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tableRecy;

  @NonNull
  public final ScrollView tableScrollview;

  @NonNull
  public final RecyclerView tableTopRecy;

  @NonNull
  public final TextView tvTitle;

  private AiMusicNavHeaderNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tableRecy, @NonNull ScrollView tableScrollview,
      @NonNull RecyclerView tableTopRecy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tableRecy = tableRecy;
    this.tableScrollview = tableScrollview;
    this.tableTopRecy = tableTopRecy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMusicNavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMusicNavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches with addView below, so the parent still supplies layout
    // params and only attachToParent decides whether the root is added; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_music_nav_header_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMusicNavHeaderNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the check, so a break jumps to the throw with id
    // naming the view that was not found; for example, if tv_title is absent, the message names
    // that resource.
    missingId: {
      id = R.id.table_recy;
      RecyclerView tableRecy = ViewBindings.findChildViewById(rootView, id);
      if (tableRecy == null) {
        break missingId;
      }

      id = R.id.table_scrollview;
      ScrollView tableScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tableScrollview == null) {
        break missingId;
      }

      id = R.id.table_top_recy;
      RecyclerView tableTopRecy = ViewBindings.findChildViewById(rootView, id);
      if (tableTopRecy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AiMusicNavHeaderNavigationBinding((FrameLayout) rootView, tableRecy, tableScrollview,
          tableTopRecy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
