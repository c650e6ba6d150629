/*
 * Binds the item_sleep_plan card to typed fields through view binding. The card is a CardView root
 * holding a BlurView, two images, a LinearLayout, and name and description texts. inflate builds
 * the card and passes it to bind, which resolves blurView, iv_bg, iv_is_vip, ll_well_plan, txt_des
 * and txt_name by id in that order. The private constructor is called only when all six are found.
 * The first absent id ends the search and is reported in a NullPointerException.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

public final class ItemSleepPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BlurView blurView;

  /**
   * Same object as rootView, because bind casts the root once for card and again for the root
   * field.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIsVip;

  @NonNull
  public final LinearLayout llWellPlan;

  @NonNull
  public final AppCompatTextView txtDes;

  @NonNull
  public final AppCompatTextView txtName;

  private ItemSleepPlanBinding(@NonNull CardView rootView, @NonNull BlurView blurView,
      @NonNull CardView card, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivIsVip, @NonNull LinearLayout llWellPlan,
      @NonNull AppCompatTextView txtDes, @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.card = card;
    this.ivBg = ivBg;
    this.ivIsVip = ivIsVip;
    this.llWellPlan = llWellPlan;
    this.txtDes = txtDes;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself so that bind searches its children. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sleep_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // blurView is searched first. A card missing it fails before any other id is tried, even if
      // later ids are missing too.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // card is the root cast to CardView rather than a child, so it needs no id. A root of
      // another type throws ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      AppCompatImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.ll_well_plan;
      LinearLayout llWellPlan = ViewBindings.findChildViewById(rootView, id);
      if (llWellPlan == null) {
        break missingId;
      }

      id = R.id.txt_des;
      AppCompatTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // All six child lookups have succeeded at this point, so every field passed to the
      // constructor is non-null.
      return new ItemSleepPlanBinding((CardView) rootView, blurView, card, ivBg, ivIsVip,
          llWellPlan, txtDes, txtName);
    }
    // Reported as NullPointerException with the full resource name, for example
    // com.fenmelor.calmevik:id/txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
