/*
 * Gives typed access to four views of the activity_my_collect layout: an AppCompatButton, an
 * AppCompatImageView, a RecyclerView and a TextView. inflate builds the tree and calls bind. bind
 * resolves each id in field order, stops at the first missing one and throws with its resource
 * name. Only when all four are found does it build the binding around the LinearLayout root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final AppCompatImageView ivAllWell;

  @NonNull
  public final RecyclerView recyMyCollect;

  @NonNull
  public final TextView tvNumber;

  private ActivityMyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBuyNow, @NonNull AppCompatImageView ivAllWell,
      @NonNull RecyclerView recyMyCollect, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.ivAllWell = ivAllWell;
    this.recyMyCollect = recyMyCollect;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but returns
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed lookup exits this block. The only other exit is the return, so code after the
    // block always reports a missing view.
    missingId: {
      id = R.id.btn_buy_now;
      // A view with this id but a different class fails at this assignment with
      // ClassCastException, not with the missing-view error.
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_all_well;
      AppCompatImageView ivAllWell = ViewBindings.findChildViewById(rootView, id);
      if (ivAllWell == null) {
        break missingId;
      }

      id = R.id.recy_my_collect;
      RecyclerView recyMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (recyMyCollect == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityMyCollectBinding((LinearLayout) rootView, btnBuyNow, ivAllWell,
          recyMyCollect, tvNumber);
    }
    // For example, if only tv_number is absent, id equals R.id.tv_number at the break and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
