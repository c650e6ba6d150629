/*
 * Declares the binding for the fragment_my_publish layout. It exposes the footer and RecyclerView
 * views and holds four bindable variables with getters, leaving their setters abstract. Every
 * static inflate and bind method passes R.layout.fragment_my_publish to ViewDataBinding. The
 * overloads that take no component use DataBindingUtil's default component.
 */
package com.calmevik.galaxy.databinding;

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
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.mine.view_model.MyPublishViewModel;

public abstract class FragmentMyPublishBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected MyPublishViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount is the number of observable slots the subclass will track; the two views are
   * passed in already found in the layout.
   */
  protected FragmentMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public MyPublishViewModel getVm() {
    return mVm;
  }

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Each abstract setter pairs with the getter above, which returns the protected field as it was
   * last stored.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  public abstract void setVm(@Nullable MyPublishViewModel vm);

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<FragmentMyPublishBinding>inflateInternal(inflater, R.layout.fragment_my_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentMyPublishBinding>inflateInternal(inflater, R.layout.fragment_my_publish, null, false, component);
  }

  public static FragmentMyPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type; any other binding type
    // throws ClassCastException.
    return (FragmentMyPublishBinding)bind(component, view, R.layout.fragment_my_publish);
  }
}
