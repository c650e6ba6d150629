/*
 * Binds the views of the fragment_function_setting layout to typed final fields, so callers reach
 * them without repeated lookups. A caller gets an instance only through inflate or bind: inflate
 * builds the view tree and hands its root to bind. bind looks up fifteen child views by id and
 * passes them, with the root, to the private constructor. If any one is absent, bind throws
 * instead of returning a partial object, so every field of a returned instance is non-null.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentFunctionSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only by getRoot. bind casts the given
   * view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivHealthCheck;

  @NonNull
  public final ImageView ivShopCheck;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSetHealthData;

  @NonNull
  public final LinearLayout llThemeSegment;

  @NonNull
  public final RelativeLayout rlHealth;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final TextView tvFunc;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvThemeDark;

  @NonNull
  public final TextView tvThemeLight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only way in: it calls this only after all fifteen lookups succeed,
   * which is what backs the NonNull marks on every field.
   */
  private FragmentFunctionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivHealthCheck, @NonNull ImageView ivShopCheck,
      @NonNull LinearLayout llFunc, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llSetHealthData, @NonNull LinearLayout llThemeSegment,
      @NonNull RelativeLayout rlHealth, @NonNull RelativeLayout rlShop, @NonNull TextView tvFunc,
      @NonNull TextView tvLanguage, @NonNull TextView tvThemeDark, @NonNull TextView tvThemeLight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivHealthCheck = ivHealthCheck;
    this.ivShopCheck = ivShopCheck;
    this.llFunc = llFunc;
    this.llLanguage = llLanguage;
    this.llSetHealthData = llSetHealthData;
    this.llThemeSegment = llThemeSegment;
    this.rlHealth = rlHealth;
    this.rlShop = rlShop;
    this.tvFunc = tvFunc;
    this.tvLanguage = tvLanguage;
    this.tvThemeDark = tvThemeDark;
    this.tvThemeLight = tvThemeLight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, not a copy, so changes made through it show in the
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the parent only supplies layout params, and
    // attaching is done by hand next. This keeps the result built around the layout root rather
    // than the parent. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_function_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The order of the steps below decides the message: the block stops at the first failed
    // lookup. If both iv_back and tv_title were absent, the exception would name only iv_back.
    missingId: {
      id = R.id.fl_toolbar;
      // findChildViewById searches the children of rootView, so the root's own id is never matched
      // here. If rootView is not a ViewGroup, every lookup returns null and bind fails on
      // fl_toolbar.
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_health_check;
      ImageView ivHealthCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthCheck == null) {
        break missingId;
      }

      id = R.id.iv_shop_check;
      ImageView ivShopCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCheck == null) {
        break missingId;
      }

      id = R.id.ll_func;
      LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_set_health_data;
      LinearLayout llSetHealthData = ViewBindings.findChildViewById(rootView, id);
      if (llSetHealthData == null) {
        break missingId;
      }

      id = R.id.ll_theme_segment;
      LinearLayout llThemeSegment = ViewBindings.findChildViewById(rootView, id);
      if (llThemeSegment == null) {
        break missingId;
      }

      id = R.id.rl_health;
      RelativeLayout rlHealth = ViewBindings.findChildViewById(rootView, id);
      if (rlHealth == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RelativeLayout rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.tv_func;
      TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_theme_dark;
      TextView tvThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDark == null) {
        break missingId;
      }

      id = R.id.tv_theme_light;
      TextView tvThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast throws ClassCastException if bind is handed a
      // root that is not a LinearLayout, even when all ids were found.
      return new FragmentFunctionSettingBinding((LinearLayout) rootView, flToolbar, ivBack,
          ivHealthCheck, ivShopCheck, llFunc, llLanguage, llSetHealthData, llThemeSegment, rlHealth,
          rlShop, tvFunc, tvLanguage, tvThemeDark, tvThemeLight, tvTitle);
    }
    // id is still the value set just before the failing lookup; getResourceName turns it into the
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
