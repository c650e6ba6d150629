/*
 * Binds the dialog_recommend_share layout, holding its ConstraintLayout root, three image views
 * and two text views as typed fields. The inflate methods call bind on the new view. bind resolves
 * the five children in order and builds the holder only once all of them are found.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * All fields are final and set once, so a binding always refers to the same views it was built
 * with.
 */
public final class DialogRecommendShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivDouYin;

  @NonNull
  public final AppCompatImageView ivWeChat;

  @NonNull
  public final AppCompatTextView txtDouYin;

  @NonNull
  public final AppCompatTextView txtWeChat;

  /**
   * Arguments arrive in the same order as the lookups in bind, with the images first and then the
   * texts.
   */
  private DialogRecommendShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivDouYin,
      @NonNull AppCompatImageView ivWeChat, @NonNull AppCompatTextView txtDouYin,
      @NonNull AppCompatTextView txtWeChat) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivDouYin = ivDouYin;
    this.ivWeChat = ivWeChat;
    this.txtDouYin = txtDouYin;
    this.txtWeChat = txtWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a parent only shapes the root's layout params
    // until the addView below.
    View root = inflater.inflate(R.layout.dialog_recommend_share, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Five lookups guard the return. The first null among them exits the block with id pointing at
    // that view.
    missingId: {
      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_dou_yin;
      AppCompatImageView ivDouYin = ViewBindings.findChildViewById(rootView, id);
      if (ivDouYin == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      AppCompatImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.txt_dou_yin;
      AppCompatTextView txtDouYin = ViewBindings.findChildViewById(rootView, id);
      if (txtDouYin == null) {
        break missingId;
      }

      id = R.id.txt_we_chat;
      AppCompatTextView txtWeChat = ViewBindings.findChildViewById(rootView, id);
      if (txtWeChat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogRecommendShareBinding((ConstraintLayout) rootView, ivDismiss, ivDouYin,
          ivWeChat, txtDouYin, txtWeChat);
    }
    // For example, if iv_we_chat is absent, id holds R.id.iv_we_chat here, and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
