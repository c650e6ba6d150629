/*
 * Gives typed access to the views of the app_ai_music_v2_dialog_action layout: a FrameLayout root,
 * a blur background image, a two-action row, a single action text, and title and message texts.
 * The inflate overloads inflate the layout and hand its root to bind, and bind can also be called
 * on a tree that is already inflated. bind finds every required child by id and then either builds
 * the binding or throws, so any instance it returns holds only non-null views.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * 通用确认弹窗布局（V2风格）。
 *
 * <p>支持单按钮与双按钮两种模式，并包含标题与正文展示区域以及模糊背景图层。</p>
 */
public final class AppAiMusicV2DialogActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogPanel;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final LinearLayout llDoubleActions;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSingleAction;

  @NonNull
  public final TextView tvTitle;

  private AppAiMusicV2DialogActionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogPanel, @NonNull ImageView ivBlurBackground,
      @NonNull LinearLayout llDoubleActions, @NonNull TextView tvMessage,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvSingleAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flDialogPanel = flDialogPanel;
    this.ivBlurBackground = ivBlurBackground;
    this.llDoubleActions = llDoubleActions;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSingleAction = tvSingleAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAiMusicV2DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAiMusicV2DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than
    // parent. parent still supplies layout params, and the root is added by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_ai_music_v2_dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAiMusicV2DialogActionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. A failed lookup breaks out with id still naming that
    // view, and the message after the block reports it.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child lookup.
      FrameLayout flDialogPanel = (FrameLayout) rootView;
      id = R.id.iv_blur_background;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.ll_double_actions;
      LinearLayout llDoubleActions = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleActions == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_single_action;
      TextView tvSingleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppAiMusicV2DialogActionBinding((FrameLayout) rootView, flDialogPanel,
          ivBlurBackground, llDoubleActions, tvMessage, tvNegative, tvPositive, tvSingleAction,
          tvTitle);
    }
    // Example: if tv_message is absent, id is R.id.tv_message and the message ends with its full
    // resource name, one ending in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
