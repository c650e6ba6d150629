/*
 * Binds dialog_use_points, a ConstraintLayout root holding an ImageView and four TextViews. bind
 * resolves the five children in a fixed order and builds the object only if none is missing. The
 * inflate overloads create the tree and hand its root to bind. getRoot returns the
 * ConstraintLayout type directly, so callers need no cast.
 */
package com.fenmelor.calmevik.databinding;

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

import com.fenmelor.calmevik.R;

public final class DialogUsePointsBinding implements ViewBinding {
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

  private DialogUsePointsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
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
  public static DialogUsePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root for bind, while parent lends layout
    // params.
    View root = inflater.inflate(R.layout.dialog_use_points, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsePointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_dismiss, tv_buy, tv_buy_tip, tv_coin_tip, tv_title. If tv_buy_tip and
    // tv_title are both missing, the block is left at tv_buy_tip, and only that id is reported.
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

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogUsePointsBinding((ConstraintLayout) rootView, ivDismiss, tvBuy, tvBuyTip,
          tvCoinTip, tvTitle);
    }
    // The id still set from the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
