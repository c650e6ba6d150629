/*
 * Looks up the views of the fragment_secure layout by id and keeps them, with the root
 * LinearLayout, as final fields. It has no variables and does no rebinding. inflate creates the
 * view tree and hands it to bind, which throws a NullPointerException naming the first required id
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentSecureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDestroyAccount;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final TextView tvTitle;

  private FragmentSecureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDestroyAccount, @NonNull LinearLayout llLogOut,
      @NonNull LinearLayout llSystem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDestroyAccount = llDestroyAccount;
    this.llLogOut = llLogOut;
    this.llSystem = llSystem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added to parent by hand only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_secure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of the labelled block leaves id naming the
    // first view not found. For example, a missing ll_log_out reaches the throw with id equal to
    // R.id.ll_log_out.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_destroy_account;
      LinearLayout llDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDestroyAccount == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.ll_system;
      LinearLayout llSystem = ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view tree whose root has another
      // type fails with ClassCastException.
      return new FragmentSecureBinding((LinearLayout) rootView, ivBack, llDestroyAccount, llLogOut,
          llSystem, tvTitle);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
