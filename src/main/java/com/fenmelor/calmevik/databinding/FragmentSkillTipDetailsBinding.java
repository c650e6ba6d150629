/*
 * Holds direct references to the root LinearLayout and five child views of the skill tip details
 * layout, each found once by id. inflate builds the view tree and delegates to bind, which checks
 * each view in turn and fails with the resource name of the first one that is absent. Every field
 * is final, so the binding does not change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentSkillTipDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetailsPic;

  @NonNull
  public final RecyclerView recyTipsDetails;

  @NonNull
  public final TextView tvBigText;

  @NonNull
  public final TextView tvDetailsTitle;

  private FragmentSkillTipDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDetailsPic, @NonNull RecyclerView recyTipsDetails,
      @NonNull TextView tvBigText, @NonNull TextView tvDetailsTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDetailsPic = ivDetailsPic;
    this.recyTipsDetails = recyTipsDetails;
    this.tvBigText = tvBigText;
    this.tvDetailsTitle = tvDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind passed to the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentSkillTipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillTipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so root stays the inflated layout rather
    // than the parent while the parent still supplies layout params; the view is added by hand
    // just below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_skill_tip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillTipDetailsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first miss; break skips the constructor and
    // falls through to the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_details_pic;
      ImageView ivDetailsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsPic == null) {
        break missingId;
      }

      id = R.id.recy_tips_details;
      RecyclerView recyTipsDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyTipsDetails == null) {
        break missingId;
      }

      id = R.id.tv_big_text;
      TextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new FragmentSkillTipDetailsBinding((LinearLayout) rootView, ivBack, ivDetailsPic,
          recyTipsDetails, tvBigText, tvDetailsTitle);
    }
    // For example, if tv_big_text is absent the message names that resource, even when
    // tv_details_title is missing as well, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
