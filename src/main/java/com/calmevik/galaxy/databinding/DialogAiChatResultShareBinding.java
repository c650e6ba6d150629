/*
 * Binds the dialog_ai_chat_result_share layout, whose root is a LinearLayoutCompat, and keeps
 * eighteen views as final fields. These are a bottom ConstraintLayout, the root itself again as
 * contentContainer, eight AppCompatImageViews and seven AppCompatTextViews. The inflate overloads
 * produce the root and pass it to bind. bind looks up the ids one by one in a fixed order and
 * stops at the first that is absent, so the exception always names a single view even when several
 * are missing. Lookup order, not field order, decides which id is reported.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogAiChatResultShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBottom;
  /**
   * The same object as rootView, exposed under a second name. bind fills it with a cast rather
   * than a lookup.
   */
  @NonNull
  public final LinearLayoutCompat contentContainer;
  /**
   * Image views and text views come in pairs sharing a suffix, such as ivDelete and txtDelete.
   * Each one is resolved on its own, so either half of a pair can be the one reported missing.
   */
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

  /**
   * Eight parameters share the type AppCompatImageView and seven share AppCompatTextView, so
   * swapping two of them still compiles. Keep this order in step with the call in bind.
   */
  private DialogAiChatResultShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout constraintLayoutBottom,
      @NonNull LinearLayoutCompat contentContainer,
      @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivQqZone, @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatImageView ivWeChat, @NonNull AppCompatImageView ivWeChatCircle,
      @NonNull AppCompatImageView ivWeibo, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtQq, @NonNull AppCompatTextView txtQqZone,
      @NonNull AppCompatTextView txtSave, @NonNull AppCompatTextView txtWeChat,
      @NonNull AppCompatTextView txtWeChatCircle, @NonNull AppCompatTextView txtWeibo) {
    this.rootView = rootView;
    this.constraintLayoutBottom = constraintLayoutBottom;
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind casts
    // to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.dialog_ai_chat_result_share, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatResultShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first id checked, so a layout missing every child reports constraintLayout_bottom.
      id = R.id.constraintLayout_bottom;
      ConstraintLayout constraintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottom == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. If the root is not a LinearLayoutCompat,
      // the cast throws ClassCastException here, before any of the later lookups run.
      LinearLayoutCompat contentContainer = (LinearLayoutCompat) rootView;

      // From here the image views are checked before all of the text views, so a layout missing
      // both iv_weibo and txt_delete reports iv_weibo.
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

      // The text views are checked in the same suffix order as the images above.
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

      // rootView and contentContainer are passed as the same object, so getRoot and
      // contentContainer return one view.
      return new DialogAiChatResultShareBinding((LinearLayoutCompat) rootView,
          constraintLayoutBottom, contentContainer, ivDelete, ivDismiss, ivQq, ivQqZone,
          ivSave, ivWeChat, ivWeChatCircle, ivWeibo, txtDelete, txtQq, txtQqZone,
          txtSave, txtWeChat, txtWeChatCircle, txtWeibo);
    }
    // id is left at the first failed lookup, because every break happens right after its own
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
