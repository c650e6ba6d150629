/*
 * Binds the dialog_double_connect_reset layout, a LinearLayout root with a disconnect button, a
 * dismiss image and two tip TextViews. bind resolves these four children in order and returns them
 * in one object. If one is missing, it stops at the first and throws a NullPointerException that
 * names it. inflate builds the tree and calls bind. The root also serves as llBottomDialogBg, so
 * getRoot and that field return the same view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogDoubleConnectResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDisconnect;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llBottomDialogBg;

  @NonNull
  public final TextView tvDialogTip;

  @NonNull
  public final TextView tvDisconnectTip;

  private DialogDoubleConnectResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDisconnect, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llBottomDialogBg, @NonNull TextView tvDialogTip,
      @NonNull TextView tvDisconnectTip) {
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.ivDismiss = ivDismiss;
    this.llBottomDialogBg = llBottomDialogBg;
    this.tvDialogTip = tvDialogTip;
    this.tvDisconnectTip = tvDisconnectTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleConnectResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleConnectResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root for bind. The given parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_double_connect_reset, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleConnectResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_disconnect;
      AppCompatButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root is stored here by cast rather
      // than searched for. This step cannot break out of the block, but a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llBottomDialogBg = (LinearLayout) rootView;

      id = R.id.tv_dialog_tip;
      TextView tvDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTip == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_tip;
      TextView tvDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTip == null) {
        break missingId;
      }

      // Reached only when btn_disconnect, iv_dismiss, tv_dialog_tip and tv_disconnect_tip were all
      // found.
      return new DialogDoubleConnectResetBinding((LinearLayout) rootView, btnDisconnect, ivDismiss,
          llBottomDialogBg, tvDialogTip, tvDisconnectTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
