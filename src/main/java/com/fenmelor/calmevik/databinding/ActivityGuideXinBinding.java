/*
 * Wraps the activity_guide_xin layout: the static inflate methods build its view tree and pass the
 * root to bind. bind looks up seven child views by id and stores them in final fields next to the
 * root. The lookups run in a fixed order, and the first one that fails ends binding with a
 * NullPointerException naming that id, so a finished object never holds a null view. The root must
 * be a ConstraintLayout, which getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityGuideXinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final ImageView ivGuideBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llIncludeText;

  @NonNull
  public final LinearLayout llCalmevikText;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTimeDown;

  private ActivityGuideXinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView guideTv,
      @NonNull ImageView ivGuideBg, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llIncludeText, @NonNull LinearLayout llCalmevikText,
      @NonNull TextView tvLogin, @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.guideTv = guideTv;
    this.ivGuideBg = ivGuideBg;
    this.ivLogo = ivLogo;
    this.llIncludeText = llIncludeText;
    this.llCalmevikText = llCalmevikText;
    this.tvLogin = tvLogin;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideXinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so that LayoutInflater returns the layout's own root rather
    // than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_guide_xin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideXinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is set before its lookup, so the check order decides what gets reported: if both
    // iv_logo and tv_login were absent, the error names iv_logo.
    missingId: {
      id = R.id.guide_tv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.iv_guide_bg;
      ImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_include_text;
      LinearLayout llIncludeText = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeText == null) {
        break missingId;
      }

      id = R.id.ll_calmevik_text;
      LinearLayout llCalmevikText = ViewBindings.findChildViewById(rootView, id);
      if (llCalmevikText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityGuideXinBinding((ConstraintLayout) rootView, guideTv, ivGuideBg, ivLogo,
          llIncludeText, llCalmevikText, tvLogin, tvTimeDown);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
