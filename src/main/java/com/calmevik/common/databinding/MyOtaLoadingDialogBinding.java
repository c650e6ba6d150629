/*
 * Binds the my_ota_loading_dialog layout: a LinearLayout root with a Lottie animation view and a
 * loading-message TextView. Each inflate overload inflates the layout without attaching it, adds
 * it to the parent only on request, and then calls bind. bind looks up the animation view first
 * and the text second. If either is missing, it throws a NullPointerException naming that id.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calmevik.common.R;

public final class MyOtaLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final TextView tvLoadingMessage;

  private MyOtaLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivLoading, @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOtaLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOtaLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params and returns the new
    // root, which bind needs. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.my_ota_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOtaLoadingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are missing, the message names iv_loading, because it is checked first.
    missingId: {
      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout causes a ClassCastException here.
      return new MyOtaLoadingDialogBinding((LinearLayout) rootView, ivLoading, tvLoadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
