/*
 * Holds typed references to a LinearLayout-rooted sheet layout holding a Banner, a rounded image,
 * two TextViews and a drag handle view. inflate creates the tree and passes it to bind, which
 * resolves each child by id and throws with the resource name of the first missing one. The root
 * is both rootView and llBottomDialogBg, so changing either changes the same view.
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
import com.fenmelor.calmevik.widget.RoundedImageView;
import com.youth.banner.Banner;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerDialog;

  @NonNull
  public final RoundedImageView homeImg;

  @NonNull
  public final LinearLayout llBottomDialogBg;

  @NonNull
  public final TextView tvConnectDialog;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View vDragHandle;

  private BottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerDialog, @NonNull RoundedImageView homeImg,
      @NonNull LinearLayout llBottomDialogBg, @NonNull TextView tvConnectDialog,
      @NonNull TextView tvDeviceName, @NonNull View vDragHandle) {
    this.rootView = rootView;
    this.bannerDialog = bannerDialog;
    this.homeImg = homeImg;
    this.llBottomDialogBg = llBottomDialogBg;
    this.tvConnectDialog = tvConnectDialog;
    this.tvDeviceName = tvDeviceName;
    this.vDragHandle = vDragHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_dialog;
      Banner bannerDialog = ViewBindings.findChildViewById(rootView, id);
      if (bannerDialog == null) {
        break missingId;
      }

      id = R.id.home_img;
      RoundedImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      // The root serves as the background layout without any lookup, so a root that is not a
      // LinearLayout fails here with ClassCastException, before the remaining lookups.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

      id = R.id.tv_connect_dialog;
      TextView tvConnectDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDialog == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.v_drag_handle;
      // vDragHandle is typed as a plain View, so any widget with this id satisfies the lookup.
      View vDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (vDragHandle == null) {
        break missingId;
      }

      return new BottomSheetDialogBinding((LinearLayout) rootView, bannerDialog, homeImg,
          llBottomDialogBg, tvConnectDialog, tvDeviceName, vDragHandle);
    }
    // id still holds the last id tried; for example, it names the drag handle if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
