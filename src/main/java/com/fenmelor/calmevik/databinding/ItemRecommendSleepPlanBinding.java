/*
 * Holds the views of the item_recommend_sleep_plan layout: a ConstraintLayout root, which also
 * fills constraintBg, plus a CardView, an image view and two text views. bind finds the four
 * children by id in order and throws a NullPointerException naming the first one absent, so a
 * constructed instance has all fields set. The inflate overloads create the layout and return
 * bind's result.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemRecommendSleepPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * constraintBg is the same object as the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintBg;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPeopleNum;

  private ItemRecommendSleepPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintBg,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtPeopleNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintBg = constraintBg;
    this.ivBg = ivBg;
    this.txtName = txtName;
    this.txtPeopleNum = txtPeopleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendSleepPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, since the inflater has nothing to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendSleepPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so attaching stays under the check below; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_recommend_sleep_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendSleepPlanBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      // Child lookups start below the root, so an id on the root itself is never matched.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is taken directly for constraintBg; it must be a ConstraintLayout, else
      // ClassCastException.
      ConstraintLayout constraintBg = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_people_num;
      AppCompatTextView txtPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPeopleNum == null) {
        break missingId;
      }

      return new ItemRecommendSleepPlanBinding((ConstraintLayout) rootView, cardView,
          constraintBg, ivBg, txtName, txtPeopleNum);
    }
    // Example: if card_view and iv_bg are both missing, id still equals R.id.card_view, so only
    // card_view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
