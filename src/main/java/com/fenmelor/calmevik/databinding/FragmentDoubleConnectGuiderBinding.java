/*
 * Gives typed access to the views of the double connect guide screen, which is rooted in a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds each view by id
 * and throws on the first required one that is absent. The bottom panel is the exception: if it is
 * absent, bind stores null instead of failing. Callers must null-check llBottomPanel but can use
 * every other field directly.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentDoubleConnectGuiderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  /**
   * The only field that may be null; it shows whether bind found the panel in the inflated layout.
   */
  @Nullable
  public final LinearLayout llBottomPanel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private FragmentDoubleConnectGuiderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageView imageView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitleRight1, @NonNull ImageView ivTitleRight2,
      @Nullable LinearLayout llBottomPanel, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitleRight, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llBottomPanel = llBottomPanel;
    this.llContent = llContent;
    this.llTitleRight = llTitleRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleConnectGuiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleConnectGuiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind gets this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_double_connect_guider, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleConnectGuiderBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the missing view; running through the whole block
    // returns the binding.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_right_1;
      ImageView ivTitleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight1 == null) {
        break missingId;
      }

      id = R.id.iv_title_right_2;
      ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight2 == null) {
        break missingId;
      }

      // Optional view: not present in every layout configuration
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_panel);

      // The optional lookup above neither updates id nor breaks, so a missing bottom panel never
      // reaches the exception path.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentDoubleConnectGuiderBinding((LinearLayout) rootView, flToolbar, imageView,
          ivBack, ivTitleRight1, ivTitleRight2, llBottomPanel, llContent, llTitleRight, tvTips,
          tvTitle);
    }
    // Reached only through a break, so id is the first required id, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
