/*
 * Declares the view handles and four bindable variables for the fragment_white_noise layout: a
 * refresh/load-more listener, a RecyclerView layout manager, a BaseQuickAdapter and a
 * BaseDidoViewModel. The views are a DidoSmartRefreshLayout, a DidoClassicsFooter and a
 * RecyclerView. A concrete subclass implements the setters and applies the variables to these
 * views, while this class stores the references and returns the last values set. The static
 * inflate and bind methods pass the fragment_white_noise layout id to the data binding library,
 * which produces the matching concrete binding.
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
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;

public abstract class FragmentWhiteNoiseBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DidoSmartRefreshLayout refreshLayout;

  /**
   * Each protected variable is written by the subclass setter and read back unchanged by its
   * getter; none is read from the views.
   */
  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseDidoViewModel mVm;

  /**
   * _localFieldCount sizes the slots the subclass may use to observe fields of its variables.
   */
  protected FragmentWhiteNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, RecyclerView recyclerView, DidoSmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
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

  public abstract void setVm(@Nullable BaseDidoViewModel vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_white_noise and returns its binding; attachToRoot controls
    // whether the views join root.
    return ViewDataBinding.<FragmentWhiteNoiseBinding>inflateInternal(inflater, R.layout.fragment_white_noise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied, and the caller
    // must add getRoot() itself.
    return ViewDataBinding.<FragmentWhiteNoiseBinding>inflateInternal(inflater, R.layout.fragment_white_noise, null, false, component);
  }

  public static FragmentWhiteNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhiteNoiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id, so the view passed in should be a
    // fragment_white_noise root for this cast to hold.
    return (FragmentWhiteNoiseBinding)bind(component, view, R.layout.fragment_white_noise);
  }
}
