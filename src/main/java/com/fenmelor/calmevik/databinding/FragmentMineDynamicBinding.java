/*
 * Declares the typed view binding for the fragment_mine_dynamic layout. It holds the layout's
 * RecyclerView and four bindable variables: adapter, view model, layout manager and
 * refresh/load-more listener. Their setters are abstract and are left to a subclass that records
 * each change and schedules a rebind. Callers get an instance through the static inflate or bind
 * factories and then set the variables, and the getters return whatever was last stored.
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
import com.fenmelor.calmevik.ui.chat.view_model.AiChatMineDynamicViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;

@SuppressWarnings("unchecked")
public abstract class FragmentMineDynamicBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass located in the inflated layout, and
   * never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Storage for a bindable variable, written only by the subclass setters, so each getter returns
   * the last value passed in, which may be null.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiChatMineDynamicViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the subclass supplies its own count.
   */
  protected FragmentMineDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable AiChatMineDynamicViewModel vm);

  @Nullable
  public AiChatMineDynamicViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * otherwise a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineDynamicBinding>inflateInternal(inflater, R.layout.fragment_mine_dynamic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * view tree itself.
   */
  @NonNull
  public static FragmentMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineDynamicBinding>inflateInternal(inflater, R.layout.fragment_mine_dynamic, null, false, component);
  }

  /**
   * The view must be the root of a fragment_mine_dynamic layout; the result is looked up or
   * created against that layout id and cast to this type.
   */
  public static FragmentMineDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineDynamicBinding)bind(component, view, R.layout.fragment_mine_dynamic);
  }
}
