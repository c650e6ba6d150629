/*
 * Binds the fragment_song_find layout. It holds typed view fields, including a nested
 * MusicNoNetworkBinding for an included layout, and four @Bindable variables: a layout manager, an
 * adapter, a view model and a refresh/load-more listener. The setters are abstract, so the
 * concrete subclass decides how each value is stored and rebound. The getters read the protected
 * fields directly. Instances come from the static inflate and bind methods, which route through
 * ViewDataBinding with the layout id and, unless one is given, the default binding component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;

public abstract class FragmentSongFindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView findResultRecyView;

  @NonNull
  public final DidoClassicsFooter footer;

  /**
   * A nested binding rather than a view, so reaching the included layout's widgets goes through
   * this object's own fields.
   */
  @NonNull
  public final MusicNoNetworkBinding includeNoNetwork;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final LinearLayout layoutHot;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  /**
   * The constructor does not assign any of the four bindable fields, so each stays null unless a
   * subclass stores a value.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected BaseDidoViewModel mVm;

  @Bindable
  protected OnDidoRefreshLoadMoreListener mOnRefreshLoadMoreListener;

  protected FragmentSongFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, RecyclerView findResultRecyView, DidoClassicsFooter footer,
      MusicNoNetworkBinding includeNoNetwork, ImageView ivClean, LinearLayout layoutHot,
      EditText searchInput, TabLayout tabLayout, ConsecutiveViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.findResultRecyView = findResultRecyView;
    this.footer = footer;
    this.includeNoNetwork = includeNoNetwork;
    this.ivClean = ivClean;
    this.layoutHot = layoutHot;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The getter below returns mLayoutManager, so it reflects a call here only if the subclass's
   * setter writes that field; the same holds for the other three setter and getter pairs.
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
  public static FragmentSongFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so callers can avoid the deprecated four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSongFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the caller's parent and attach flag to inflateInternal with the fragment_song_find
    // id; the component argument lets a custom binding component replace the default.
    return ViewDataBinding.<FragmentSongFindBinding>inflateInternal(inflater, R.layout.fragment_song_find, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSongFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSongFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is in no view hierarchy until the caller
    // adds it.
    return ViewDataBinding.<FragmentSongFindBinding>inflateInternal(inflater, R.layout.fragment_song_find, null, false, component);
  }

  public static FragmentSongFindBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSongFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_song_find layout, the id passed to the
    // lookup.
    return (FragmentSongFindBinding)bind(component, view, R.layout.fragment_song_find);
  }
}
