/*
 * Wraps the inflated fragment_tips_list layout and gives typed references to its LinearLayout root
 * and five child views. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then pass the root to bind. bind looks up each child by ID in a fixed
 * order and builds the instance only if every lookup succeeds. The view fields are final, so a
 * binding always reflects the one view tree it was built from.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentTipsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartAsr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView recyTips;

  @NonNull
  public final TextView tvBigText;

  private FragmentTipsListBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartAsr,
      @NonNull ImageView ivBack, @NonNull ImageView ivTopBg, @NonNull RecyclerView recyTips,
      @NonNull TextView tvBigText) {
    this.rootView = rootView;
    this.btnStartAsr = btnStartAsr;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.recyTips = recyTips;
    this.tvBigText = tvBigText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params
    // while still returning the layout's own root rather than the parent. The parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. For example, if iv_back is absent, id is R.id.iv_back and
    // the message names that resource.
    missingId: {
      id = R.id.btn_start_asr;
      Button btnStartAsr = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsr == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recy_tips;
      RecyclerView recyTips = ViewBindings.findChildViewById(rootView, id);
      if (recyTips == null) {
        break missingId;
      }

      id = R.id.tv_big_text;
      TextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
        break missingId;
      }

      // Every argument here has passed a null check above. The cast needs the layout root to be a
      // LinearLayout, and any other root type throws ClassCastException.
      return new FragmentTipsListBinding((LinearLayout) rootView, btnStartAsr, ivBack, ivTopBg,
          recyTips, tvBigText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
