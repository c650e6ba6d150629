/*
 * Declares the data-binding class for the fragment_notify_list layout: five views reached through
 * final fields, plus five layout variables held in @Bindable fields (layout manager, adapter, view
 * model, refresh/load-more listener and click handler). The setters are abstract, so a concrete
 * subclass implements them. Each getter here returns its stored field, which stays null until its
 * setter is called. The static inflate and bind methods defer to ViewDataBinding with this
 * layout's id, passing a binding component when one is given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.mine.notify.NotifyViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class FragmentNotifyListBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass that implements the setters can write them, while the getters below
   * read them directly.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected NotifyViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * Protected, so only subclasses construct it; the view fields are assigned after the super call
   * and are not checked for null here.
   */
  protected FragmentNotifyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, ImageView ivBack, ImageView ivRight, RecyclerView rvRecord,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rvRecord = rvRecord;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract like the other setters; getLayoutManager returns whatever the implementation last
   * stored in mLayoutManager.
   */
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

  public abstract void setVm(@Nullable NotifyViewModel vm);

  @Nullable
  public NotifyViewModel getVm() {
    return mVm;
  }

  public abstract void setOnRefreshLoadMoreListener(
      @Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching is left to inflateInternal, which
    // receives attachToRoot as given.
    return ViewDataBinding.<FragmentNotifyListBinding>inflateInternal(inflater, R.layout.fragment_notify_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentNotifyListBinding>inflateInternal(inflater, R.layout.fragment_notify_list, null, false, component);
  }

  @Nullable
  public static FragmentNotifyListBinding bind(@NonNull View view) {
    // Unlike the view-binding bind methods, this one is declared @Nullable and does no child
    // lookups itself; the work is done by ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentNotifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for fragment_notify_list is this class or a
    // subclass of it.
    return (FragmentNotifyListBinding)bind(component, view, R.layout.fragment_notify_list);
  }
}
