/*
 * Declares the data-binding class for the fragment_home_shop layout. It holds final references to
 * the layout's views, including three RecyclerViews, a SwipeRefreshLayout and the binding of an
 * included layout. It also declares eight Bindable variables: a view model, a refresh listener,
 * three layout managers and three adapters. Every setter is abstract and nothing in this class
 * writes the protected fields, so the getters return null until a subclass setter stores a value.
 * The static inflate and bind methods never call the constructor here; they go through
 * ViewDataBinding with this layout id and a binding component, which defaults to
 * DataBindingUtil's.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.HomeShopViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.to.aboomy.pager2banner.Banner;

public abstract class FragmentHomeShopBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final DidoClassicsFooter footer;

  /**
   * A nested binding object for an included layout rather than a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final IncludeHomeSmallIconBinding icLable;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final SwipeRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * Protected so that a subclass implementing setVm can write it; getVm only reads it back.
   */
  @Bindable
  protected HomeShopViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManagerTop;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManagerIcon;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseQuickAdapter mAdapterTop;

  @Bindable
  protected BaseQuickAdapter mAdapterIcon;

  /**
   * Protected, so only a subclass calls it. _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, and each view reference is stored as given, without a null check.
   */
  protected FragmentHomeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHome, DidoClassicsFooter footer, IncludeHomeSmallIconBinding icLable,
      Guideline lineCenter, Guideline lineEnd, Guideline lineStart, LinearLayoutCompat llSearch,
      RecyclerView rvBottom, RecyclerView rvHome, RecyclerView rvTop,
      SwipeRefreshLayout smartRefresh, AppCompatTextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.footer = footer;
    this.icLable = icLable;
    this.lineCenter = lineCenter;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.llSearch = llSearch;
    this.rvBottom = rvBottom;
    this.rvHome = rvHome;
    this.rvTop = rvTop;
    this.smartRefresh = smartRefresh;
    this.tvDes = tvDes;
  }

  /**
   * Abstract, so a value reaches mVm and getVm only through a subclass implementation.
   */
  public abstract void setVm(@Nullable HomeShopViewModel vm);

  @Nullable
  public HomeShopViewModel getVm() {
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

  public abstract void setLayoutManagerTop(@Nullable RecyclerView.LayoutManager layoutManagerTop);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManagerTop() {
    return mLayoutManagerTop;
  }

  public abstract void setLayoutManagerIcon(
      @Nullable RecyclerView.LayoutManager layoutManagerIcon);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManagerIcon() {
    return mLayoutManagerIcon;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapterTop(@Nullable BaseQuickAdapter adapterTop);

  @Nullable
  public BaseQuickAdapter getAdapterTop() {
    return mAdapterTop;
  }

  public abstract void setAdapterIcon(@Nullable BaseQuickAdapter adapterIcon);

  @Nullable
  public BaseQuickAdapter getAdapterIcon() {
    return mAdapterIcon;
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_shop and returns the binding created for it. With
    // attachToRoot true, the view is added to root.
    return ViewDataBinding.<FragmentHomeShopBinding>inflateInternal(inflater, R.layout.fragment_home_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with no parent and no attaching.
    return ViewDataBinding.<FragmentHomeShopBinding>inflateInternal(inflater, R.layout.fragment_home_shop, null, false, component);
  }

  /**
   * Uses the default component. This layout id is passed on, so the result is a binding for
   * fragment_home_shop.
   */
  public static FragmentHomeShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (FragmentHomeShopBinding)bind(component, view, R.layout.fragment_home_shop);
  }
}
