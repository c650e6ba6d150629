/*
 * Binds fragment_navigation_ai_music, whose root is a CustomDrawerLayout holding a NavigationView,
 * a ShapeBlurView and two included layouts. For each included layout, bind finds its root view and
 * passes it to that layout's own binding class, so this binding holds nested bindings rather than
 * raw views. The drawerLayout field and getRoot give the same object, the cast root. Any missing
 * view, including one required by a nested binding, ends binding with a NullPointerException.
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

import net.center.blurview.ShapeBlurView;

public final class FragmentNavigationAiMusicBinding implements ViewBinding {
  @NonNull
  private final CustomDrawerLayout rootView;

  /**
   * A nested binding; the views inside the included layout are reached through its fields.
   */
  @NonNull
  public final AiMusicNavHeaderNavigationBinding appAiMusicNavHeaderNavigation;

  @NonNull
  public final AiMusicNavigationBinding appNavigation;

  @NonNull
  public final ShapeBlurView blurViewTab;

  /**
   * The same object as rootView; no ID lookup is done for it.
   */
  @NonNull
  public final CustomDrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private FragmentNavigationAiMusicBinding(@NonNull CustomDrawerLayout rootView,
      @NonNull AiMusicNavHeaderNavigationBinding appAiMusicNavHeaderNavigation,
      @NonNull AiMusicNavigationBinding appNavigation, @NonNull ShapeBlurView blurViewTab,
      @NonNull CustomDrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appAiMusicNavHeaderNavigation = appAiMusicNavHeaderNavigation;
    this.appNavigation = appNavigation;
    this.blurViewTab = blurViewTab;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public CustomDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationAiMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationAiMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_navigation_ai_music, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationAiMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_ai_music_nav_header_navigation;
      View appAiMusicNavHeaderNavigation = ViewBindings.findChildViewById(rootView, id);
      if (appAiMusicNavHeaderNavigation == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the included layout throws from
      // there, before the remaining views here are checked.
      AiMusicNavHeaderNavigationBinding binding_appAiMusicNavHeaderNavigation = AiMusicNavHeaderNavigationBinding.bind(appAiMusicNavHeaderNavigation);

      id = R.id.app_navigation;
      View appNavigation = ViewBindings.findChildViewById(rootView, id);
      if (appNavigation == null) {
        break missingId;
      }
      AiMusicNavigationBinding binding_appNavigation = AiMusicNavigationBinding.bind(appNavigation);

      id = R.id.blurView_tab;
      ShapeBlurView blurViewTab = ViewBindings.findChildViewById(rootView, id);
      if (blurViewTab == null) {
        break missingId;
      }

      // The cast runs only after blurView_tab is found. A root of another type throws
      // ClassCastException at this point.
      CustomDrawerLayout drawerLayout = (CustomDrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new FragmentNavigationAiMusicBinding((CustomDrawerLayout) rootView,
          binding_appAiMusicNavHeaderNavigation, binding_appNavigation, blurViewTab, drawerLayout,
          navView);
    }
    // Only IDs looked up in this method reach here; failures inside the nested bind calls carry
    // their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
