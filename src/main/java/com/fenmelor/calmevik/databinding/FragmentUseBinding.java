/*
 * Declares the data-binding contract for fragment_use. It has three view fields (a footer, a
 * FrameLayout and a RecyclerView) and five bindable variables: a click handler, a
 * PointsUseViewModel, a refresh/load-more listener, a layout manager and an adapter. The setters
 * are abstract so a concrete binding can flag each change and rebind. Each getter returns the last
 * stored value, or null if none was set. All factories pass fragment_use to inflateInternal or
 * bind and default to DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.points.PointsUseViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class FragmentUseBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView rvUse;

  /**
   * These protected fields are the only storage behind the getters. A subclass setter must write
   * them for getOnClick and the other getters to see the new value.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected PointsUseViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * The three views arrive already located by the subclass. This constructor only stores them
   * after the base class has taken the component, the root and the local field count.
   */
  protected FragmentUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, FrameLayout frameLayout, RecyclerView rvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.rvUse = rvUse;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable PointsUseViewModel vm);

  @Nullable
  public PointsUseViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the returned root to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUseBinding>inflateInternal(inflater, R.layout.fragment_use, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUseBinding>inflateInternal(inflater, R.layout.fragment_use, null, false, component);
  }

  /**
   * Delegates with the default component, so callers of this form never supply one.
   */
  public static FragmentUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUseBinding)bind(component, view, R.layout.fragment_use);
  }
}
