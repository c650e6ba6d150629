/*
 * Declares the binding type for the fragment_order_list layout. It exposes the footer and
 * RecyclerView as final fields and holds four bindable values: layout manager, adapter, view model
 * and refresh/load-more listener. Their setters are abstract, so a concrete subclass decides how
 * each value reaches the views, and the getters only return the stored fields. The static inflate
 * and bind methods create or attach an instance for that layout; the short forms pass
 * DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * Typed as the base view model, so any BaseDidoViewModel subclass can be bound here.
   */
  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount goes to the superclass as the number of observable slots the subclass will
   * register.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.recyclerView = recyclerView;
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

  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on as they would be to LayoutInflater, together with this
    // layout's id.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when bind returns a binding of this type for the view.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
