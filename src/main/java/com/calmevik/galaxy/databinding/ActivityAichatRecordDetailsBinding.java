/*
 * Holds typed references to the root and five child views of the activity_aichat_record_details
 * layout, so callers skip repeated lookups. Instances come from inflate, which builds the layout
 * and hands its root to bind, or from bind called directly on an existing root. getRoot returns
 * that root. bind checks the required children one at a time and stops at the first one that is
 * absent.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAichatRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivChatGptLogo;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvChatRecordDetails;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvTitle;

  private ActivityAichatRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivChatGptLogo,
      @NonNull LinearLayout main, @NonNull RecyclerView rvChatRecordDetails,
      @NonNull ConstraintLayout topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChatGptLogo = ivChatGptLogo;
    this.main = main;
    this.rvChatRecordDetails = rvChatRecordDetails;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAichatRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAichatRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_aichat_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAichatRecordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // holding the first view that was not found, and the message below reports it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat_gpt_logo;
      CircleImageView ivChatGptLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGptLogo == null) {
        break missingId;
      }

      // The root itself serves as main, so the view passed in must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_chat_record_details;
      RecyclerView rvChatRecordDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecordDetails == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAichatRecordDetailsBinding((LinearLayout) rootView, ivBack, ivChatGptLogo,
          main, rvChatRecordDetails, topView, tvTitle);
    }
    // Reached only through a break. The id is turned into its package:type/entry resource name so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
