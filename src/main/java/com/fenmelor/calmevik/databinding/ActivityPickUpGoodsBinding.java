/*
 * Binds the activity_pick_up_goods layout to four typed view references under a LinearLayout root:
 * an AppCompatButton, an ImageView, a RecyclerView and a TextView. inflate creates the tree and
 * passes it to bind. bind either returns the filled binding or throws a NullPointerException
 * naming the first required view it could not find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityPickUpGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final ImageView ivAllWell;

  @NonNull
  public final RecyclerView recyMyCollect;

  @NonNull
  public final TextView tvNumber;

  private ActivityPickUpGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBuyNow, @NonNull ImageView ivAllWell,
      @NonNull RecyclerView recyMyCollect, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.ivAllWell = ivAllWell;
    this.recyMyCollect = recyMyCollect;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Adding the view is left to the next step, which
    // calls parent.addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_up_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control leaves this block with id set to that view's id. For
    // example, if btn_buy_now is present but iv_all_well is absent, the message names iv_all_well,
    // and recy_my_collect and tv_number are never looked up.
    missingId: {
      id = R.id.btn_buy_now;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_all_well;
      ImageView ivAllWell = ViewBindings.findChildViewById(rootView, id);
      if (ivAllWell == null) {
        break missingId;
      }

      id = R.id.recy_my_collect;
      RecyclerView recyMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (recyMyCollect == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Returned only after all four views were found. The root is cast to LinearLayout, the type
      // getRoot declares.
      return new ActivityPickUpGoodsBinding((LinearLayout) rootView, btnBuyNow, ivAllWell,
          recyMyCollect, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
