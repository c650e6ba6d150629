/*
 * Wraps the chat-plus VIP dialog layout, a ConstraintLayout with an open button, a background
 * image, a close image and a title. Either inflate overload builds the tree from
 * R.layout.dialog_open_chat_plus_vip and hands it to bind. bind finds the four children by id once
 * and stores them in final fields. A missing id or a root of another type fails in bind, and no
 * instance is created.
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

public final class DialogOpenChatPlusVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatTextView, not a button class, bound under R.id.btn_open.
   */
  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind creates instances, after every argument has been found.
   */
  private DialogOpenChatPlusVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpen, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenChatPlusVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenChatPlusVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout root; attaching, when asked, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_chat_plus_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenChatPlusVipBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids such as btn_open and iv_close are also used by other dialog layouts, but each lookup
      // searches only beneath this root, so views in other trees are never picked up.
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogOpenChatPlusVipBinding((ConstraintLayout) rootView, btnOpen, ivBg, ivClose,
          txtTitle);
    }
    // id holds the failed lookup. For example, if btn_open and iv_bg were found but iv_close was
    // not, it is R.id.iv_close, and the message carries its package:id/iv_close style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
