/*
 * Binds item_calmevik_ai_robot_drawer_section, whose root view is itself the section title
 * TextView. bind therefore performs no child lookups and has no missing-ID error path.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenmelor.calmevik.R;

public final class ItemCalmevikAiRobotDrawerSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, so tvSectionTitle and getRoot reach one TextView.
   */
  @NonNull
  public final TextView tvSectionTitle;

  private ItemCalmevikAiRobotDrawerSectionBinding(@NonNull TextView rootView,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calmevik_ai_robot_drawer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiRobotDrawerSectionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a TextView, this cast throws ClassCastException.
    TextView tvSectionTitle = (TextView) rootView;

    return new ItemCalmevikAiRobotDrawerSectionBinding((TextView) rootView, tvSectionTitle);
  }
}
