/*
 * Binds fragment_life_suggest to typed final fields: a LinearLayout root holding a TextView, a
 * ViewPager and an AppV2SegmentSwitchView from com.calmevik.common.appV2. inflate always inflates
 * detached, attaches by hand when asked, and then calls bind. bind finds the three children in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.fragment_life_suggest.
 */
public final class FragmentLifeSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  /**
   * The pager and the segment switch are only referenced here. Nothing in this class connects a
   * segment selection to a page change, so the caller must wire that.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppV2SegmentSwitchView segmentSwitch;

  private FragmentLifeSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull ViewPager viewPager,
      @NonNull AppV2SegmentSwitchView segmentSwitch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
    this.segmentSwitch = segmentSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach, so bind gets the layout root rather than the parent. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_life_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeSuggestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so after a break the exception names the failed one.
    // For example, with ivBack present and viewPager absent, segment_switch is never checked and
    // viewPager is reported.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.segment_switch;
      AppV2SegmentSwitchView segmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (segmentSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws a ClassCastException here.
      return new FragmentLifeSuggestBinding((LinearLayout) rootView, ivBack, viewPager, segmentSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
