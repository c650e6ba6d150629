/*
 * Binds the layout_titlebar layout to a back image view, a right image button, a more image view
 * and a title text view under a ConstraintLayout root. Callers get a binding either from inflate,
 * which inflates the layout and then calls bind, or by passing an existing view to bind. bind
 * resolves each child by id and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. A binding is therefore only built when all
 * four views are found.
 */
package com.calmevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.common.R;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final AppCompatImageButton ibRight;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitlebarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibBack,
      @NonNull AppCompatImageButton ibRight, @NonNull AppCompatImageView ivMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibRight = ibRight;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the new view the parent's layout params but does not attach
    // it. If the inflater attached the view, it would return the parent instead of the new root.
    // The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in field order, so if several views are missing, the message names
    // ib_back first, then ib_right, iv_more and tv_title.
    missingId: {
      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_right;
      AppCompatImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout, or a child whose type differs from its field, fails
      // with ClassCastException rather than the missing-view error.
      return new LayoutTitlebarBinding((ConstraintLayout) rootView, ibBack, ibRight, ivMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
