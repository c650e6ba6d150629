/*
 * Gives typed access to the views of the fragment_homepage layout, whose root is a FrameLayout.
 * The inflate methods build the view tree and pass its root to bind, which looks up the 22
 * required child views by id in a fixed order. bind either builds the object with every view
 * found, or throws naming the first id it could not find. All fields are final and set once in the
 * private constructor, so a caller never holds a partly filled binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.BubbleView;
import com.fenmelor.calmevik.widget.LimitScrollerView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete view fields.
 */
public final class FragmentHomepageBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a FrameLayout because bind casts it to that type before
   * constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not the same view as boxBanner: this one is looked up by banner_box, the other by box_banner.
   */
  @NonNull
  public final Banner bannerBox;

  @NonNull
  public final Banner boxBanner;

  @NonNull
  public final BubbleView bubbleView;

  @NonNull
  public final ImageView ivHomeBoxDizuo;

  @NonNull
  public final ImageView ivLeftBox;

  @NonNull
  public final ImageView ivLookThis;

  @NonNull
  public final ImageView ivMarchBlindBox;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivOpenBox;

  @NonNull
  public final ImageView ivPlayWay;

  @NonNull
  public final ImageView ivRightBox;

  @NonNull
  public final ImageView ivToService;

  @NonNull
  public final ImageView ivToWarehouse;

  @NonNull
  public final ImageView ivUserCoupon;

  @NonNull
  public final LimitScrollerView limitScroll;

  @NonNull
  public final LinearLayout llFreePlay;

  @NonNull
  public final LinearLayout llMorePlay;

  @NonNull
  public final LinearLayout llNewUserVideo;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * tvMinPrice1 and tvMinPrice2 come from tv_min_price_1 and tv_min_price_2, while tvMinPrice
   * comes from tv_min_price.
   */
  @NonNull
  public final TextView tvMinPrice1;

  @NonNull
  public final TextView tvMinPrice2;

  @NonNull
  public final TextView tvPrice;

  private FragmentHomepageBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBox,
      @NonNull Banner boxBanner, @NonNull BubbleView bubbleView, @NonNull ImageView ivHomeBoxDizuo,
      @NonNull ImageView ivLeftBox, @NonNull ImageView ivLookThis,
      @NonNull ImageView ivMarchBlindBox, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivOpenBox, @NonNull ImageView ivPlayWay, @NonNull ImageView ivRightBox,
      @NonNull ImageView ivToService, @NonNull ImageView ivToWarehouse,
      @NonNull ImageView ivUserCoupon, @NonNull LimitScrollerView limitScroll,
      @NonNull LinearLayout llFreePlay, @NonNull LinearLayout llMorePlay,
      @NonNull LinearLayout llNewUserVideo, @NonNull TextView tvMinPrice,
      @NonNull TextView tvMinPrice1, @NonNull TextView tvMinPrice2, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bannerBox = bannerBox;
    this.boxBanner = boxBanner;
    this.bubbleView = bubbleView;
    this.ivHomeBoxDizuo = ivHomeBoxDizuo;
    this.ivLeftBox = ivLeftBox;
    this.ivLookThis = ivLookThis;
    this.ivMarchBlindBox = ivMarchBlindBox;
    this.ivNewUser = ivNewUser;
    this.ivOpenBox = ivOpenBox;
    this.ivPlayWay = ivPlayWay;
    this.ivRightBox = ivRightBox;
    this.ivToService = ivToService;
    this.ivToWarehouse = ivToWarehouse;
    this.ivUserCoupon = ivUserCoupon;
    this.limitScroll = limitScroll;
    this.llFreePlay = llFreePlay;
    this.llMorePlay = llMorePlay;
    this.llNewUserVideo = llNewUserVideo;
    this.tvMinPrice = tvMinPrice;
    this.tvMinPrice1 = tvMinPrice1;
    this.tvMinPrice2 = tvMinPrice2;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was handed to bind, so for an attached inflate it is the layout
    // root and not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached anywhere, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: a successful run returns from inside it, so the code after the block runs
    // only when a break skipped the remaining lookups.
    missingId: {
      id = R.id.banner_box;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; it does not throw.
      Banner bannerBox = ViewBindings.findChildViewById(rootView, id);
      if (bannerBox == null) {
        break missingId;
      }

      id = R.id.box_banner;
      Banner boxBanner = ViewBindings.findChildViewById(rootView, id);
      if (boxBanner == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.iv_home_box_dizuo;
      ImageView ivHomeBoxDizuo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBoxDizuo == null) {
        break missingId;
      }

      id = R.id.iv_left_box;
      ImageView ivLeftBox = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBox == null) {
        break missingId;
      }

      id = R.id.iv_look_this;
      ImageView ivLookThis = ViewBindings.findChildViewById(rootView, id);
      if (ivLookThis == null) {
        break missingId;
      }

      id = R.id.iv_march_blind_box;
      ImageView ivMarchBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMarchBlindBox == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_open_box;
      ImageView ivOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenBox == null) {
        break missingId;
      }

      id = R.id.iv_play_way;
      ImageView ivPlayWay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWay == null) {
        break missingId;
      }

      id = R.id.iv_right_box;
      ImageView ivRightBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBox == null) {
        break missingId;
      }

      id = R.id.iv_to_service;
      ImageView ivToService = ViewBindings.findChildViewById(rootView, id);
      if (ivToService == null) {
        break missingId;
      }

      id = R.id.iv_to_warehouse;
      ImageView ivToWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivToWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_user_coupon;
      ImageView ivUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCoupon == null) {
        break missingId;
      }

      id = R.id.limitScroll;
      LimitScrollerView limitScroll = ViewBindings.findChildViewById(rootView, id);
      if (limitScroll == null) {
        break missingId;
      }

      id = R.id.ll_free_play;
      LinearLayout llFreePlay = ViewBindings.findChildViewById(rootView, id);
      if (llFreePlay == null) {
        break missingId;
      }

      id = R.id.ll_more_play;
      LinearLayout llMorePlay = ViewBindings.findChildViewById(rootView, id);
      if (llMorePlay == null) {
        break missingId;
      }

      id = R.id.ll_new_user_video;
      LinearLayout llNewUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserVideo == null) {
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

      // The cast assumes the root is a FrameLayout; a different root type fails here with a
      // ClassCastException instead of the missing-view error below.
      return new FragmentHomepageBinding((FrameLayout) rootView, bannerBox, boxBanner, bubbleView,
          ivHomeBoxDizuo, ivLeftBox, ivLookThis, ivMarchBlindBox, ivNewUser, ivOpenBox, ivPlayWay,
          ivRightBox, ivToService, ivToWarehouse, ivUserCoupon, limitScroll, llFreePlay,
          llMorePlay, llNewUserVideo, tvMinPrice, tvMinPrice1, tvMinPrice2, tvPrice);
    }
    // Only the first missing view is reported; lookups after it never run. For example, a missing
    // tv_price gives "Missing required view with ID: com.fenmelor.calmevik:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
