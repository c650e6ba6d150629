/*
 * Binds fragment_calmevik_ai_setting, whose four views are a back image, a RecyclerView and two
 * TextViews under a ConstraintLayout root. Both inflate overloads funnel into bind, so every path
 * runs the same lookups and fails the same way when the layout lacks one of them.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Typed view references for fragment_calmevik_ai_setting. Construction goes only through bind, which
 * checks all four views.
 */
public final class FragmentCalmevikAiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettingBack;

  @NonNull
  public final RecyclerView rvSettingList;

  @NonNull
  public final TextView tvSettingDesc;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Stores the views exactly as bind found them; nothing here checks them again.
   */
  private FragmentCalmevikAiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSettingBack, @NonNull RecyclerView rvSettingList,
      @NonNull TextView tvSettingDesc, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.ivSettingBack = ivSettingBack;
    this.rvSettingList = rvSettingList;
    this.tvSettingDesc = tvSettingDesc;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmevikAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmevikAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only informs the inflater's layout parameters. The view joins parent in
    // the next step, and only if attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_calmevik_ai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmevikAiSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id holding the missing view's ID; reaching
    // the return means all four were found.
    missingId: {
      id = R.id.iv_setting_back;
      AppCompatImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.rv_setting_list;
      RecyclerView rvSettingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingList == null) {
        break missingId;
      }

      id = R.id.tv_setting_desc;
      TextView tvSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDesc == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // Casting the given view to ConstraintLayout throws ClassCastException if bind is handed a
      // view of another type.
      return new FragmentCalmevikAiSettingBinding((ConstraintLayout) rootView, ivSettingBack,
          rvSettingList, tvSettingDesc, tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
