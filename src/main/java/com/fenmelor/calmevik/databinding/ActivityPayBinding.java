/*
 * Binds the four required views of the activity_pay layout, under a LinearLayout root, into typed
 * final fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * btn_submit_order, iv_back, tv_prices and tv_title in that order, and builds the binding only if
 * all four exist. Otherwise it throws with the resource name of the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so it runs only after bind has found all four views.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitOrder, @NonNull ImageView ivBack,
      @NonNull TextView tvPrices, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.ivBack = ivBack;
    this.tvPrices = tvPrices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; the attach step below
    // is done by hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_submit_order;
      AppCompatButton btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityPayBinding((LinearLayout) rootView, btnSubmitOrder, ivBack, tvPrices,
          tvTitle);
    }
    // Example: if tv_prices is missing, the three earlier lookups succeed, id stays at
    // R.id.tv_prices, and the message ends in id/tv_prices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
