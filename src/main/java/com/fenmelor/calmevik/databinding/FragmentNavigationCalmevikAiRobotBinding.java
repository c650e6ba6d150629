/*
 * Binds fragment_navigation_calmevik_ai_robot: a CustomDrawerLayout root with a NavigationView and
 * two included layouts, one for drawer content and one for main content. Each included layout is
 * wrapped in its own binding. inflate produces the tree. bind casts the root first, then finds and
 * binds each included root, then finds the navigation view. A failed lookup throws
 * NullPointerException naming the ID.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.CustomDrawerLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for fragment_navigation_calmevik_ai_robot. drawerLayout and getRoot() return the same
 * CustomDrawerLayout.
 */
public final class FragmentNavigationCalmevikAiRobotBinding implements ViewBinding {
  @NonNull
  private final CustomDrawerLayout rootView;

  @NonNull
  public final CustomDrawerLayout drawerLayout;

  /**
   * A nested binding built from the view found under layout_drawer_content.
   */
  @NonNull
  public final LayoutCalmevikAiRobotDrawerBinding layoutDrawerContent;

  @NonNull
  public final LayoutCalmevikAiRobotMainBinding layoutMainContent;

  @NonNull
  public final NavigationView navView;

  private FragmentNavigationCalmevikAiRobotBinding(@NonNull CustomDrawerLayout rootView,
      @NonNull CustomDrawerLayout drawerLayout,
      @NonNull LayoutCalmevikAiRobotDrawerBinding layoutDrawerContent,
      @NonNull LayoutCalmevikAiRobotMainBinding layoutMainContent, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutDrawerContent = layoutDrawerContent;
    this.layoutMainContent = layoutMainContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public CustomDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationCalmevikAiRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationCalmevikAiRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_navigation_calmevik_ai_robot, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationCalmevikAiRobotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups, this cast comes first. A root that is not a CustomDrawerLayout fails
      // with ClassCastException before any ID is checked.
      CustomDrawerLayout drawerLayout = (CustomDrawerLayout) rootView;

      id = R.id.layout_drawer_content;
      View layoutDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerContent == null) {
        break missingId;
      }
      // A view missing inside the drawer layout makes this nested bind throw, so
      // layout_main_content and nav_view are not examined.
      LayoutCalmevikAiRobotDrawerBinding binding_layoutDrawerContent = LayoutCalmevikAiRobotDrawerBinding.bind(layoutDrawerContent);

      id = R.id.layout_main_content;
      View layoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContent == null) {
        break missingId;
      }
      // Likewise, a failure inside the main-content binding stops bind before nav_view is looked
      // up.
      LayoutCalmevikAiRobotMainBinding binding_layoutMainContent = LayoutCalmevikAiRobotMainBinding.bind(layoutMainContent);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new FragmentNavigationCalmevikAiRobotBinding((CustomDrawerLayout) rootView, drawerLayout,
          binding_layoutDrawerContent, binding_layoutMainContent, navView);
    }
    // Here id is one of the three IDs looked up in this method, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
