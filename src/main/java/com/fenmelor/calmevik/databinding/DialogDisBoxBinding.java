/*
 * Binds the dialog_dis_box layout, a FrameLayout root holding cancel and confirm AppCompatButtons
 * and two TextViews for a message and a tip. bind finds the four children by id in order and
 * returns them together. If one is missing, it throws NullPointerException naming the first
 * missing view. inflate creates the tree and hands its root to bind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogDisBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShowTip;

  private DialogDisBoxBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvShowTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvShowTip = tvShowTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its root, not the parent.
    // Attaching, when requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_dis_box, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // A child with this id but another view class causes ClassCastException at this assignment,
      // not the missing-view error.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      // Reached only when all four lookups found views. This cast is the only check that the root
      // is a FrameLayout.
      return new DialogDisBoxBinding((FrameLayout) rootView, btnCancel, btnConfirm, tvMessage,
          tvShowTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
