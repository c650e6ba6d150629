/*
 * Wraps the activity_skill_tips layout, whose root is itself a FragmentContainerView, so rootView
 * and fragmentContainer hold the same object.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ActivitySkillTipsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivitySkillTipsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when asked; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_skill_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is cast directly, so a root of any other type throws a
    // ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivitySkillTipsBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
