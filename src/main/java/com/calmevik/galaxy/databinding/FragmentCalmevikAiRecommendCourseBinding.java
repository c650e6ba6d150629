/*
 * Declares the typed views and four layout variables of the course list screen: a blur view, a top
 * view, and a recycler view with a loading footer inside a consecutive scroller. Callers get an
 * instance through inflate or bind. They then push a view model, a layout manager, a refresh and
 * load-more listener and an adapter through the abstract setters, which a generated subclass
 * implements. The getters only return the last stored values.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * Tutorial list: a refreshable list fed from vm.commonList under a blurred top bar.
 */
public abstract class FragmentCalmevikAiRecommendCourseBinding extends ViewDataBinding {
  @NonNull
  public final eightbitlab.com.blurview.BlurView blurView;

  @NonNull
  public final com.calmevik.common.widget.refresh.DidoClassicsFooter footer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final android.view.View vTop;

  /**
   * Backing fields for the four variables. The subclass setters write them and the getters below
   * return them as they are. Each is null until its setter is called.
   */
  protected com.calmevik.common.base.BaseDidoViewModel mVm;

  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

  protected com.calmevik.common.base.OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  protected com.chad.library.adapter.base.BaseQuickAdapter mAdapter;

  protected FragmentCalmevikAiRecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      eightbitlab.com.blurview.BlurView blurView,
      com.calmevik.common.widget.refresh.DidoClassicsFooter footer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollerLayout,
      android.view.View vTop) {
    // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
    // view references arrive already resolved by the subclass from the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.vTop = vTop;
  }

  /**
   * Left abstract, so the generated implementation decides how storing a value marks views for
   * rebinding.
   */
  public abstract void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel vm);

  @Nullable
  public com.calmevik.common.base.BaseDidoViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public com.calmevik.common.base.OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentCalmevikAiRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and returns the binding
    // created for it. With attachToRoot true, the view is added to root.
    return ViewDataBinding.<FragmentCalmevikAiRecommendCourseBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_recommend_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalmevikAiRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root carries no container layout
    // params.
    return ViewDataBinding.<FragmentCalmevikAiRecommendCourseBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_recommend_course, null, false, component);
  }

  public static FragmentCalmevikAiRecommendCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalmevikAiRecommendCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated. The cast holds only if the view
    // came from this layout id.
    return (FragmentCalmevikAiRecommendCourseBinding)bind(component, view, R.layout.fragment_calmevik_ai_recommend_course);
  }
}
