/*
 * Holds references to one inflated layout rooted at a FrameLayout and to seventeen required
 * descendants: a ConstraintLayout, seven AppCompatImageViews, six AppCompatTextViews, two
 * RecyclerViews and one plain View. Both inflate overloads pass the detached layout to bind, which
 * resolves every descendant by ID in the order of the fields. bind calls the private constructor
 * only when all seventeen exist. The first ID that cannot be found stops the lookups and is named
 * in a NullPointerException, so an instance never holds a null view.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogMessageShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a descendant found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewShare;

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
   * Declared as a plain View, so whatever widget carries v_bottom_margin satisfies the lookup
   * without a type mismatch.
   */
  @NonNull
  public final View vBottomMargin;

  /**
   * Seven parameters share AppCompatImageView and six share AppCompatTextView, so swapping two of
   * them in the call from bind still compiles but binds the wrong views. Keep the argument order
   * matching the fields.
   */
  private DialogMessageShareBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayoutBottom, @NonNull AppCompatImageView ivDismiss,
      @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivQqZone,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivWeChat,
      @NonNull AppCompatImageView ivWeChatCircle, @NonNull AppCompatImageView ivWeibo,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewShare,
      @NonNull AppCompatTextView txtQq, @NonNull AppCompatTextView txtQqZone,
      @NonNull AppCompatTextView txtSave, @NonNull AppCompatTextView txtWeChat,
      @NonNull AppCompatTextView txtWeChatCircle, @NonNull AppCompatTextView txtWeibo,
      @NonNull View vBottomMargin) {
    this.rootView = rootView;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.ivDismiss = ivDismiss;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivSave = ivSave;
    this.ivWeChat = ivWeChat;
    this.ivWeChatCircle = ivWeChatCircle;
    this.ivWeibo = ivWeibo;
    this.recyclerView = recyclerView;
    this.recyclerViewShare = recyclerViewShare;
    this.txtQq = txtQq;
    this.txtQqZone = txtQqZone;
    this.txtSave = txtSave;
    this.txtWeChat = txtWeChat;
    this.txtWeChatCircle = txtWeChatCircle;
    this.txtWeibo = txtWeibo;
    this.vBottomMargin = vBottomMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from its XML attributes and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_message_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // The seventeen lookups run in field order. If ivSave and txtWeibo were both missing, the
    // break at ivSave fires first and only iv_save is reported.
    missingId: {
      id = R.id.constraintLayout_bottom;
      // findChildViewById searches below rootView, never rootView itself. If the view with this ID
      // is not a ConstraintLayout, the typed assignment throws a ClassCastException instead of
      // reaching the missing-view path.
      ConstraintLayout constraintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottom == null) {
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

      id = R.id.recyclerView;
      // The two RecyclerViews are looked up by separate IDs, recyclerView and recyclerView_share,
      // and both must be present.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_share;
      RecyclerView recyclerViewShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShare == null) {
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

      id = R.id.v_bottom_margin;
      View vBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMargin == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise a ClassCastException is thrown. The
      // arguments follow the same order as the lookups above.
      return new DialogMessageShareBinding((FrameLayout) rootView, constraintLayoutBottom,
          ivDismiss, ivQq, ivQqZone, ivSave, ivWeChat, ivWeChatCircle, ivWeibo, recyclerView,
          recyclerViewShare, txtQq, txtQqZone, txtSave, txtWeChat, txtWeChatCircle, txtWeibo,
          vBottomMargin);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into the
    // package:type/entry form. For example, the message ends in ":id/txt_weibo" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
