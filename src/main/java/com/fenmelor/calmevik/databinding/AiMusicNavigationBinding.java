/*
 * Wraps a CoordinatorLayout root whose only required child is an included layout, exposed as its
 * own FragmentMusicModeBinding rather than as a raw view. bind finds the included view by id and
 * then hands it to FragmentMusicModeBinding.bind, so the nested binding does its own child
 * lookups.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class AiMusicNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentMusicModeBinding fragmentMusicMode;

  private AiMusicNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentMusicModeBinding fragmentMusicMode) {
    this.rootView = rootView;
    this.fragmentMusicMode = fragmentMusicMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMusicNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMusicNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added afterwards only when attachToParent is set;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ai_music_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMusicNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_music_mode;
      View fragmentMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicMode == null) {
        break missingId;
      }
      // A child missing inside the included layout is reported by FragmentMusicModeBinding.bind,
      // not by the throw below.
      FragmentMusicModeBinding binding_fragmentMusicMode = FragmentMusicModeBinding.bind(fragmentMusicMode);

      return new AiMusicNavigationBinding((CoordinatorLayout) rootView, binding_fragmentMusicMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
