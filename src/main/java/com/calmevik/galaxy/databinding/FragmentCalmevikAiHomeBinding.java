/*
 * Holds direct references to the three child views of the search-and-tabs layout, looked up once
 * so callers avoid repeated searches. An instance comes either from inflate, which always ends in
 * bind, or from bind on a view that is already inflated. bind checks every required child and
 * throws on the first one it cannot find. This class has no layout variables and schedules no
 * rebinds, unlike the data-binding classes.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

/**
 * View binding for fragment_calmevik_ai_home: the search button over the category tabs and pages.
 */
public final class FragmentCalmevikAiHomeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so the layout's root must be
   * one or the cast throws.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  private FragmentCalmevikAiHomeBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivSearch,
      @NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @NonNull androidx.viewpager2.widget.ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand when asked, so parent still
    // supplies layout params. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiHomeBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each lookup stores its id before searching. A break therefore leaves
    // id holding the first view that was not found, and the message below can name it.
    missingId: {
      id = R.id.iv_search;
      androidx.appcompat.widget.AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      androidx.viewpager2.widget.ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentCalmevikAiHomeBinding((android.widget.LinearLayout) rootView, ivSearch, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
