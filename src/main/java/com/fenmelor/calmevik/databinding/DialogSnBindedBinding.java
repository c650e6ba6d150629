/*
 * Wraps an inflated dialog_sn_binded layout rooted in a FrameLayout and exposes its confirm text,
 * copy icon and three text views as typed fields. Callers get an instance from inflate, which
 * delegates to bind, or from bind on an existing view. bind requires all five children and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSnBindedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView although the id says button; bind casts whatever view carries btn_confirm to
   * TextView.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivCopySn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTitle;

  private DialogSnBindedBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivCopySn, @NonNull TextView tvMessage, @NonNull TextView tvSn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCopySn = ivCopySn;
    this.tvMessage = tvMessage;
    this.tvSn = tvSn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnBindedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnBindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater; asking to attach with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sn_binded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnBindedBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor call to the error path, with id left on
    // the failing lookup.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_copy_sn;
      ImageView ivCopySn = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySn == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all five children are found.
      return new DialogSnBindedBinding((FrameLayout) rootView, btnConfirm, ivCopySn, tvMessage,
          tvSn, tvTitle);
    }
    // If tv_sn is missing, for example, id is R.id.tv_sn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
