/*
 * Wraps the fragment_calmevik_ai_reply_tone layout in a binding with five typed view fields: a
 * back image, a second image, a LinearLayout, a RecyclerView and a title. Callers get an instance
 * only from inflate or bind. bind resolves each ID under the given root in turn and either returns
 * a fully populated binding or throws a NullPointerException carrying the resource name of the
 * first ID it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Typed view references for fragment_calmevik_ai_reply_tone. Every field is guaranteed non-null once
 * bind returns.
 */
public final class FragmentCalmevikAiReplyToneBinding implements ViewBinding {
  /**
   * The top view as passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReplyToneBack;

  @NonNull
  public final ImageView ivReplyToneCall;

  @NonNull
  public final LinearLayout layoutReplyToneIndicator;

  @NonNull
  public final RecyclerView rvReplyToneList;

  @NonNull
  public final TextView tvReplyToneTitle;

  private FragmentCalmevikAiReplyToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReplyToneBack, @NonNull ImageView ivReplyToneCall,
      @NonNull LinearLayout layoutReplyToneIndicator, @NonNull RecyclerView rvReplyToneList,
      @NonNull TextView tvReplyToneTitle) {
    this.rootView = rootView;
    this.ivReplyToneBack = ivReplyToneBack;
    this.ivReplyToneCall = ivReplyToneCall;
    this.layoutReplyToneIndicator = layoutReplyToneIndicator;
    this.rvReplyToneList = rvReplyToneList;
    this.tvReplyToneTitle = tvReplyToneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiReplyToneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiReplyToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the binding, not the inflater, decides attachment. A
    // true attachToParent with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_reply_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiReplyToneBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error. If both layout_reply_tone_indicator and
    // tv_reply_tone_title are absent, the break at the indicator leaves id pointing at it, and the
    // message names that one.
    missingId: {
      id = R.id.iv_reply_tone_back;
      AppCompatImageView ivReplyToneBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyToneBack == null) {
        break missingId;
      }

      id = R.id.iv_reply_tone_call;
      ImageView ivReplyToneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyToneCall == null) {
        break missingId;
      }

      id = R.id.layout_reply_tone_indicator;
      LinearLayout layoutReplyToneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyToneIndicator == null) {
        break missingId;
      }

      id = R.id.rv_reply_tone_list;
      RecyclerView rvReplyToneList = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyToneList == null) {
        break missingId;
      }

      id = R.id.tv_reply_tone_title;
      TextView tvReplyToneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyToneTitle == null) {
        break missingId;
      }

      return new FragmentCalmevikAiReplyToneBinding((ConstraintLayout) rootView, ivReplyToneBack,
          ivReplyToneCall, layoutReplyToneIndicator, rvReplyToneList, tvReplyToneTitle);
    }
    // Reached only through a break; resolves the stored ID to its resource name before building
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
