/*
 * Typed handle for activity_ai_music_local_list that exposes a footer, a play-all row and a
 * RecyclerView. It also holds five bindable variables: a layout manager, an adapter, a view model,
 * a refresh and load-more listener, and a click listener. The static factories resolve instances
 * through ViewDataBinding by layout id. A subclass passes the three views to the constructor and
 * implements each abstract setter, storing into the protected field that the matching getter
 * returns.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class ActivityAiMusicLocalListBinding extends ViewDataBinding {
  /**
   * Typed as DidoClassicsFooter, so the view the subclass supplies for this field must be that
   * class or a subclass of it.
   */
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final LinearLayoutCompat llPlayAll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All five variables start null and change only through the setters; each getter returns the
   * last value set.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  /**
   * Typed as the base view-model class, so an instance of any subclass of it can be set.
   */
  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views are stored in the order footer, llPlayAll, recyclerView, and the subclass must pass them
   * in that order.
   */
  protected ActivityAiMusicLocalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DidoClassicsFooter footer, LinearLayoutCompat llPlayAll,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.llPlayAll = llPlayAll;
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

  /**
   * Implementations store the listener and schedule a rebind; the getter returns it unchanged.
   */
  public abstract void setOnRefreshLoadMoreListener(@Nullable OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener);

  @Nullable
  public OnDidoRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
    return mOnRefreshLoadMoreListener;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is inflated using root's layout params but is not added to
    // root.
    return ViewDataBinding.<ActivityAiMusicLocalListBinding>inflateInternal(inflater, R.layout.activity_ai_music_local_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMusicLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMusicLocalListBinding>inflateInternal(inflater, R.layout.activity_ai_music_local_list, null, false, component);
  }

  public static ActivityAiMusicLocalListBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_ai_music_local_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMusicLocalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding resolved for this layout id is of this type.
    return (ActivityAiMusicLocalListBinding)bind(component, view, R.layout.activity_ai_music_local_list);
  }
}
