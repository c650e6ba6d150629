/*
 * Declares the data-binding holder for fragment_recommend_course: six final view references
 * supplied by a subclass constructor, and one bindable onClick variable whose setter the subclass
 * provides. The inflate and bind overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). All of them delegate to ViewDataBinding with this
 * layout's id, and the result is cast to this type.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.to.aboomy.pager2banner.Banner;

public abstract class FragmentRecommendCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getOnClick returns this field directly; the only write path is the subclass's setOnClick.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and is passed to
   * ViewDataBinding unchanged; the view arguments are stored as given.
   */
  protected FragmentRecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Banner bannerHome, LinearLayoutCompat llTitle, TabLayout tabLayout,
      AppCompatTextView txtTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerHome = bannerHome;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, passes attachToRoot through, and returns the binding
    // for its root.
    return ViewDataBinding.<FragmentRecommendCourseBinding>inflateInternal(inflater, R.layout.fragment_recommend_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<FragmentRecommendCourseBinding>inflateInternal(inflater, R.layout.fragment_recommend_course, null, false, component);
  }

  @NonNull
  public static FragmentRecommendCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is returned, and the cast requires it to be this type.
    return (FragmentRecommendCourseBinding)bind(component, view, R.layout.fragment_recommend_course);
  }
}
