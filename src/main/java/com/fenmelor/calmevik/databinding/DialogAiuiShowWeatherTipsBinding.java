/*
 * View binding for the weather-tips dialog layout, exposing its root LinearLayout and fifteen
 * children. Eight are found by weather ids and seven by cookbook ids. inflate creates the tree and
 * gives the root to bind. bind searches for each id in a fixed order and constructs the binding
 * only if all fifteen are present. The first id that is not found ends the search and is named in
 * a NullPointerException, so a layout lacking either group of ids fails at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.dialog_aiui_show_weather_tips.
 */
public final class DialogAiuiShowWeatherTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeatherQuestion;

  @NonNull
  public final TextView tvWeatherAiuiResult;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ImageView ivWeatherDismiss;

  @NonNull
  public final ImageView ivWeatherAiuiPic;

  /**
   * From here the fields come from the cookbook ids, so this layout must contain the cookbook
   * views alongside the weather views.
   */
  @NonNull
  public final TextView tvCookbookQuestion;

  @NonNull
  public final TextView tvCookbookAiuiResult;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivCookbookDismiss;

  @NonNull
  public final ImageView ivCookbookAiuiPic;

  /**
   * Private: only bind constructs the binding, after confirming that all fifteen views are
   * non-null.
   */
  private DialogAiuiShowWeatherTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWeatherQuestion,
      @NonNull TextView tvWeatherAiuiResult,
      @NonNull TextView tvTemp,
      @NonNull TextView tvAirQuality,
      @NonNull TextView tvCity,
      @NonNull ImageView ivWeather,
      @NonNull ImageView ivWeatherDismiss,
      @NonNull ImageView ivWeatherAiuiPic,
      @NonNull TextView tvCookbookQuestion,
      @NonNull TextView tvCookbookAiuiResult,
      @NonNull TextView tvGoodsName,
      @NonNull TextView tvDetails,
      @NonNull ImageView ivGoods,
      @NonNull ImageView ivCookbookDismiss,
      @NonNull ImageView ivCookbookAiuiPic) {
    this.rootView = rootView;
    this.tvWeatherQuestion = tvWeatherQuestion;
    this.tvWeatherAiuiResult = tvWeatherAiuiResult;
    this.tvTemp = tvTemp;
    this.tvAirQuality = tvAirQuality;
    this.tvCity = tvCity;
    this.ivWeather = ivWeather;
    this.ivWeatherDismiss = ivWeatherDismiss;
    this.ivWeatherAiuiPic = ivWeatherAiuiPic;
    this.tvCookbookQuestion = tvCookbookQuestion;
    this.tvCookbookAiuiResult = tvCookbookAiuiResult;
    this.tvGoodsName = tvGoodsName;
    this.tvDetails = tvDetails;
    this.ivGoods = ivGoods;
    this.ivCookbookDismiss = ivCookbookDismiss;
    this.ivCookbookAiuiPic = ivCookbookAiuiPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiuiShowWeatherTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root is detached and has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiuiShowWeatherTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses attachToRoot false so that bind sees the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_aiui_show_weather_tips, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiuiShowWeatherTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a break leaves id naming the missing view and all views found
    // so far are discarded.
    missingId: {
      id = R.id.tv_weather_question;
      TextView tvWeatherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherQuestion == null) {
        break missingId;
      }

      id = R.id.tv_weather_aiui_result;
      TextView tvWeatherAiuiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherAiuiResult == null) {
        break missingId;
      }

      // Trace: with tv_temp absent, the search stops after two successful lookups and id holds
      // R.id.tv_temp for the exception.
      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather_dismiss;
      ImageView ivWeatherDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherDismiss == null) {
        break missingId;
      }

      id = R.id.iv_weather_aiui_pic;
      ImageView ivWeatherAiuiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherAiuiPic == null) {
        break missingId;
      }

      // The first cookbook lookup: a layout that contains only the weather views fails here.
      id = R.id.tv_cookbook_question;
      TextView tvCookbookQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCookbookQuestion == null) {
        break missingId;
      }

      id = R.id.tv_cookbook_aiui_result;
      TextView tvCookbookAiuiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCookbookAiuiResult == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_cookbook_dismiss;
      ImageView ivCookbookDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivCookbookDismiss == null) {
        break missingId;
      }

      id = R.id.iv_cookbook_aiui_pic;
      ImageView ivCookbookAiuiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCookbookAiuiPic == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a LinearLayout for the
      // cast.
      return new DialogAiuiShowWeatherTipsBinding((LinearLayout) rootView, tvWeatherQuestion, tvWeatherAiuiResult, tvTemp, tvAirQuality, tvCity, ivWeather, ivWeatherDismiss, ivWeatherAiuiPic, tvCookbookQuestion, tvCookbookAiuiResult, tvGoodsName, tvDetails, ivGoods, ivCookbookDismiss, ivCookbookAiuiPic);
    }
    // getResourceName turns the missing id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
