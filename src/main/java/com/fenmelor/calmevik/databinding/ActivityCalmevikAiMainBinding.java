/*
 * Wraps the inflated main activity layout in a typed holder. inflate creates the view tree and
 * hands its root to bind, which looks up the bottom navigation and the pager by id and passes them
 * to the private constructor. The root itself doubles as the container field, so only two lookups
 * can fail.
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
import com.fenmelor.calmevik.widget.CustomBottomNavigationView;

/**
 * Binds activity_calmevik_ai_main. Once bind returns, every field is non-null; a missing view makes
 * bind throw instead of leaving a field null.
 */
public final class ActivityCalmevikAiMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomBottomNavigationView navCustom;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityCalmevikAiMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CustomBottomNavigationView navCustom,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.navCustom = navCustom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalmevikAiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalmevikAiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root rather than the
    // parent, which bind needs. A non-null parent still supplies layout params for the root's
    // layout_ attributes, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_calmevik_ai_main, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalmevikAiMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the container, so container and getRoot() return the same object. A root that
      // is not a ConstraintLayout fails this cast with ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_custom;
      CustomBottomNavigationView navCustom = ViewBindings.findChildViewById(rootView, id);
      if (navCustom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCalmevikAiMainBinding((ConstraintLayout) rootView, container, navCustom,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
