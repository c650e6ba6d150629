/*
 * Wraps an inflated galaxy_activity_main layout so its blur view, bottom navigation and ViewPager2
 * can be used as typed fields without further lookups. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each child by id in a fixed order and builds the
 * binding, or throws with the name of the first id it could not find. The root must be a
 * ConstraintLayout, because bind casts it to that type.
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
 * View binding for galaxy_activity_main (activity_main in the app is the app's own) as the galaxy shell uses it: the four pages and the blurred bottom navigation over them.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final eightbitlab.com.blurview.BlurView blurView;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView navView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager2bottom;

  private ActivityMainBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull eightbitlab.com.blurview.BlurView blurView,
      @NonNull com.google.android.material.bottomnavigation.BottomNavigationView navView,
      @NonNull androidx.viewpager2.widget.ViewPager2 viewpager2bottom) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.navView = navView;
    this.viewpager2bottom = viewpager2bottom;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the addView below does the attaching. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.galaxy_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, a missing nav_view leaves id at R.id.nav_view, and the exception message names that
    // resource.
    int id;
    missingId: {
      id = R.id.blurView;
      eightbitlab.com.blurview.BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      com.google.android.material.bottomnavigation.BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewpager2bottom;
      androidx.viewpager2.widget.ViewPager2 viewpager2bottom = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2bottom == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast throws ClassCastException if
      // the root is some other type.
      return new ActivityMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, blurView, navView, viewpager2bottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
