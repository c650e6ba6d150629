/*
 * Binds the fragment_calmevik_ai_reply_style layout, exposing its back image, list and title as
 * typed fields over a ConstraintLayout root. inflate hands the new view to bind, which fetches the
 * three IDs in order and throws on the first one absent, so a returned binding always holds all
 * three.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed view references for fragment_calmevik_ai_reply_style. bind throws rather than returning a
 * binding with an absent view.
 */
public final class FragmentCalmevikAiReplyStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReplyStyleBack;

  @NonNull
  public final RecyclerView rvReplyStyleList;

  @NonNull
  public final TextView tvReplyStyleTitle;

  private FragmentCalmevikAiReplyStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReplyStyleBack, @NonNull RecyclerView rvReplyStyleList,
      @NonNull TextView tvReplyStyleTitle) {
    this.rootView = rootView;
    this.ivReplyStyleBack = ivReplyStyleBack;
    this.rvReplyStyleList = rvReplyStyleList;
    this.tvReplyStyleTitle = tvReplyStyleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiReplyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the view free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiReplyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. With attachToParent true it is added to parent
    // afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_reply_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiReplyStyleBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.iv_reply_style_back;
      AppCompatImageView ivReplyStyleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyStyleBack == null) {
        break missingId;
      }

      id = R.id.rv_reply_style_list;
      RecyclerView rvReplyStyleList = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyStyleList == null) {
        break missingId;
      }

      id = R.id.tv_reply_style_title;
      TextView tvReplyStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStyleTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCalmevikAiReplyStyleBinding((ConstraintLayout) rootView, ivReplyStyleBack,
          rvReplyStyleList, tvReplyStyleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
