/*
 * Binds the dialog_chat_gpt_long_click layout, whose root is a LinearLayoutCompat, and keeps three
 * image views and three text views, paired by the suffixes Copy, Delete and Share. The two inflate
 * overloads produce the root and pass it to bind, which can also be called directly on a view that
 * is already inflated. bind checks the six ids in a fixed order: all three images, then all three
 * texts. It either returns a filled binding or throws an exception naming the first id it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogChatGptLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each image field has a text field with the same suffix. The two are looked up separately, so
   * either can be the one reported missing.
   */
  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView txtCopy;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtShare;

  /**
   * Three parameters share the type AppCompatImageView and three share AppCompatTextView, so
   * swapping two of them compiles silently. Keep this order in step with the call in bind.
   */
  private DialogChatGptLongClickBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView txtCopy,
      @NonNull AppCompatTextView txtDelete, @NonNull AppCompatTextView txtShare) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.txtCopy = txtCopy;
    this.txtDelete = txtDelete;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatGptLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGptLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_chat_gpt_long_click, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGptLongClickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Images are checked before texts, so a layout missing both iv_share and txt_copy reports
      // iv_share.
      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The text lookups follow the same suffix order as the images: copy, delete, share.
      id = R.id.txt_copy;
      AppCompatTextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Every child is known to be non-null here. The cast still throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DialogChatGptLongClickBinding((LinearLayoutCompat) rootView, ivCopy, ivDelete,
          ivShare, txtCopy, txtDelete, txtShare);
    }
    // id holds the lookup that failed, because every break comes right after its own assignment.
    // For example, a missing txt_delete is named here when the four views checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
