/*
 * Gives typed access to the about-us layout's views so callers avoid repeated lookups. inflate
 * builds the tree from R.layout.activity_about_us and passes it to bind. bind finds the back icon,
 * the title and the version text by ID and stores them with the root in one immutable object. If
 * any of those views is absent, bind throws instead of returning a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so calling bind on
   * a view of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtVersionName;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull TextView txtVersionName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.txtVersionName = txtVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so the returned root is the layout's own
    // root rather than parent. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this labelled block to one shared error path, and id still
    // holds the ID that failed. For example, a missing tv_title leaves id equal to R.id.tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivBack, tvTitle, txtVersionName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
