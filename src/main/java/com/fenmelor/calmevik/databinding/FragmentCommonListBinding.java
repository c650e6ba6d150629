/*
 * Declares the binding surface for the common list layout: a DidoClassicsFooter and a RecyclerView
 * from the views, plus four bindable variables for layout manager, adapter, view model and
 * refresh/load-more listener. Setters are abstract and left to a concrete binding. Getters return
 * the stored fields, which stay null until set. The static inflate and bind overloads resolve the
 * layout through ViewDataBinding with either the default DataBindingComponent or one the caller
 * supplies.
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

public abstract class FragmentCommonListBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * concrete binding can watch.
   */
  protected FragmentCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_common_list and returns its binding; the type argument
    // only fixes the return type.
    return ViewDataBinding.<FragmentCommonListBinding>inflateInternal(inflater, R.layout.fragment_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonListBinding>inflateInternal(inflater, R.layout.fragment_common_list, null, false, component);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_common_list, since bind looks up the
    // binding by that layout id.
    return (FragmentCommonListBinding)bind(component, view, R.layout.fragment_common_list);
  }
}
