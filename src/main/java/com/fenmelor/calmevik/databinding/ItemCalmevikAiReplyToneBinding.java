/*
 * Binds item_calmevik_ai_reply_tone, a LinearLayout row with a tone image and a title text.
 * inflate builds the tree and delegates to bind, which checks iv_calling_tone_ball then
 * tv_reply_tone_title. bind throws naming the first one absent, so every returned binding has both
 * views set.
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
 * Holds the views of item_calmevik_ai_reply_tone. The root must be a LinearLayout containing the tone
 * image and the title.
 */
public final class ItemCalmevikAiReplyToneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallingToneBall;

  @NonNull
  public final TextView tvReplyToneTitle;

  private ItemCalmevikAiReplyToneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCallingToneBall, @NonNull TextView tvReplyToneTitle) {
    this.rootView = rootView;
    this.ivCallingToneBall = ivCallingToneBall;
    this.tvReplyToneTitle = tvReplyToneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiReplyToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiReplyToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the view joins parent below when attachToParent is true,
    // which then needs parent non-null.
    View root = inflater.inflate(R.layout.item_calmevik_ai_reply_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiReplyToneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that the error path after the block can name the view
      // that was null.
      id = R.id.iv_calling_tone_ball;
      ImageView ivCallingToneBall = ViewBindings.findChildViewById(rootView, id);
      if (ivCallingToneBall == null) {
        break missingId;
      }

      id = R.id.tv_reply_tone_title;
      TextView tvReplyToneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyToneTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root of another type then
      // throws ClassCastException.
      return new ItemCalmevikAiReplyToneBinding((LinearLayout) rootView, ivCallingToneBall,
          tvReplyToneTitle);
    }
    // Converts the ID to its resource name, e.g. com.fenmelor.calmevik:id/tv_reply_tone_title, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
