/*
 * Inflates the classification songs layout and gathers its six required child views into one
 * holder with a FrameLayout root. Both inflate overloads end in bind, which looks up each view by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * A view binding object for the layout res/layout/fragment_classification_songs.xml.
 */
public final class FragmentClassificationSongsBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

  public final ImageView ivBack;

  public final RecyclerView recyClassification;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvTips;

  public final TextView tvTitle;

  public final TextView tvUpdateTips;

  private FragmentClassificationSongsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyClassification, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTips) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyClassification = recyClassification;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUpdateTips = tvUpdateTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassificationSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassificationSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout's own root and not the parent, then
    // attaches by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_classification_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationSongsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on the first null and leaves id set for the
    // message. For example, if tv_tips is absent, the later lookups are skipped and the error
    // names tv_tips.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy_classification;
      RecyclerView recyClassification = ViewBindings.findChildViewById(rootView, id);
      if (recyClassification == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, or a ClassCastException follows.
      return new FragmentClassificationSongsBinding((FrameLayout) rootView, ivBack,
          recyClassification, swipeRefreshLayout, tvTips, tvTitle, tvUpdateTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
