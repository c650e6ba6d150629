/*
 * Holds typed references to the back icon, tab strip and pager of the scan-or-show-product layout,
 * built by inflate and then bind. bind checks the three ids in order. It either returns a complete
 * binding or throws naming the first id it could not find. It does not connect the tabs to the
 * pager.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityScanOrShowProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScanOrShowProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanOrShowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanOrShowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. The optional
    // parent only provides layout params, and attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_scan_or_show_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanOrShowProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // view_pager is a shared id constant, but the lookup is scoped to this rootView, so it finds
      // only this layout's pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass, so a wrong root type
      // surfaces as ClassCastException, not the missing-view message.
      return new ActivityScanOrShowProductBinding((LinearLayout) rootView, ivBack, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
