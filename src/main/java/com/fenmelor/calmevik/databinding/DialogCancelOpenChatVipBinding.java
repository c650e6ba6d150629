/*
 * Gives typed access to the views of dialog_cancel_open_chat_vip: a ConstraintLayout root with
 * cancel and continue buttons, a background image and two text views. inflate turns the layout
 * into views and passes the root to bind. bind checks each required child by id and, once all five
 * are found, builds the holder; otherwise it throws an exception naming the id that was missing.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogCancelOpenChatVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final TextView txtPayTip;

  @NonNull
  public final TextView txtTitle;

  private DialogCancelOpenChatVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatImageView ivBg, @NonNull TextView txtPayTip, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.ivBg = ivBg;
    this.txtPayTip = txtPayTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOpenChatVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOpenChatVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns this layout's root; the root is added to
    // the parent by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_cancel_open_chat_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOpenChatVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Buttons are checked first; if btn_cancel is missing, the later lookups never run.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.txt_pay_tip;
      TextView txtPayTip = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogCancelOpenChatVipBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          ivBg, txtPayTip, txtTitle);
    }
    // id still holds the failed lookup. For example, a missing txt_pay_tip yields a message ending
    // in that entry's resource name, and txt_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
