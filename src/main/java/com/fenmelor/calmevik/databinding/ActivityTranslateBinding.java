/*
 * Binds the activity_translate layout: a LinearLayout root plus thirteen required children,
 * including two buttons, three image views, a nested LinearLayout, a RecyclerView and six text
 * views. Inflation and binding are split. The inflate overloads create the tree without attaching
 * it to the parent, optionally add it to the parent, then call bind. bind resolves each child by
 * id through ViewBindings in declaration order. It either returns a holder with every field set or
 * throws, naming the first id it could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftSpeak;

  @NonNull
  public final ImageView ivRightSpeak;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRightLanguage;

  @NonNull
  public final TextView tvRightLanguageTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslateTip;

  private ActivityTranslateBinding(@NonNull LinearLayout rootView, @NonNull Button btnGet,
      @NonNull Button btnInput, @NonNull ImageView ivBack, @NonNull ImageView ivLeftSpeak,
      @NonNull ImageView ivRightSpeak, @NonNull LinearLayout llLanguage,
      @NonNull RecyclerView recyView, @NonNull TextView tvListening, @NonNull TextView tvResult,
      @NonNull TextView tvRightLanguage, @NonNull TextView tvRightLanguageTop,
      @NonNull TextView tvTitle, @NonNull TextView tvTranslateTip) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnInput = btnInput;
    this.ivBack = ivBack;
    this.ivLeftSpeak = ivLeftSpeak;
    this.ivRightSpeak = ivRightSpeak;
    this.llLanguage = llLanguage;
    this.recyView = recyView;
    this.tvListening = tvListening;
    this.tvResult = tvResult;
    this.tvRightLanguage = tvRightLanguage;
    this.tvRightLanguageTop = tvRightLanguageTop;
    this.tvTitle = tvTitle;
    this.tvTranslateTip = tvTranslateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, so nothing resolves the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as the last argument stops LayoutInflater from attaching; the parent only
    // shapes layout params. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are searched beneath rootView in a fixed order, and the first null breaks out of the
    // block to the throw. For example, if recy_view is absent, id is left as R.id.recy_view, and
    // the six text views after it are never looked up.
    missingId: {
      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_input;
      Button btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_speak;
      ImageView ivLeftSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSpeak == null) {
        break missingId;
      }

      id = R.id.iv_right_speak;
      ImageView ivRightSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSpeak == null) {
        break missingId;
      }

      id = R.id.ll_language;
      // The nested ll_language container is bound only as a LinearLayout reference; its own
      // children get no fields here.
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.recy_view;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.tv_listening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_right_language;
      TextView tvRightLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLanguage == null) {
        break missingId;
      }

      id = R.id.tv_right_language_top;
      TextView tvRightLanguageTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLanguageTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate_tip;
      TextView tvTranslateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityTranslateBinding((LinearLayout) rootView, btnGet, btnInput, ivBack,
          ivLeftSpeak, ivRightSpeak, llLanguage, recyView, tvListening, tvResult, tvRightLanguage,
          tvRightLanguageTop, tvTitle, tvTranslateTip);
    }
    // id still holds the last id tried, so the resource name printed is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
