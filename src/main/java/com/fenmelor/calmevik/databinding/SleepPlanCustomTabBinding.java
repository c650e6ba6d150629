/*
 * Binds the sleep_plan_custom_tab layout, a LinearLayout root with two TextViews, tvTab and
 * tvTabEn. Inflating and binding an existing tree both end in bind. bind requires both ids under
 * the root and throws, naming the first one absent.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class SleepPlanCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTabEn;

  /**
   * tvTab and tvTabEn are both TextViews, so the argument order in bind is the only thing keeping
   * each in its own field.
   */
  private SleepPlanCustomTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab,
      @NonNull TextView tvTabEn) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.tvTabEn = tvTabEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepPlanCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepPlanCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_plan_custom_tab, parent, false);
    // attachToParent true requires a non-null parent; the view is added after inflation so the
    // root handed to bind is this layout's own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepPlanCustomTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_en;
      TextView tvTabEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEn == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other type throws ClassCastException.
      return new SleepPlanCustomTabBinding((LinearLayout) rootView, tvTab, tvTabEn);
    }
    // id is tv_tab if the first lookup failed and tv_tab_en if the second did; getResourceName
    // turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
