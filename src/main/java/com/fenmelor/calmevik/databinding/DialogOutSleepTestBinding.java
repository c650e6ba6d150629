/*
 * Binds the dialog_out_sleep_test layout, exposing its FrameLayout root, a BlurView and two
 * buttons and a title as typed fields. The inflate overloads inflate the layout and then call
 * bind. bind looks up each child in a fixed order and stops at the first one that is absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances are immutable holders. The fields are filled once in bind and never reassigned.
 */
public final class DialogOutSleepTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final TextView tvTitle;

  private DialogOutSleepTestBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnExit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutSleepTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutSleepTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The child is added below only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.dialog_out_sleep_test, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutSleepTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. If both btn_continue and btn_exit are absent, only
    // btn_continue is reported.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new DialogOutSleepTestBinding((FrameLayout) rootView, blurView, btnContinue, btnExit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
