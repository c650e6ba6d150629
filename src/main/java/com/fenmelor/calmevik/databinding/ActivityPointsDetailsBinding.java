/*
 * Declares the data-binding class for activity_points_details. It exposes six views and five
 * bindable variables: a click handler, a PointsDetailsViewModel, a refresh and load-more listener,
 * a layout manager and an adapter. The variable setters are abstract, so the concrete subclass for
 * this layout implements them. The getters here read the protected fields directly and return null
 * until a value is stored in them. Every static inflate and bind method ends in ViewDataBinding,
 * passing this layout id and either the caller's component or the default one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.points.PointsDetailsViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class ActivityPointsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected PointsDetailsViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * Called by the concrete subclass. The base constructor gets the component, root and local field
   * count before the six view fields are stored.
   */
  protected ActivityPointsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flToolbar, DidoClassicsFooter footer,
      FrameLayout frameLayout, AppCompatImageView ivBack, RecyclerView rvPoints, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.rvPoints = rvPoints;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here, so changing the click handler goes through the concrete subclass's
   * implementation.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable PointsDetailsViewModel vm);

  @Nullable
  public PointsDetailsViewModel getVm() {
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

  /**
   * BaseQuickAdapter is used as a raw type, so the adapter's item type is not checked by this
   * binding.
   */
  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsDetailsBinding>inflateInternal(inflater, R.layout.activity_points_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, the same as the three-argument overload
    // with null and false.
    return ViewDataBinding.<ActivityPointsDetailsBinding>inflateInternal(inflater, R.layout.activity_points_details, null, false, component);
  }

  public static ActivityPointsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the view, and the result is cast to
    // this abstract type.
    return (ActivityPointsDetailsBinding)bind(component, view, R.layout.activity_points_details);
  }
}
