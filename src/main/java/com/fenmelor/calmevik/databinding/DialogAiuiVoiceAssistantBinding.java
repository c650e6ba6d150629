/*
 * Binds the dialog_aiui_voice_assistant layout to typed fields, so callers reach its tips frame,
 * animated image and tips list without their own lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child in turn and either builds the binding or
 * throws, naming the first missing id. Every field is set once in the private constructor and
 * never changes.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogAiuiVoiceAssistantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout frameTips;

  @NonNull
  public final GifImageView ivShowTipsAiuiPic;

  @NonNull
  public final RecyclerView recyTips;

  /**
   * Holds the same FrameLayout as rootView_, because bind passes the one root cast twice.
   */
  @NonNull
  public final FrameLayout rootView;

  private DialogAiuiVoiceAssistantBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout frameTips, @NonNull GifImageView ivShowTipsAiuiPic,
      @NonNull RecyclerView recyTips, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.frameTips = frameTips;
    this.ivShowTipsAiuiPic = ivShowTipsAiuiPic;
    this.recyTips = recyTips;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogAiuiVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiuiVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater still derives layout params from it but
    // returns the inflated root rather than the parent. The add is then done by hand, and
    // attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_aiui_voice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiuiVoiceAssistantBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.frame_tips;
      FrameLayout frameTips = ViewBindings.findChildViewById(rootView, id);
      if (frameTips == null) {
        break missingId;
      }

      id = R.id.iv_show_tips_aiui_pic;
      GifImageView ivShowTipsAiuiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTipsAiuiPic == null) {
        break missingId;
      }

      id = R.id.recy_tips;
      RecyclerView recyTips = ViewBindings.findChildViewById(rootView, id);
      if (recyTips == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, because findChildViewById only looks
      // below rootView. A root of another type fails here with ClassCastException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new DialogAiuiVoiceAssistantBinding((FrameLayout) rootView, frameTips,
          ivShowTipsAiuiPic, recyTips, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
