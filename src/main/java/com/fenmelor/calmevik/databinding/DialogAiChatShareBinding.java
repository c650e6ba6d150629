/*
 * Maps the dialog_ai_chat_share layout onto typed fields: seven icon views with matching labels, a
 * dismiss icon and a content container. inflate creates the view tree and passes its root to bind.
 * bind resolves the fifteen children one by one and builds the instance only after all of them are
 * found. rootView and contentContainer hold the same ConstraintLayout, so either can be used to
 * reach the root. The fields are final and fixed for the binding's life.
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

public final class DialogAiChatShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivQqZone;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivWeChat;

  @NonNull
  public final AppCompatImageView ivWeChatCircle;

  @NonNull
  public final AppCompatImageView ivWeibo;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtQq;

  @NonNull
  public final AppCompatTextView txtQqZone;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final AppCompatTextView txtWeChat;

  @NonNull
  public final AppCompatTextView txtWeChatCircle;

  @NonNull
  public final AppCompatTextView txtWeibo;

  private DialogAiChatShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivQqZone, @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatImageView ivWeChat, @NonNull AppCompatImageView ivWeChatCircle,
      @NonNull AppCompatImageView ivWeibo, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtQq, @NonNull AppCompatTextView txtQqZone,
      @NonNull AppCompatTextView txtSave, @NonNull AppCompatTextView txtWeChat,
      @NonNull AppCompatTextView txtWeChatCircle, @NonNull AppCompatTextView txtWeibo) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivDelete = ivDelete;
    this.ivDismiss = ivDismiss;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivSave = ivSave;
    this.ivWeChat = ivWeChat;
    this.ivWeChatCircle = ivWeChatCircle;
    this.ivWeibo = ivWeibo;
    this.txtDelete = txtDelete;
    this.txtQq = txtQq;
    this.txtQqZone = txtQqZone;
    this.txtSave = txtSave;
    this.txtWeChat = txtWeChat;
    this.txtWeChatCircle = txtWeChatCircle;
    this.txtWeibo = txtWeibo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent supplying layout parameters. The addView
    // below is the only step that attaches it, so attachToParent true requires a non-null parent.
    // Both inflate overloads pass through here, so bind always runs on a freshly created tree.
    View root = inflater.inflate(R.layout.dialog_ai_chat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // contentContainer is the root itself rather than a looked-up child, so it can never trigger
      // the missing-view path. It is set before any lookup, but the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: the delete and dismiss icons, then the five share icons,
      // then the six labels. The first null ends the block with id still naming that view. For
      // example, if every icon exists but txt_qq is absent, the exception names txt_qq, and
      // txt_qq_zone through txt_weibo are never searched.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qq_zone;
      AppCompatImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
      if (ivQqZone == null) {
        break missingId;
      }

      id = R.id.iv_save;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      AppCompatImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_circle;
      AppCompatImageView ivWeChatCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatCircle == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      AppCompatImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_qq;
      AppCompatTextView txtQq = ViewBindings.findChildViewById(rootView, id);
      if (txtQq == null) {
        break missingId;
      }

      id = R.id.txt_qq_zone;
      AppCompatTextView txtQqZone = ViewBindings.findChildViewById(rootView, id);
      if (txtQqZone == null) {
        break missingId;
      }

      id = R.id.txt_save;
      AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_we_chat;
      AppCompatTextView txtWeChat = ViewBindings.findChildViewById(rootView, id);
      if (txtWeChat == null) {
        break missingId;
      }

      id = R.id.txt_we_chat_circle;
      AppCompatTextView txtWeChatCircle = ViewBindings.findChildViewById(rootView, id);
      if (txtWeChatCircle == null) {
        break missingId;
      }

      id = R.id.txt_weibo;
      AppCompatTextView txtWeibo = ViewBindings.findChildViewById(rootView, id);
      if (txtWeibo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is passed twice, as rootView and
      // as contentContainer, so getRoot and contentContainer return the same object.
      return new DialogAiChatShareBinding((ConstraintLayout) rootView, contentContainer, ivDelete,
          ivDismiss, ivQq, ivQqZone, ivSave, ivWeChat, ivWeChatCircle, ivWeibo, txtDelete, txtQq,
          txtQqZone, txtSave, txtWeChat, txtWeChatCircle, txtWeibo);
    }
    // id now holds the ID whose lookup failed. getResourceName turns it into the resource's full
    // name, giving the message more than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
