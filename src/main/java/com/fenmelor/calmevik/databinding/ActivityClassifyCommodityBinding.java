/*
 * Binds the views of the activity_classify_commodity layout to typed fields. It looks up the same
 * eleven ids, with the same view types, as the classify box binding, but it does so against its
 * own layout. inflate creates the hierarchy and calls bind. bind checks each child in a fixed
 * order and returns an instance only when all are present; otherwise it throws, naming the first
 * missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and assigned once in the private constructor, so instances come only from
 * bind or inflate.
 */
public final class ActivityClassifyCommodityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because the root passed to bind is cast to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final ImageView ivSalesVolumeDown;

  @NonNull
  public final ImageView ivSalesVolumeUp;

  @NonNull
  public final RecyclerView recyClassifyCommodity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all eleven lookups have succeeded.
   */
  private ActivityClassifyCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearch, @NonNull EditText etInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivPriceDown, @NonNull ImageView ivPriceUp,
      @NonNull ImageView ivSalesVolumeDown, @NonNull ImageView ivSalesVolumeUp,
      @NonNull RecyclerView recyClassifyCommodity, @NonNull TextView tvPrice,
      @NonNull TextView tvSalesVolume, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.ivSalesVolumeDown = ivSalesVolumeDown;
    this.ivSalesVolumeUp = ivSalesVolumeUp;
    this.recyClassifyCommodity = recyClassifyCommodity;
    this.tvPrice = tvPrice;
    this.tvSalesVolume = tvSalesVolume;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is always the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_classify_commodity, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyCommodityBinding bind(@NonNull View rootView) {
    // Tracks the id under test so that the error path can name it.
    int id;
    // Any null lookup breaks out here, which skips the constructor call.
    missingId: {
      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_price_down;
      ImageView ivPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDown == null) {
        break missingId;
      }

      id = R.id.iv_price_up;
      ImageView ivPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUp == null) {
        break missingId;
      }

      id = R.id.iv_sales_volume_down;
      ImageView ivSalesVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesVolumeDown == null) {
        break missingId;
      }

      id = R.id.iv_sales_volume_up;
      ImageView ivSalesVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesVolumeUp == null) {
        break missingId;
      }

      id = R.id.recy_classify_commodity;
      // The RecyclerView is only located here; nothing in this binding gives it an adapter or a
      // layout manager.
      RecyclerView recyClassifyCommodity = ViewBindings.findChildViewById(rootView, id);
      if (recyClassifyCommodity == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityClassifyCommodityBinding((LinearLayout) rootView, btnSearch, etInput,
          ivBack, ivPriceDown, ivPriceUp, ivSalesVolumeDown, ivSalesVolumeUp, recyClassifyCommodity,
          tvPrice, tvSalesVolume, tvTitle);
    }
    // For example, when only tv_title is missing, ten lookups pass and the eleventh reports
    // tv_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
