/*
 * Holds direct references to the views of the QR-scan layout: a FrameLayout root, a back image and
 * a DecoratedBarcodeView. inflate builds the layout and hands its root to bind, which looks up the
 * two children by id and throws if either is missing. The field main is the root itself rather
 * than a looked-up child, so it is always present.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityQrscanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final DecoratedBarcodeView surfaceView;

  private ActivityQrscanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout main, @NonNull DecoratedBarcodeView surfaceView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, is done by addView after inflation, never by the inflater.
    View root = inflater.inflate(R.layout.activity_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main needs no lookup because it is the root view cast to FrameLayout, so it cannot be the
      // missing view.
      FrameLayout main = (FrameLayout) rootView;

      // Checked after the back image, so when both are missing the exception names the back image.
      id = R.id.surface_view;
      DecoratedBarcodeView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivityQrscanBinding((FrameLayout) rootView, ivBack, main, surfaceView);
    }
    // Reached only from a break, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
