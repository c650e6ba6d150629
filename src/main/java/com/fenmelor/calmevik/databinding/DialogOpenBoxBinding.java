/*
 * Wraps the open-box dialog layout, whose FrameLayout root holds four LinearLayout groups, an
 * image, a set of numbered text views, four coupon labels and a read-text label. Both inflate
 * overloads build the tree from R.layout.dialog_open_box and pass it to bind, and bind can also be
 * called directly on an existing tree. bind finds all twenty-two children by id once, in a fixed
 * order, and the private constructor stores them in final fields. Any missing id or a
 * non-FrameLayout root fails in bind, so a returned binding always has every field set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogOpenBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayout even though the name says constraintLayout; the same holds for the other
   * three group fields.
   */
  @NonNull
  public final LinearLayout constraintLayout1;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView ivDefault;

  /**
   * Ids tv_01 to tv_04 fill tv01 to tv04, and tv_1_1 to tv_4_2 fill tv11 to tv42, each with its
   * underscores dropped.
   */
  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv42;

  @NonNull
  public final TextView tvCoupon1;

  @NonNull
  public final TextView tvCoupon2;

  @NonNull
  public final TextView tvCoupon3;

  @NonNull
  public final TextView tvCoupon4;

  /**
   * Its id, R.id.tvReadText, is written without underscores, unlike the other ids this class looks
   * up.
   */
  @NonNull
  public final TextView tvReadText;

  /**
   * Takes its twenty-three arguments by position, in the same order bind passes them. Because most
   * share the TextView type, swapping two parameters would still compile but put views into the
   * wrong fields.
   */
  private DialogOpenBoxBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayout1, @NonNull LinearLayout constraintLayout2,
      @NonNull LinearLayout constraintLayout3, @NonNull LinearLayout constraintLayout4,
      @NonNull AppCompatImageView ivDefault, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv31,
      @NonNull TextView tv32, @NonNull TextView tv41, @NonNull TextView tv42,
      @NonNull TextView tvCoupon1, @NonNull TextView tvCoupon2, @NonNull TextView tvCoupon3,
      @NonNull TextView tvCoupon4, @NonNull TextView tvReadText) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.ivDefault = ivDefault;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tvCoupon1 = tvCoupon1;
    this.tvCoupon2 = tvCoupon2;
    this.tvCoupon3 = tvCoupon3;
    this.tvCoupon4 = tvCoupon4;
    this.tvReadText = tvReadText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root itself; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_open_box, parent, false);
    // Adds the root by hand; attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenBoxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The groups are looked up first, then the image, tv_01 to tv_04, the numbered pairs, the
      // coupons and tvReadText. The earliest missing id in this order is the one reported.
      id = R.id.constraintLayout_1;
      LinearLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_3;
      LinearLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_4;
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_default;
      AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_1_2;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      // Example: if only tv_2_1 were absent, the eleven lookups before it succeed, this twelfth
      // one breaks out, and tv_2_2 onward are never searched.
      id = R.id.tv_2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_2_2;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv_3_1;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_3_2;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv_4_1;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_4_2;
      TextView tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_1;
      TextView tvCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_2;
      TextView tvCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_3;
      TextView tvCoupon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon3 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_4;
      TextView tvCoupon4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon4 == null) {
        break missingId;
      }

      id = R.id.tvReadText;
      TextView tvReadText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadText == null) {
        break missingId;
      }

      // Reached only when all twenty-two views exist; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogOpenBoxBinding((FrameLayout) rootView, constraintLayout1, constraintLayout2,
          constraintLayout3, constraintLayout4, ivDefault, tv01, tv02, tv03, tv04, tv11, tv12, tv21,
          tv22, tv31, tv32, tv41, tv42, tvCoupon1, tvCoupon2, tvCoupon3, tvCoupon4, tvReadText);
    }
    // getResourceName turns the failed id into a package:id/entry style name, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
