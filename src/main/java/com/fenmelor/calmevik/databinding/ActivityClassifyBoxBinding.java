/*
 * Binds the views of the activity_classify_box layout to typed fields. inflate builds the
 * hierarchy from that layout and passes it on to bind. bind looks up eleven child views by id in a
 * fixed order. The instance is built only when all of them exist; otherwise an exception reports
 * the first id that could not be found.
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
 * Every field is final and set once by the private constructor, so the only ways to get an
 * instance are bind and inflate.
 */
public final class ActivityClassifyBoxBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to that type before storing it here.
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
   * Private, so the null checks in bind guard every path that creates an instance.
   */
  private ActivityClassifyBoxBinding(@NonNull LinearLayout rootView,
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
  public static ActivityClassifyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand. A non-null parent still
    // provides layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_classify_box, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBoxBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, which is the one reported after a failed lookup.
    int id;
    // A break from this block jumps past the return to the error path.
    missingId: {
      id = R.id.btn_search;
      // The result is cast to the declared local type, here MaterialButton.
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

      // The cast fails with ClassCastException when the root view is not a LinearLayout.
      return new ActivityClassifyBoxBinding((LinearLayout) rootView, btnSearch, etInput, ivBack,
          ivPriceDown, ivPriceUp, ivSalesVolumeDown, ivSalesVolumeUp, recyClassifyCommodity,
          tvPrice, tvSalesVolume, tvTitle);
    }
    // For example, if tv_price is missing, the first eight lookups succeed, the ninth breaks, and
    // the resource name of tv_price goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
