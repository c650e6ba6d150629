/*
 * View binding for the general tips dialog layout. It exposes the root LinearLayout, the question
 * and result texts with their picture and dismiss images, and dismiss images found by the music,
 * weather and cookbook ids. inflate builds the tree and passes the root to bind. bind checks the
 * seven ids in order and constructs the binding only when all are found, otherwise throwing a
 * NullPointerException that names the missing one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.dialog_aiui_show_tips.
 */
public final class DialogAiuiShowTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowTipsQuestion;

  @NonNull
  public final TextView tvShowTipsAiuiResult;

  @NonNull
  public final ImageView ivShowTipsDismiss;

  @NonNull
  public final ImageView ivShowTipsAiuiPic;

  /**
   * Found by the music dismiss id; the weather and cookbook dismiss fields below work the same
   * way, so all three ids must exist in this layout.
   */
  @NonNull
  public final ImageView ivMusicDismiss;

  @NonNull
  public final ImageView ivWeatherDismiss;

  @NonNull
  public final ImageView ivCookbookDismiss;

  /**
   * Private, so callers obtain instances only through bind, which supplies only non-null views.
   */
  private DialogAiuiShowTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShowTipsQuestion,
      @NonNull TextView tvShowTipsAiuiResult,
      @NonNull ImageView ivShowTipsDismiss,
      @NonNull ImageView ivShowTipsAiuiPic,
      @NonNull ImageView ivMusicDismiss,
      @NonNull ImageView ivWeatherDismiss,
      @NonNull ImageView ivCookbookDismiss) {
    this.rootView = rootView;
    this.tvShowTipsQuestion = tvShowTipsQuestion;
    this.tvShowTipsAiuiResult = tvShowTipsAiuiResult;
    this.ivShowTipsDismiss = ivShowTipsDismiss;
    this.ivShowTipsAiuiPic = ivShowTipsAiuiPic;
    this.ivMusicDismiss = ivMusicDismiss;
    this.ivWeatherDismiss = ivWeatherDismiss;
    this.ivCookbookDismiss = ivCookbookDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiuiShowTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root returned is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiuiShowTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_aiui_show_tips, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiuiShowTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block collects the views; a break leaves id set to the lookup that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.tv_show_tips_question;
      TextView tvShowTipsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTipsQuestion == null) {
        break missingId;
      }

      id = R.id.tv_show_tips_aiui_result;
      TextView tvShowTipsAiuiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTipsAiuiResult == null) {
        break missingId;
      }

      id = R.id.iv_show_tips_dismiss;
      ImageView ivShowTipsDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTipsDismiss == null) {
        break missingId;
      }

      id = R.id.iv_show_tips_aiui_pic;
      ImageView ivShowTipsAiuiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTipsAiuiPic == null) {
        break missingId;
      }

      // Trace: if iv_music_dismiss is missing, the four views found earlier are discarded and id
      // holds R.id.iv_music_dismiss for the error.
      id = R.id.iv_music_dismiss;
      ImageView ivMusicDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicDismiss == null) {
        break missingId;
      }

      id = R.id.iv_weather_dismiss;
      ImageView ivWeatherDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherDismiss == null) {
        break missingId;
      }

      id = R.id.iv_cookbook_dismiss;
      ImageView ivCookbookDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivCookbookDismiss == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout for the cast.
      return new DialogAiuiShowTipsBinding((LinearLayout) rootView, tvShowTipsQuestion, tvShowTipsAiuiResult, ivShowTipsDismiss, ivShowTipsAiuiPic, ivMusicDismiss, ivWeatherDismiss, ivCookbookDismiss);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
