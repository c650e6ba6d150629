/*
 * Gives typed access to the views of the app_v2_dialog_action layout: a FrameLayout root, a bottom
 * container, a two-action row, positive, negative and single action texts, and title and message
 * texts. The inflate overloads pass the layout root to bind. bind resolves each required child by
 * id and throws, naming the first one missing; otherwise it builds a binding whose views are all
 * non-null. Unlike flBottom, the panel field is not searched for.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

/**
 * 通用确认弹窗布局（V2 风格）。
 *
 * <p>支持单按钮与双按钮两种模式，并包含标题与正文展示区域。</p>
 */
public final class AppV2DialogActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * bind fills this by casting the root, so it is the same object that rootView and getRoot
   * return.
   */
  @NonNull
  public final FrameLayout flDialogPanel;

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

  private AppV2DialogActionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flDialogPanel, @NonNull LinearLayout llDoubleActions,
      @NonNull TextView tvMessage, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvSingleAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flDialogPanel = flDialogPanel;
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
  public static AppV2DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppV2DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is what bind must
    // receive. parent, if given, still shapes the layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_v2_dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppV2DialogActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_bottom is resolved before the root is cast, so its absence is reported even for a root
      // of another type.
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      FrameLayout flDialogPanel = (FrameLayout) rootView;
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

      return new AppV2DialogActionBinding((FrameLayout) rootView, flBottom, flDialogPanel,
          llDoubleActions, tvMessage, tvNegative, tvPositive, tvSingleAction, tvTitle);
    }
    // Example: a layout lacking tv_title passes six lookups and breaks with id equal to
    // R.id.tv_title, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
