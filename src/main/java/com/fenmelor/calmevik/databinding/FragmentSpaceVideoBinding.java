/*
 * Binds the fragment_space_video layout to typed references for ten child views under a
 * LinearLayout root. The field set and lookup order are the same as in the sport binding; only the
 * inflated layout differs. Callers inflate through either overload or call bind on an already
 * inflated root. bind builds an instance only after every lookup succeeds, so fields need no null
 * checks. The first absent id, in the order listed in bind, is turned into a resource name and
 * reported through a NullPointerException.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentSpaceVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, set once in the constructor and never null after bind returns.
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight1;

  @NonNull
  public final ImageView ivTitleRight2;

  @NonNull
  public final LinearLayout llDynamicMode;

  @NonNull
  public final LinearLayout llOffMode;

  @NonNull
  public final LinearLayout llStaticalMode;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the only caller is bind, which passes views already checked for null.
   */
  private FragmentSpaceVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitleRight1, @NonNull ImageView ivTitleRight2,
      @NonNull LinearLayout llDynamicMode, @NonNull LinearLayout llOffMode,
      @NonNull LinearLayout llStaticalMode, @NonNull LinearLayout llTitleRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llDynamicMode = llDynamicMode;
    this.llOffMode = llOffMode;
    this.llStaticalMode = llStaticalMode;
    this.llTitleRight = llTitleRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that the return value is the layout
    // root itself, not parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_space_video, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so when a lookup fails the label break leaves
      // id naming exactly that view; e.g. a layout lacking ll_off_mode stops there after six
      // successful lookups.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      id = R.id.ll_dynamic_mode;
      LinearLayout llDynamicMode = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicMode == null) {
        break missingId;
      }

      id = R.id.ll_off_mode;
      LinearLayout llOffMode = ViewBindings.findChildViewById(rootView, id);
      if (llOffMode == null) {
        break missingId;
      }

      id = R.id.ll_statical_mode;
      LinearLayout llStaticalMode = ViewBindings.findChildViewById(rootView, id);
      if (llStaticalMode == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after all ten views were found.
      return new FragmentSpaceVideoBinding((LinearLayout) rootView, btnConfirm, flToolbar, ivBack,
          ivTitleRight1, ivTitleRight2, llDynamicMode, llOffMode, llStaticalMode, llTitleRight,
          tvTitle);
    }
    // Resolving the name needs the root's Resources, so the message shows a readable
    // package:type/entry name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
