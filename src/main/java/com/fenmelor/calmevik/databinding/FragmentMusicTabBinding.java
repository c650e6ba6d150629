/*
 * Gives typed, non-null access to the six views of the fragment_music_tab layout under a
 * FrameLayout root: three Banner pagers, a ConsecutiveScrollerLayout, a TabLayout and a
 * ConsecutiveViewPager. Both inflate overloads end in bind. bind looks up each view by ID and
 * builds the binding only when every one is present. Otherwise it throws, naming the first missing
 * ID.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.to.aboomy.pager2banner.Banner;

public final class FragmentMusicTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner1;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final Banner banner3;

  @NonNull
  public final ConsecutiveScrollerLayout llContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  private FragmentMusicTabBinding(@NonNull FrameLayout rootView, @NonNull Banner banner1,
      @NonNull Banner banner2, @NonNull Banner banner3,
      @NonNull ConsecutiveScrollerLayout llContent, @NonNull TabLayout tabLayout,
      @NonNull ConsecutiveViewPager viewPager) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
    this.llContent = llContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view comes back for binding. The parent is
    // still passed so that its layout params are created. Attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_music_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id left at
    // the ID that failed. For example, if banner1 and banner2 are found but banner3 is not, id
    // still holds R.id.banner3 and the message names banner3.
    missingId: {
      id = R.id.banner1;
      Banner banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.banner3;
      Banner banner3 = ViewBindings.findChildViewById(rootView, id);
      if (banner3 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConsecutiveScrollerLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a FrameLayout.
      return new FragmentMusicTabBinding((FrameLayout) rootView, banner1, banner2, banner3,
          llContent, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
