/*
 * Declares the profile screen's eight typed views and three layout variables: an adapter and a
 * layout manager for its recycler view, and a click listener. FragmentMineBindingImpl fills the
 * view fields from the inflated layout and implements the setters. Each setter records its value
 * in a protected field and flags the matching views for the next rebind. Callers inflate or bind,
 * then set the variables; the getters only echo what was last set.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * Profile tab: banner, avatar and nickname, a list and tabbed pages; settings and edit go to onClick.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final com.to.aboomy.pager2banner.Banner bannerMine;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView civAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSetting;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView txtNickname;

  @NonNull
  public final android.view.View vEditData;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * Each starts null. FragmentMineBindingImpl's setters write these fields before flagging a
   * rebind, and its executeBindings reads them when the rebind runs.
   */
  protected com.chad.library.adapter.base.BaseQuickAdapter mAdapter;

  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

  protected android.view.View.OnClickListener mOnClick;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.to.aboomy.pager2banner.Banner bannerMine,
      de.hdodenhof.circleimageview.CircleImageView civAvatar,
      androidx.appcompat.widget.AppCompatImageView ivSetting,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView txtNickname,
      android.view.View vEditData,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    // The implementation passes 0 local fields because this layout observes no observable objects.
    // It hands in each view from its mapBindings slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMine = bannerMine;
    this.civAvatar = civAvatar;
    this.ivSetting = ivSetting;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.txtNickname = txtNickname;
    this.vEditData = vEditData;
    this.viewPager2 = viewPager2;
  }

  public abstract void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter adapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * One listener serves both the settings icon and the edit-data view, so the handler must tell
   * the clicked views apart itself.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine and returns its binding. With attachToRoot true, the
    // view is added to root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_mine. The cast relies on the
    // view coming from that layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
