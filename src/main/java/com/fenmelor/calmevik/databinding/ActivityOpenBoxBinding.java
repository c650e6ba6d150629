/*
 * Binds the ten views of the activity_open_box layout, among them a Banner, a CustomVideoView and
 * three buttons, to final fields of one object. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind looks up each child by id and
 * constructs the binding only when every one is present. A missing view stops construction and
 * reports its resource name, so no binding is ever returned with a null field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.guide.CustomVideoView;
import com.to.aboomy.pager2banner.Banner;

public final class ActivityOpenBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetItNow;

  @NonNull
  public final AppCompatButton btnNewUser;

  @NonNull
  public final AppCompatButton btnToWarehouse;

  @NonNull
  public final LinearLayout llNewUser;

  @NonNull
  public final LinearLayout llShowResult;

  @NonNull
  public final Banner openBoxBanner;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CustomVideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityOpenBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetItNow, @NonNull AppCompatButton btnNewUser,
      @NonNull AppCompatButton btnToWarehouse, @NonNull LinearLayout llNewUser,
      @NonNull LinearLayout llShowResult, @NonNull Banner openBoxBanner,
      @NonNull TextView tvAllPrice, @NonNull TextView tvBoxName, @NonNull TextView tvPrice,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.btnGetItNow = btnGetItNow;
    this.btnNewUser = btnNewUser;
    this.btnToWarehouse = btnToWarehouse;
    this.llNewUser = llNewUser;
    this.llShowResult = llShowResult;
    this.openBoxBanner = openBoxBanner;
    this.tvAllPrice = tvAllPrice;
    this.tvBoxName = tvBoxName;
    this.tvPrice = tvPrice;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned root is this layout's own ConstraintLayout;
    // the addView call below attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_open_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenBoxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A labeled block: each break jumps past the return to the throw with id still holding the
    // last id tried, while a full run returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btn_get_it_now;
      // findChildViewById searches below rootView, so the root itself never matches, and the
      // result takes the declared field type.
      AppCompatButton btnGetItNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetItNow == null) {
        break missingId;
      }

      id = R.id.btn_new_user;
      AppCompatButton btnNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnNewUser == null) {
        break missingId;
      }

      id = R.id.btn_to_warehouse;
      AppCompatButton btnToWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (btnToWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_new_user;
      LinearLayout llNewUser = ViewBindings.findChildViewById(rootView, id);
      if (llNewUser == null) {
        break missingId;
      }

      id = R.id.ll_show_result;
      LinearLayout llShowResult = ViewBindings.findChildViewById(rootView, id);
      if (llShowResult == null) {
        break missingId;
      }

      id = R.id.open_box_banner;
      Banner openBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (openBoxBanner == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing; for example, if
      // both tv_price and video_view are absent, tv_price is named.
      id = R.id.video_view;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityOpenBoxBinding((ConstraintLayout) rootView, btnGetItNow, btnNewUser,
          btnToWarehouse, llNewUser, llShowResult, openBoxBanner, tvAllPrice, tvBoxName, tvPrice,
          videoView);
    }
    // The message uses the full resource name, for example com.fenmelor.calmevik:id/tv_price, not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException keeps the @NonNull promise on the fields, because callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
