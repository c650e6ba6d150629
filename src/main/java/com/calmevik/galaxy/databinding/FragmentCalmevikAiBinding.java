/*
 * Connects the fragment_calmevik_ai layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by ID and returns a holder whose
 * fields never change, or throws with the resource name of the first ID it cannot find. bind reads
 * the root as a ConstraintLayout, so the layout's top view must be one.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calmevik.galaxy.R;

/**
 * View binding for fragment_calmevik_ai. It holds the root and the four views with IDs, each looked
 * up once in bind.
 */
public final class FragmentCalmevikAiBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSubscription;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCalmevikAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSubscription, @NonNull AppCompatImageView ivAvatar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flSubscription = flSubscription;
    this.ivAvatar = ivAvatar;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so the method can return the
    // binding in either case. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing one can be reported
    int id;
    // Every lookup that fails leaves the block with a break, and a full success returns from
    // inside it, so the code after the block runs only on failure. For example, if iv_avatar is
    // absent, id still holds R.id.iv_avatar when the throw builds its message.
    missingId: {
      id = R.id.fl_subscription;
      FrameLayout flSubscription = ViewBindings.findChildViewById(rootView, id);
      if (flSubscription == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // ConstraintLayout.
      return new FragmentCalmevikAiBinding((ConstraintLayout) rootView, flSubscription, ivAvatar,
          tabLayout, viewPager2);
    }
    // getResourceName gives the package:type/entry form, so the message names the ID as declared
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
