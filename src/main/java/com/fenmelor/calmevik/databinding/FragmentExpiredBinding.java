/*
 * Declares the data-binding contract for the fragment_expired layout. It exposes public fields for
 * a footer, a frame and a RecyclerView, plus five bindable variables: click handler, view model,
 * refresh/load-more listener, layout manager and adapter. Getters read the protected fields
 * directly, while the setters are abstract, so every change goes through the subclass's logic. The
 * static inflate and bind methods delegate to ViewDataBinding, which returns the concrete binding
 * for R.layout.fragment_expired.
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
import com.fenmelor.calmevik.newui.points.PointsExpiredViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class FragmentExpiredBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView rvExpired;

  /**
   * These m-prefixed fields are written only by subclass setters. The getters return them as
   * stored, which is null until a setter runs.
   */
  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected PointsExpiredViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track for this binding.
   */
  protected FragmentExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, FrameLayout frameLayout, RecyclerView rvExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.rvExpired = rvExpired;
  }

  /**
   * Abstract so the implementation can mark which views are stale when the value changes.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable PointsExpiredViewModel vm);

  @Nullable
  public PointsExpiredViewModel getVm() {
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
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component; the four-argument overload it calls is deprecated for
    // direct use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_expired under root and returns the binding object
    // for that layout.
    return ViewDataBinding.<FragmentExpiredBinding>inflateInternal(inflater, R.layout.fragment_expired, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<FragmentExpiredBinding>inflateInternal(inflater, R.layout.fragment_expired, null, false, component);
  }

  public static FragmentExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method is typed to return ViewDataBinding.
    return (FragmentExpiredBinding)bind(component, view, R.layout.fragment_expired);
  }
}
