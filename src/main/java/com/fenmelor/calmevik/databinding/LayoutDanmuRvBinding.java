/*
 * Wraps the danmu RecyclerView layout, whose root is the list itself, so bind needs no child
 * lookups and only checks and casts the root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

/**
 * A view binding class for the layout file {@code layout/layout_danmu_rv.xml}.
 */
public final class LayoutDanmuRvBinding implements ViewBinding {
  /**
   * Same object as rvDanMu; getRoot and the field give the same list.
   */
  @NonNull
  private final RecyclerView rootView;

  /** The root view of the layout, which is also the list itself */
  @NonNull
  public final RecyclerView rvDanMu;

  private LayoutDanmuRvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvDanMu) {
    this.rootView = rootView;
    this.rvDanMu = rvDanMu;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmuRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmuRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the list itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_danmu_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmuRvBinding bind(@NonNull View rootView) {
    // Null input fails at once with an NPE whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a RecyclerView.
    RecyclerView rvDanMu = (RecyclerView) rootView;

    return new LayoutDanmuRvBinding((RecyclerView) rootView, rvDanMu);
  }
}
