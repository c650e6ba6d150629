/*
 * Binds the activity_main layout to typed references for a bottom navigation bar, a
 * NonSwipeableViewPager and a nested binding for an included layout. The ConstraintLayout root
 * also serves as the container field. inflate builds the tree and passes it to bind. bind resolves
 * each child by id, wraps the include in its own binding, and throws naming the first id it cannot
 * find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.mainUI.NonSwipeableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutBottomMusicProgressBinding includeMusicProgress;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull LayoutBottomMusicProgressBinding includeMusicProgress,
      @NonNull BottomNavigationView navView, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.includeMusicProgress = includeMusicProgress;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The container is the root itself, so container and getRoot return the same object. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.include_music_progress;
      // Looked up as a plain View because it is stored wrapped in
      // LayoutBottomMusicProgressBinding, not directly.
      View includeMusicProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeMusicProgress == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside
      // LayoutBottomMusicProgressBinding.bind surfaces before nav_view or view_pager are checked.
      LayoutBottomMusicProgressBinding binding_includeMusicProgress = LayoutBottomMusicProgressBinding.bind(includeMusicProgress);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container,
          binding_includeMusicProgress, navView, viewPager);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
