/*
 * Inflates the share dialog layout and resolves its container, dismiss icon and the icon and label
 * views of each share target into final fields, so callers never look views up by id themselves.
 * Both inflate overloads end in bind, which is the only path to the private constructor. bind
 * finds each view under the given root in a fixed order and throws on the first one that is
 * absent, naming its resource. The binding holds no other state, so a binding object always refers
 * to one complete, already inflated view tree.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.magic_voice.R;

/**
 * View binding for the share dialog; every public field is resolved once in bind and then never
 * changes.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final FrameLayout flSheetPanel;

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

  private DialogShareBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayoutBottom, @NonNull FrameLayout flSheetPanel,
      @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivQqZone, @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatImageView ivWeChat, @NonNull AppCompatImageView ivWeChatCircle,
      @NonNull AppCompatImageView ivWeibo, @NonNull AppCompatTextView txtQq,
      @NonNull AppCompatTextView txtQqZone, @NonNull AppCompatTextView txtSave,
      @NonNull AppCompatTextView txtWeChat, @NonNull AppCompatTextView txtWeChatCircle,
      @NonNull AppCompatTextView txtWeibo) {
    this.rootView = rootView;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.flSheetPanel = flSheetPanel;
    this.ivDismiss = ivDismiss;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivSave = ivSave;
    this.ivWeChat = ivWeChat;
    this.ivWeChatCircle = ivWeChatCircle;
    this.ivWeibo = ivWeibo;
    this.txtQq = txtQq;
    this.txtQqZone = txtQqZone;
    this.txtSave = txtSave;
    this.txtWeChat = txtWeChat;
    this.txtWeChatCircle = txtWeChatCircle;
    this.txtWeibo = txtWeibo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout root itself rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up under rootView in declaration order, and the first missing one decides
   * which name appears in the error.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.constraintLayout_bottom;
      ConstraintLayout constraintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottom == null) {
        break missingId;
      }

      id = R.id.fl_sheet_panel;
      FrameLayout flSheetPanel = ViewBindings.findChildViewById(rootView, id);
      if (flSheetPanel == null) {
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

      // rootView is cast here, so a root of another type fails with ClassCastException even when
      // all child views exist.
      return new DialogShareBinding((FrameLayout) rootView, constraintLayoutBottom, flSheetPanel,
          ivDismiss, ivQq, ivQqZone, ivSave, ivWeChat, ivWeChatCircle, ivWeibo, txtQq, txtQqZone,
          txtSave, txtWeChat, txtWeChatCircle, txtWeibo);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error names the
    // layout view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
