/*
 * Gives typed access to five child views of the dialog_calmevik_ai_again_open_chat_vip layout: a
 * text view used as a button, two image views and two text views. Both inflate overloads build the
 * view tree and pass it to bind. Code can also call bind directly on a tree that was inflated
 * elsewhere. bind looks up each child by ID and stops at the first one it cannot find. After
 * construction the instance holds only final references.
 */
package com.calmevik.galaxy.databinding;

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

import com.calmevik.galaxy.R;

/**
 * Typed references to the views of dialog_calmevik_ai_again_open_chat_vip. It shares view IDs with
 * dialog_open_calmevik_ai_chat_vip but is bound against its own layout.
 */
public final class DialogCalmevikAiAgainOpenChatVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * The constructor is private, so instances only come from bind, after every lookup has returned
   * a non-null view.
   */
  private DialogCalmevikAiAgainOpenChatVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpen, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull TextView txtPayTip, @NonNull TextView txtTitle) {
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
  public static DialogCalmevikAiAgainOpenChatVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalmevikAiAgainOpenChatVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the attach happens by hand below. This way
    // parent still shapes the root's layout params. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_calmevik_ai_again_open_chat_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalmevikAiAgainOpenChatVipBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. Lookups
    // run in field order: if both iv_bg and txt_title are absent, the error names iv_bg.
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

      // This cast throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new DialogCalmevikAiAgainOpenChatVipBinding((ConstraintLayout) rootView, btnOpen, ivBg,
          ivClose, txtPayTip, txtTitle);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
