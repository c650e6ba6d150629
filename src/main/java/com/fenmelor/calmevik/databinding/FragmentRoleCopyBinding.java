/*
 * Gives typed access to the role-copy layout's back button, RecyclerView and title without data
 * binding. inflate builds the view tree and hands it to bind. bind looks up each required child by
 * id and either returns a binding holding all three views or throws, so a binding never holds a
 * null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentRoleCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentRoleCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recy = recy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. The view is
    // attached by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_role_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleCopyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The ids are checked in order iv_back, recy, tv_title, and the first missing one leaves id
    // set to it. For example, a layout without recy reports the resource name of R.id.recy.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new FragmentRoleCopyBinding((LinearLayout) rootView, ivBack, recy, tvTitle);
    }
    // getResourceName returns the full package:type/name form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
