/*
 * Gives typed access to the views of bottom_sheet_dialog_singledevice: an image view, two text
 * views and the root LinearLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves each child by id and throws NullPointerException naming the first one it
 * can't find, so a returned binding has no null fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class BottomSheetDialogSingledeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llBottomDialogBg;

  @NonNull
  public final TextView tvConnectDialog;

  @NonNull
  public final TextView tvDeviceName;

  private BottomSheetDialogSingledeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGif, @NonNull LinearLayout llBottomDialogBg,
      @NonNull TextView tvConnectDialog, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.llBottomDialogBg = llBottomDialogBg;
    this.tvConnectDialog = tvConnectDialog;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSingledeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSingledeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation and attaching happens afterwards,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_singledevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSingledeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      // llBottomDialogBg is the root view itself, not a child, so it needs no lookup and is the
      // same object as rootView; the cast throws if the root is not a LinearLayout.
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

      return new BottomSheetDialogSingledeviceBinding((LinearLayout) rootView, ivGif,
          llBottomDialogBg, tvConnectDialog, tvDeviceName);
    }
    // Turns the id into a readable name of the form package:id/entry, for example
    // com.fenmelor.calmevik:id/tv_device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
