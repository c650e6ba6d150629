/*
 * Binds the activity_box_details layout. inflate builds the view tree, and bind fetches twelve
 * required child views by id, one for each public field, and stores them with the LinearLayout
 * root. Lookups run in the same order as the fields. The first one that returns null skips the
 * constructor and throws a NullPointerException naming that id. The holder has no setters, so
 * callers read the final fields and call getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.HeaderView.HeaderRecyclerView;

public final class ActivityBoxDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMarchOpen;

  @NonNull
  public final ImageView ivMarchBg;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llBoxLeftBtn;

  @NonNull
  public final LinearLayout llBoxRightBtn;

  /**
   * Declared as HeaderRecyclerView, so the view with id recy_box must have that type. Otherwise
   * bind fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final HeaderRecyclerView recyBox;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvBoxPrice1;

  @NonNull
  public final TextView tvBoxPrice2;

  @NonNull
  public final TextView tvBoxPriceName;

  @NonNull
  public final TextView txtMarchMoney;

  @NonNull
  public final TextView txtMarchTip;

  /**
   * Private and reached only from bind, so every field is already checked as non-null when it is
   * stored.
   */
  private ActivityBoxDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintMarchOpen, @NonNull ImageView ivMarchBg,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llBoxLeftBtn,
      @NonNull LinearLayout llBoxRightBtn, @NonNull HeaderRecyclerView recyBox,
      @NonNull TextView test, @NonNull TextView tvBoxPrice1, @NonNull TextView tvBoxPrice2,
      @NonNull TextView tvBoxPriceName, @NonNull TextView txtMarchMoney,
      @NonNull TextView txtMarchTip) {
    this.rootView = rootView;
    this.constraintMarchOpen = constraintMarchOpen;
    this.ivMarchBg = ivMarchBg;
    this.llBottomView = llBottomView;
    this.llBoxLeftBtn = llBoxLeftBtn;
    this.llBoxRightBtn = llBoxRightBtn;
    this.recyBox = recyBox;
    this.test = test;
    this.tvBoxPrice1 = tvBoxPrice1;
    this.tvBoxPrice2 = tvBoxPrice2;
    this.tvBoxPriceName = tvBoxPriceName;
    this.txtMarchMoney = txtMarchMoney;
    this.txtMarchTip = txtMarchTip;
  }

  /**
   * Returns the LinearLayout type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout parameters, but attachment
    // is left to the check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_box_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and not rootView itself, so every id must
   * belong to a descendant. Each step sets id before it looks the view up, so the throw below
   * always knows which lookup failed.
   */
  @NonNull
  public static ActivityBoxDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraint_march_open;
      ConstraintLayout constraintMarchOpen = ViewBindings.findChildViewById(rootView, id);
      if (constraintMarchOpen == null) {
        break missingId;
      }

      id = R.id.iv_march_bg;
      ImageView ivMarchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarchBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_box_left_btn;
      LinearLayout llBoxLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_box_right_btn;
      LinearLayout llBoxRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBoxRightBtn == null) {
        break missingId;
      }

      // As in the other steps, a null result jumps straight to the throw and later views are never
      // checked.
      id = R.id.recy_box;
      HeaderRecyclerView recyBox = ViewBindings.findChildViewById(rootView, id);
      if (recyBox == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_box_price1;
      TextView tvBoxPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_box_price2;
      TextView tvBoxPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_box_price_name;
      TextView tvBoxPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPriceName == null) {
        break missingId;
      }

      id = R.id.txt_march_money;
      TextView txtMarchMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMarchMoney == null) {
        break missingId;
      }

      id = R.id.txt_march_tip;
      TextView txtMarchTip = ViewBindings.findChildViewById(rootView, id);
      if (txtMarchTip == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share
      // the LinearLayout or TextView type, so swapping two would still compile but would wire
      // fields to the wrong views.
      return new ActivityBoxDetailsBinding((LinearLayout) rootView, constraintMarchOpen, ivMarchBg,
          llBottomView, llBoxLeftBtn, llBoxRightBtn, recyBox, test, tvBoxPrice1, tvBoxPrice2,
          tvBoxPriceName, txtMarchMoney, txtMarchTip);
    }
    // Example: if only tv_box_price2 is missing, ten lookups succeed and id still holds
    // R.id.tv_box_price2. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
