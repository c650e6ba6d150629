/*
 * Gives typed access to the app_v2_loading_dialog layout: a FrameLayout root with a status image,
 * a ProgressBar and a status text. inflate hands the layout root to bind. bind finds the three
 * children by id, in that order, and throws, naming the first one missing.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * V2 通用 Loading Dialog 布局。
 *
 * <p>包含进度条、状态图标与状态文字。</p>
 */
public final class AppV2LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvStatus;

  private AppV2LoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.pbLoading = pbLoading;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppV2LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppV2LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. parent must be non-null if
    // attachToParent is true, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.app_v2_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppV2LoadingDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A root of another type that has all three
      // children throws ClassCastException here.
      return new AppV2LoadingDialogBinding((FrameLayout) rootView, ivStatus, pbLoading, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
