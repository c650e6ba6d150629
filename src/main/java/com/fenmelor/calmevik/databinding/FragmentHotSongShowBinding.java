/*
 * Binds the fragment_hot_song_show layout: it keeps five views found at bind time and five
 * bindable variables, namely a layout manager, an adapter, a view model, a refresh/load-more
 * listener and a click listener. Every setter is abstract, so storing a value and updating the
 * views falls to a subclass. The getters read the protected fields, which stay null until
 * something assigns them. The static inflate and bind methods route through ViewDataBinding, using
 * either the default binding component or one passed in.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class FragmentHotSongShowBinding extends ViewDataBinding {
  @NonNull
  public final DidoClassicsFooter footer;

  @NonNull
  public final ShadowLayout hostBg;

  @NonNull
  public final View hotBg;

  @NonNull
  public final View newBg;

  @NonNull
  public final RecyclerView recyView;

  /**
   * Bindable marks these fields as observable properties of the binding; they are protected so a
   * subclass can write them in its setters.
   */
  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * The views arrive already looked up; the first three arguments go unchanged to ViewDataBinding,
   * which keeps the root and component for later binding.
   */
  protected FragmentHotSongShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DidoClassicsFooter footer, ShadowLayout hostBg, View hotBg, View newBg,
      RecyclerView recyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.hostBg = hostBg;
    this.hotBg = hotBg;
    this.newBg = newBg;
    this.recyView = recyView;
  }

  public abstract void setLayoutManager(@Nullable LayoutManager layoutManager);

  @Nullable
  public LayoutManager getLayoutManager() {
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

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentHotSongShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, so it gives the same
    // result as the deprecated overload called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSongShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and honours attachToRoot directly, so the caller does
    // not add the root to the parent by hand.
    return ViewDataBinding.<FragmentHotSongShowBinding>inflateInternal(inflater, R.layout.fragment_hot_song_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotSongShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSongShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller is responsible for placing the root
    // into a container.
    return ViewDataBinding.<FragmentHotSongShowBinding>inflateInternal(inflater, R.layout.fragment_hot_song_show, null, false, component);
  }

  @NonNull
  public static FragmentHotSongShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSongShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, so the view must have been inflated from fragment_hot_song_show for the
    // cast to this type to succeed.
    return (FragmentHotSongShowBinding)bind(component, view, R.layout.fragment_hot_song_show);
  }
}
