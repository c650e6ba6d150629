/*
 * Holds typed references to the player dialog settings layout: a LinearLayout root, four
 * ShadowLayout containers and a TextView. Both inflate overloads delegate to bind, which resolves
 * the children one by one and either builds the instance or throws for the first id not found.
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
import com.lihang.ShadowLayout;

public final class LayoutPlayerDialogSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slAddList;

  @NonNull
  public final ShadowLayout slDownload;

  @NonNull
  public final ShadowLayout slReport;

  @NonNull
  public final ShadowLayout slTiming;

  @NonNull
  public final TextView tvTimeShow;

  /**
   * Private constructor: bind is the only path, so every field is a verified non-null descendant
   * of rootView.
   */
  private LayoutPlayerDialogSetBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout slAddList, @NonNull ShadowLayout slDownload,
      @NonNull ShadowLayout slReport, @NonNull ShadowLayout slTiming,
      @NonNull TextView tvTimeShow) {
    this.rootView = rootView;
    this.slAddList = slAddList;
    this.slDownload = slDownload;
    this.slReport = slReport;
    this.slTiming = slTiming;
    this.tvTimeShow = tvTimeShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerDialogSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's XML layout params; the three-argument form keeps
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerDialogSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the view is added by addView only when asked; attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_player_dialog_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerDialogSetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one
    int id;
    missingId: {
      // Checks follow sl_add_list, sl_download, sl_report, sl_timing, tv_time_show; if sl_download
      // and tv_time_show are both absent, the error names sl_download.
      id = R.id.sl_add_list;
      ShadowLayout slAddList = ViewBindings.findChildViewById(rootView, id);
      if (slAddList == null) {
        break missingId;
      }

      id = R.id.sl_download;
      ShadowLayout slDownload = ViewBindings.findChildViewById(rootView, id);
      if (slDownload == null) {
        break missingId;
      }

      id = R.id.sl_report;
      ShadowLayout slReport = ViewBindings.findChildViewById(rootView, id);
      if (slReport == null) {
        break missingId;
      }

      id = R.id.sl_timing;
      ShadowLayout slTiming = ViewBindings.findChildViewById(rootView, id);
      if (slTiming == null) {
        break missingId;
      }

      id = R.id.tv_time_show;
      TextView tvTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeShow == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all five children were found.
      return new LayoutPlayerDialogSetBinding((LinearLayout) rootView, slAddList, slDownload,
          slReport, slTiming, tvTimeShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
