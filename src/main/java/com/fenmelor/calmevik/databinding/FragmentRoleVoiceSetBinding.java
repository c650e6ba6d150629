/*
 * Wraps the fragment_role_voice_set layout in a view binding with a LinearLayout root and four
 * required views. Both inflate overloads end in bind, which looks the views up in a fixed order.
 * It either builds the binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentRoleVoiceSetBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tvTitle;

  private FragmentRoleVoiceSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivConfirm,
      @NonNull RecyclerView recy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.recy = recy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleVoiceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleVoiceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view. The parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_role_voice_set, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleVoiceSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if recy is absent, iv_back and iv_confirm are found, the break leaves id at
    // R.id.recy, and tv_title is never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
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

      // Reached only when all four lookups return a view.
      return new FragmentRoleVoiceSetBinding((LinearLayout) rootView, ivBack, ivConfirm, recy,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failed integer id into its package:type/entry name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
