/*
 * Wraps the chat VIP dialog layout, a ConstraintLayout root with an open button, background and
 * close images, a payment tip and a title. Both inflate overloads build the tree from
 * R.layout.dialog_open_chat_vip and pass it to bind. bind looks up the five children by id once
 * and keeps them in final fields. The lookups run in a fixed order and stop at the first missing
 * id, so a returned binding always has all five set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogOpenChatVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatTextView, not a button class, under R.id.btn_open.
   */
  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView txtPayTip;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only path to an instance.
   */
  private DialogOpenChatVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpen, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull TextView txtPayTip,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.txtPayTip = txtPayTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenChatVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenChatVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_open_chat_vip, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenChatVipBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_open;
      AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Checked after btn_open, iv_bg and iv_close, so a layout lacking both txt_pay_tip and
      // iv_close reports only iv_close.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogOpenChatVipBinding((ConstraintLayout) rootView, btnOpen, ivBg, ivClose,
          txtPayTip, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
