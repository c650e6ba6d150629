/*
 * Gives typed access to the seven child views of fragment_new_eq_set_v2 under a LinearLayout root.
 * These are a FrameLayout, three ImageViews, an inner LinearLayout, a RecyclerView and a TextView.
 * Both inflate overloads hand the inflated tree to bind. bind looks up each ID in order and throws
 * on the first one not found, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentNewEqSetV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is found by ID beneath the root at any depth, so a view can move into another
   * container in the layout as long as its ID and type stay the same.
   */
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llTitleRight;

  /**
   * Only the view is bound; bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvEqSet;

  @NonNull
  public final TextView tvTitle;

  private FragmentNewEqSetV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivTitleRight1,
      @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llTitleRight,
      @NonNull RecyclerView rvEqSet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llTitleRight = llTitleRight;
    this.rvEqSet = rvEqSet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEqSetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEqSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_new_eq_set_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEqSetV2Binding bind(@NonNull View rootView) {
    int id;
    // For example, if fl_toolbar and iv_back are found but iv_title_right_1 is not, the block
    // exits with id at R.id.iv_title_right_1 and iv_title_right_2 is never searched.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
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

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.rv_eq_set;
      RecyclerView rvEqSet = ViewBindings.findChildViewById(rootView, id);
      if (rvEqSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNewEqSetV2Binding((LinearLayout) rootView, flToolbar, ivBack,
          ivTitleRight1, ivTitleRight2, llTitleRight, rvEqSet, tvTitle);
    }
    // The numeric ID left by the failed lookup is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
