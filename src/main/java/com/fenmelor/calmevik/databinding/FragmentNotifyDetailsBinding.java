/*
 * Holds the five child views of the fragment_notify_details layout plus its LinearLayout root.
 * inflate builds the tree from that layout, and bind resolves each child by id, throwing if any of
 * them is absent. The content area is bound twice, once as an AutoScrollTextView and once as a
 * WebView, and both are required, so the layout must contain both.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;

public final class FragmentNotifyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view at tv_content must be an AutoScrollTextView or a subclass of it for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final AutoScrollTextView tvContent;

  @NonNull
  public final WebView tvContentWeb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentNotifyDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AutoScrollTextView tvContent, @NonNull WebView tvContentWeb,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvContentWeb = tvContentWeb;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of parent, which bind needs; the
    // parent only lends layout params here.
    View root = inflater.inflate(R.layout.fragment_notify_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoScrollTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_web;
      WebView tvContentWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWeb == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails at this
      // point.
      return new FragmentNotifyDetailsBinding((LinearLayout) rootView, ivBack, tvContent,
          tvContentWeb, tvTime, tvTitle);
    }
    // Converts the id of the first view not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
