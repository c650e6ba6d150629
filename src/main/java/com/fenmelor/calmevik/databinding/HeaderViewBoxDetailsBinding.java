/*
 * Gives typed access to the views of the header_view_box_details layout. Either inflate method
 * builds the view tree from that layout and passes its root to bind. bind finds thirteen required
 * descendants by id (one BubbleView, three ImageViews and nine TextViews), stores them in public
 * final fields and keeps the LinearLayout root privately for getRoot. bind can also be called on a
 * tree inflated elsewhere, as long as its root is a LinearLayout holding every id. Instances share
 * no state and are never changed after construction.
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
import com.fenmelor.calmevik.widget.BubbleView;

public final class HeaderViewBoxDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleView bubbleView;

  @NonNull
  public final ImageView ivBoxPic;

  @NonNull
  public final ImageView ivHomeBoxDizuo;

  @NonNull
  public final ImageView ivLookThis;

  @NonNull
  public final TextView tvBaiyin;

  @NonNull
  public final TextView tvBojin;

  @NonNull
  public final TextView tvHuangjin;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvMinPrice1;

  @NonNull
  public final TextView tvMinPrice2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQingtong;

  @NonNull
  public final TextView tvZuanshi;

  private HeaderViewBoxDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleView bubbleView, @NonNull ImageView ivBoxPic,
      @NonNull ImageView ivHomeBoxDizuo, @NonNull ImageView ivLookThis,
      @NonNull TextView tvBaiyin, @NonNull TextView tvBojin, @NonNull TextView tvHuangjin,
      @NonNull TextView tvMinPrice, @NonNull TextView tvMinPrice1, @NonNull TextView tvMinPrice2,
      @NonNull TextView tvPrice, @NonNull TextView tvQingtong, @NonNull TextView tvZuanshi) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.ivBoxPic = ivBoxPic;
    this.ivHomeBoxDizuo = ivHomeBoxDizuo;
    this.ivLookThis = ivLookThis;
    this.tvBaiyin = tvBaiyin;
    this.tvBojin = tvBojin;
    this.tvHuangjin = tvHuangjin;
    this.tvMinPrice = tvMinPrice;
    this.tvMinPrice1 = tvMinPrice1;
    this.tvMinPrice2 = tvMinPrice2;
    this.tvPrice = tvPrice;
    this.tvQingtong = tvQingtong;
    this.tvZuanshi = tvZuanshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBoxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater generates no layout params for the root from a
    // container, and the caller must add the root to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBoxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent generate layout params for the
    // root, while attaching stays under this method's control; with attachToParent true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.header_view_box_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only once the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id, in the order below. The first absent view is
   * reported, e.g. "Missing required view with ID: com.fenmelor.calmevik:id/tv_price" when only tv_price
   * is missing.
   */
  @NonNull
  public static HeaderViewBoxDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.bubble_view;
      // The BubbleView type is inferred from the variable, so a view of another type at this id
      // throws ClassCastException here instead of taking the missing-id path. If rootView is not a
      // ViewGroup, every descendant search returns null and bubble_view, being first, is the id
      // reported.
      BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.iv_box_pic;
      ImageView ivBoxPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxPic == null) {
        break missingId;
      }

      id = R.id.iv_home_box_dizuo;
      ImageView ivHomeBoxDizuo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBoxDizuo == null) {
        break missingId;
      }

      id = R.id.iv_look_this;
      ImageView ivLookThis = ViewBindings.findChildViewById(rootView, id);
      if (ivLookThis == null) {
        break missingId;
      }

      id = R.id.tv_baiyin;
      TextView tvBaiyin = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiyin == null) {
        break missingId;
      }

      id = R.id.tv_bojin;
      TextView tvBojin = ViewBindings.findChildViewById(rootView, id);
      if (tvBojin == null) {
        break missingId;
      }

      id = R.id.tv_huangjin;
      TextView tvHuangjin = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangjin == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_price_1;
      TextView tvMinPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_min_price_2;
      TextView tvMinPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qingtong;
      TextView tvQingtong = ViewBindings.findChildViewById(rootView, id);
      if (tvQingtong == null) {
        break missingId;
      }

      id = R.id.tv_zuanshi;
      TextView tvZuanshi = ViewBindings.findChildViewById(rootView, id);
      if (tvZuanshi == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type passes every
      // check above and then fails here with ClassCastException.
      return new HeaderViewBoxDetailsBinding((LinearLayout) rootView, bubbleView, ivBoxPic,
          ivHomeBoxDizuo, ivLookThis, tvBaiyin, tvBojin, tvHuangjin, tvMinPrice, tvMinPrice1,
          tvMinPrice2, tvPrice, tvQingtong, tvZuanshi);
    }
    // Reached only by a break, with id holding the first failed lookup, so the resource name is
    // looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
