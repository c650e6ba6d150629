/*
 * Holds typed references to the views of the activity_qrscan_change layout so callers never search
 * by id themselves. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up each required child, builds the holder, and throws if any child is absent. The root
 * must be a FrameLayout. It is returned by getRoot and is also exposed as the public field main,
 * so both name one object.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityQrscanChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivScanLine;

  @NonNull
  public final LinearLayout llLight;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout main;

  /**
   * Barcode view from the journeyapps scanner library, found among the root's children like the
   * other views.
   */
  @NonNull
  public final DecoratedBarcodeView surfaceView;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final FrameLayout viewScanFrame;

  private ActivityQrscanChangeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLight, @NonNull ImageView ivScanLine, @NonNull LinearLayout llLight,
      @NonNull FrameLayout main, @NonNull DecoratedBarcodeView surfaceView,
      @NonNull TextView tvLight, @NonNull FrameLayout viewScanFrame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLight = ivLight;
    this.ivScanLine = ivScanLine;
    this.llLight = llLight;
    this.main = main;
    this.surfaceView = surfaceView;
    this.tvLight = tvLight;
    this.viewScanFrame = viewScanFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller adds getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the inflater returns the
    // layout's own root rather than the parent, which is the view bind needs. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_qrscan_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanChangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call. At that
    // point id still holds the id that was just searched for, and the code after the block reports
    // it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.surface_view;
      DecoratedBarcodeView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.view_scan_frame;
      FrameLayout viewScanFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewScanFrame == null) {
        break missingId;
      }

      return new ActivityQrscanChangeBinding((FrameLayout) rootView, ivBack, ivLight, ivScanLine,
          llLight, main, surfaceView, tvLight, viewScanFrame);
    }
    // Turns the failed id into its full resource name for the message. For example, a missing
    // iv_light gives "Missing required view with ID: " followed by the package, "id/" and
    // "iv_light".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
