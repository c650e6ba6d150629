/*
 * Binds the fragment_space_sport layout to typed references for its ten child views and its
 * LinearLayout root. Either inflate overload inflates the layout and hands the root to bind, which
 * finds each view by id in a fixed order. Only then does bind call the private constructor, so
 * every public field is non-null once an instance exists. The view set matches the music binding
 * minus ivMode, tvMode and tvTipsMode; a missing id stops bind with a NullPointerException naming
 * it.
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

public final class FragmentSpaceSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentSpaceSportBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSpaceSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent; the
    // explicit addView below then does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_space_sport, parent, false);
    // A true flag with a null parent throws on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root cannot satisfy any of these ids.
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

      // Last lookup; if only tv_title is missing, the nine earlier views are found and discarded
      // before the exception is thrown.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSpaceSportBinding((LinearLayout) rootView, btnConfirm, flToolbar, ivBack,
          ivTitleRight1, ivTitleRight2, llDynamicMode, llOffMode, llStaticalMode, llTitleRight,
          tvTitle);
    }
    // The id still holds the value set just before the failed lookup, which is the only id turned
    // into a name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
