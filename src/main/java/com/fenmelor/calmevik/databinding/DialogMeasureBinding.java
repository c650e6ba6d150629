/*
 * Binds the dialog_measure layout, a FrameLayout root holding fifteen named children: TextViews
 * such as tvHeartRateValue, tvOxgenValue and tvStatusTitle, image views including one
 * AppCompatImageView, and several LinearLayouts plus a RelativeLayout. Callers inflate through
 * either inflate overload or hand an existing root to bind, and both routes run the same fifteen
 * lookups in a fixed order. A built binding holds every child as a non-null final field; if any
 * lookup fails, bind throws and no binding is returned.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogMeasureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, not a button class, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivCenterIcon;

  /**
   * The lookup result is assigned as AppCompatImageView, so the view with the iv_checking_gif ID
   * must be that type or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivCheckingGif;

  @NonNull
  public final ImageView ivStatusError;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llValue;

  /**
   * This field is an ImageView found by the ll_value_icon ID, not a LinearLayout like llComplete,
   * llValue and llValueOxgen.
   */
  @NonNull
  public final ImageView llValueIcon;

  @NonNull
  public final LinearLayout llValueOxgen;

  @NonNull
  public final RelativeLayout rlChecking;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final TextView tvOxgenValue;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * unitTv and tvUnit are separate views, looked up from the unit_tv and tv_unit IDs respectively.
   */
  @NonNull
  public final TextView unitTv;

  /**
   * Private and called only from bind, with its arguments in the same order as the lookups there.
   */
  private DialogMeasureBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction,
      @NonNull ImageView ivCenterIcon, @NonNull AppCompatImageView ivCheckingGif,
      @NonNull ImageView ivStatusError, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llValue, @NonNull ImageView llValueIcon,
      @NonNull LinearLayout llValueOxgen, @NonNull RelativeLayout rlChecking,
      @NonNull TextView tvHeartRateValue, @NonNull TextView tvOxgenValue,
      @NonNull TextView tvStatusHint, @NonNull TextView tvStatusTitle, @NonNull TextView tvUnit,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivCenterIcon = ivCenterIcon;
    this.ivCheckingGif = ivCheckingGif;
    this.ivStatusError = ivStatusError;
    this.llComplete = llComplete;
    this.llValue = llValue;
    this.llValueIcon = llValueIcon;
    this.llValueOxgen = llValueOxgen;
    this.rlChecking = rlChecking;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvOxgenValue = tvOxgenValue;
    this.tvStatusHint = tvStatusHint;
    this.tvStatusTitle = tvStatusTitle;
    this.tvUnit = tvUnit;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, leaving the root
    // detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root; attaching is done with
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is updated before each lookup so the labelled break leaves the first failing ID in it
      // for the message after the block.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_checking_gif;
      AppCompatImageView ivCheckingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckingGif == null) {
        break missingId;
      }

      id = R.id.iv_status_error;
      ImageView ivStatusError = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusError == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.ll_value_icon;
      ImageView llValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (llValueIcon == null) {
        break missingId;
      }

      id = R.id.ll_value_oxgen;
      LinearLayout llValueOxgen = ViewBindings.findChildViewById(rootView, id);
      if (llValueOxgen == null) {
        break missingId;
      }

      id = R.id.rl_checking;
      RelativeLayout rlChecking = ViewBindings.findChildViewById(rootView, id);
      if (rlChecking == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_value;
      TextView tvHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tv_oxgen_value;
      TextView tvOxgenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOxgenValue == null) {
        break missingId;
      }

      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root; another root type throws ClassCastException
      // here, after all fifteen lookups have passed.
      return new DialogMeasureBinding((FrameLayout) rootView, btnAction, ivCenterIcon,
          ivCheckingGif, ivStatusError, llComplete, llValue, llValueIcon, llValueOxgen, rlChecking,
          tvHeartRateValue, tvOxgenValue, tvStatusHint, tvStatusTitle, tvUnit, unitTv);
    }
    // Turns the numeric ID into its full name for the message, e.g.
    // com.fenmelor.calmevik:id/rl_checking if that view were the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
