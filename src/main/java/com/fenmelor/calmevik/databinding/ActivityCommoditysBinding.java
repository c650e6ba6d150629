/*
 * Binds the activity_commoditys layout to typed view references, with no data-binding expressions.
 * A caller gets an instance either from inflate, which builds the layout and then hands it to
 * bind, or directly from bind on a view that is already inflated. bind looks up fourteen child
 * views by id, in order, and passes them to the private constructor together with the root cast to
 * LinearLayout. The resulting object only holds references, so callers read its public final
 * fields and use getRoot as the content view.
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
import com.youth.banner.Banner;

public final class ActivityCommoditysBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a layout
   * whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerCommodity;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoCollection;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCommodityDetails;

  @NonNull
  public final LinearLayout llGoService;

  @NonNull
  public final LinearLayout llGoShop;

  @NonNull
  public final TextView tvCommodityName;

  /**
   * Typed ImageView, not TextView, because that is the type bind requests for R.id.tv_go_service.
   */
  @NonNull
  public final ImageView tvGoService;

  @NonNull
  public final TextView tvIntegrals;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCommoditysBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerCommodity,
      @NonNull AppCompatButton btnBuy, @NonNull ImageView ivBack,
      @NonNull ImageView ivGoCollection, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llCommodityDetails,
      @NonNull LinearLayout llGoService, @NonNull LinearLayout llGoShop,
      @NonNull TextView tvCommodityName, @NonNull ImageView tvGoService,
      @NonNull TextView tvIntegrals, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerCommodity = bannerCommodity;
    this.btnBuy = btnBuy;
    this.ivBack = ivBack;
    this.ivGoCollection = ivGoCollection;
    this.llBuy = llBuy;
    this.llCollection = llCollection;
    this.llCommodityDetails = llCommodityDetails;
    this.llGoService = llGoService;
    this.llGoShop = llGoShop;
    this.tvCommodityName = tvCommodityName;
    this.tvGoService = tvGoService;
    this.tvIntegrals = tvIntegrals;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters of the root element are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityCommoditysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself and
    // not the parent. Attaching is then done by hand below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commoditys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditysBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // The lookups run in order, and the first one that returns null breaks out of this block,
    // skipping the constructor call. For example, if the layout lacks iv_back, the banner and
    // button lookups succeed, id is set to R.id.iv_back, and the break leads straight to the
    // exception with that resource name.
    missingId: {
      id = R.id.banner_commodity;
      Banner bannerCommodity = ViewBindings.findChildViewById(rootView, id);
      if (bannerCommodity == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_go_collection;
      ImageView ivGoCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivGoCollection == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_commodity_details;
      LinearLayout llCommodityDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityDetails == null) {
        break missingId;
      }

      id = R.id.ll_go_service;
      LinearLayout llGoService = ViewBindings.findChildViewById(rootView, id);
      if (llGoService == null) {
        break missingId;
      }

      id = R.id.ll_go_shop;
      LinearLayout llGoShop = ViewBindings.findChildViewById(rootView, id);
      if (llGoShop == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_go_service;
      ImageView tvGoService = ViewBindings.findChildViewById(rootView, id);
      if (tvGoService == null) {
        break missingId;
      }

      id = R.id.tv_integrals;
      TextView tvIntegrals = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrals == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new ActivityCommoditysBinding((LinearLayout) rootView, bannerCommodity, btnBuy, ivBack,
          ivGoCollection, llBuy, llCollection, llCommodityDetails, llGoService, llGoShop,
          tvCommodityName, tvGoService, tvIntegrals, tvPrice, tvTitle);
    }
    // Turns the failed numeric id into its resource name for the message. This runs only after a
    // break, because the path where every lookup succeeds returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
