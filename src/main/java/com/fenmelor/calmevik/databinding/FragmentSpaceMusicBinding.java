/*
 * Binds the fragment_space_music layout to typed view references so callers can reach its views
 * without repeated id lookups. Either inflate overload leads into bind, which looks up thirteen
 * child views in a fixed order. Once all are found, bind passes them with the LinearLayout root to
 * the private constructor. The resulting object holds those references in final fields and exposes
 * the root through getRoot. A layout missing any of the ids makes bind throw a
 * NullPointerException naming the first missing id, so no instance ever holds a null view.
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

public final class FragmentSpaceMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMode;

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
  public final TextView tvMode;

  @NonNull
  public final TextView tvTipsMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentSpaceMusicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivMode, @NonNull ImageView ivTitleRight1, @NonNull ImageView ivTitleRight2,
      @NonNull LinearLayout llDynamicMode, @NonNull LinearLayout llOffMode,
      @NonNull LinearLayout llStaticalMode, @NonNull LinearLayout llTitleRight,
      @NonNull TextView tvMode, @NonNull TextView tvTipsMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivMode = ivMode;
    this.ivTitleRight1 = ivTitleRight1;
    this.ivTitleRight2 = ivTitleRight2;
    this.llDynamicMode = llDynamicMode;
    this.llOffMode = llOffMode;
    this.llStaticalMode = llStaticalMode;
    this.llTitleRight = llTitleRight;
    this.tvMode = tvMode;
    this.tvTipsMode = tvTipsMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_space_music, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_mode and tv_title were absent, id would hold
      // iv_mode when the block is left and only that name would be reported.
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

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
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

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_tips_mode;
      TextView tvTipsMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentSpaceMusicBinding((LinearLayout) rootView, btnConfirm, flToolbar, ivBack,
          ivMode, ivTitleRight1, ivTitleRight2, llDynamicMode, llOffMode, llStaticalMode,
          llTitleRight, tvMode, tvTipsMode, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_tips_mode yields a
    // message ending in ":id/tv_tips_mode" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
