/*
 * Gives typed access to the five child views of dialog_open_calmevik_ai_chat_vip: an
 * AppCompatTextView, two AppCompatImageViews and two TextViews. Code gets an instance through an
 * inflate overload, which inflates the layout and calls bind, or by calling bind on an existing
 * tree. bind checks the children one by one and throws when one is absent. The final fields never
 * change after creation.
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
 * Typed references to the views of dialog_open_calmevik_ai_chat_vip. The root must be a
 * ConstraintLayout, and all five children are required.
 */
public final class DialogOpenCalmevikAiChatVipBinding implements ViewBinding {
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
   * The private constructor keeps creation inside bind, so every field is non-null.
   */
  private DialogOpenCalmevikAiChatVipBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogOpenCalmevikAiChatVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenCalmevikAiChatVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so parent only affects layout params. The manual
    // addView does the attaching, and needs a non-null parent when attachToParent is true, else a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_open_calmevik_ai_chat_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenCalmevikAiChatVipBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that was not found.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Checks
    // follow field order, so a tree missing iv_close and txt_pay_tip reports iv_close.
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

      // If the root view is of another type, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new DialogOpenCalmevikAiChatVipBinding((ConstraintLayout) rootView, btnOpen, ivBg,
          ivClose, txtPayTip, txtTitle);
    }
    // Resolves the numeric ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
