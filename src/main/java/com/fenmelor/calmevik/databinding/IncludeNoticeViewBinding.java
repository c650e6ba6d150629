/*
 * Binds the include_notice_view layout, whose root is a MaterialCardView, to fields for two image
 * views and one text view. inflate creates the view and calls bind, which looks the three children
 * up by id in order and throws naming the first one it cannot find. Only a fully resolved binding
 * is returned, and getRoot returns the card itself.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.card.MaterialCardView;

public final class IncludeNoticeViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatTextView tvNotice;

  /**
   * Private, so instances only come from bind once all three views are found.
   */
  private IncludeNoticeViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivNotice,
      @NonNull AppCompatTextView tvNotice) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivNotice = ivNotice;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, when asked for, is the single addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoticeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Searched in field order; if iv_next exists but iv_notice does not, id holds R.id.iv_notice
      // at the break and tv_notice is never searched.
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout whose top element is another type fails
      // with a ClassCastException here.
      return new IncludeNoticeViewBinding((MaterialCardView) rootView, ivNext, ivNotice, tvNotice);
    }
    // Names the missing view by resource name and throws, so a binding with a null field is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
