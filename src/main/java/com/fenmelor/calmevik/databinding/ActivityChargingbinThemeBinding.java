/*
 * Binds the activity_chargingbin_theme layout into eight typed child views, among them two
 * RecyclerViews and a ConsecutiveScrollerLayout, plus its LinearLayout root. An inflate overload
 * builds the layout and hands its root to bind. bind finds each id beneath the root in field order
 * and constructs the object only when all of them are found. The first absent id ends the lookups
 * with a NullPointerException naming it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class ActivityChargingbinThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final FrameLayout layoutCustomView;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Typed as the library's ConsecutiveScrollerLayout and found by my_context like any other child;
   * a view of another type there throws ClassCastException in bind.
   */
  @NonNull
  public final ConsecutiveScrollerLayout myContext;

  /**
   * recyTheme and recyThemeHistory come from distinct ids, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView recyTheme;

  @NonNull
  public final RecyclerView recyThemeHistory;

  @NonNull
  public final TextView tvTitle;

  private ActivityChargingbinThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCustom,
      @NonNull FrameLayout layoutCustomView, @NonNull LinearLayout llHistory,
      @NonNull ConsecutiveScrollerLayout myContext, @NonNull RecyclerView recyTheme,
      @NonNull RecyclerView recyThemeHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCustom = ivCustom;
    this.layoutCustomView = layoutCustomView;
    this.llHistory = llHistory;
    this.myContext = myContext;
    this.recyTheme = recyTheme;
    this.recyThemeHistory = recyThemeHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingbinThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingbinThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_chargingbin_theme, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingbinThemeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A break keeps id at the lookup that failed and skips the constructor call.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.layout_custom_view;
      FrameLayout layoutCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomView == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.my_context;
      ConsecutiveScrollerLayout myContext = ViewBindings.findChildViewById(rootView, id);
      if (myContext == null) {
        break missingId;
      }

      id = R.id.recy_theme;
      RecyclerView recyTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyTheme == null) {
        break missingId;
      }

      id = R.id.recy_theme_history;
      RecyclerView recyThemeHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyThemeHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // here.
      return new ActivityChargingbinThemeBinding((LinearLayout) rootView, ivBack, ivCustom,
          layoutCustomView, llHistory, myContext, recyTheme, recyThemeHistory, tvTitle);
    }
    // Names only the first missing id, e.g. "com.fenmelor.calmevik:id/recy_theme_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
