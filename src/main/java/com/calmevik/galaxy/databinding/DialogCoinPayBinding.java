/*
 * Holds references to one inflated layout whose root is a ConstraintLayout and to five required
 * child views. Both inflate overloads inflate the layout and hand the result to bind. bind
 * resolves every child by ID and calls the private constructor only once all five are found;
 * otherwise it throws a NullPointerException naming the absent ID. Because construction goes only
 * through bind, every instance holds non-null views.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

public final class DialogCoinPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyTip;

  @NonNull
  public final TextView tvCoinTip;

  @NonNull
  public final TextView tvTitle;

  private DialogCoinPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyTip, @NonNull TextView tvCoinTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.tvBuy = tvBuy;
    this.tvBuyTip = tvBuyTip;
    this.tvCoinTip = tvCoinTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout parameters, while attaching is left to
    // the next step. When attachToParent is true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_coin_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // A break skips the return and lands on the throw, with id still set to the failed lookup. If
    // tv_buy and tv_title were both absent, tv_buy is reported because it is checked first.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_tip;
      TextView tvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.tv_coin_tip;
      TextView tvCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogCoinPayBinding((ConstraintLayout) rootView, ivDismiss, tvBuy, tvBuyTip,
          tvCoinTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
