/*
 * Declares the data-binding type for the AI chat fragment layout, with its views exposed as fields
 * and six variables (two adapters, two layout managers, a click handler and the AiChatViewModel)
 * fed in through the setters. The static inflate overloads build a new view tree from
 * R.layout.fragment_calmevik_ai_chat, and the bind overloads attach to a tree that already exists.
 * Callers go through these factories because the constructor is protected and only takes views
 * that have already been resolved.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel;

/**
 * Base for the fragment_calmevik_ai_chat layout. The public fields are its views that have ids, and
 * the m-fields hold the bound variables. Setters are abstract so the subclass can mark each change
 * dirty and schedule a rebind. Getters return the last value set, and null until a setter runs.
 */
public abstract class FragmentCalmevikAiChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat collapsingToolbarLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected BaseQuickAdapter mRecentUserAdapter;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected OnClickEvent mOnClick;

  @Bindable
  protected RecyclerView.LayoutManager mRecentUserLayoutManager;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected AiChatViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout; the
   * subclass passes 5. Each view argument is stored exactly as received, and the NonNull marks
   * declare that every one of them exists in the layout.
   */
  protected FragmentCalmevikAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayoutCompat collapsingToolbarLayout, AppCompatEditText etSearch,
      AppCompatImageView ivDelete, AppCompatImageView ivSearch, ConstraintLayout llSearch,
      LinearLayoutCompat llTitle, RecyclerView recyclerView, TabLayout tabLayout, TextView txtTitle,
      ViewPager2 viewPager) {
    // The base class records the component, root and slot count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  /**
   * Null is accepted and clears the adapter; the subclass then rebinds the list it drives with a
   * null adapter.
   */
  public abstract void setRecentUserAdapter(@Nullable BaseQuickAdapter recentUserAdapter);

  @Nullable
  public BaseQuickAdapter getRecentUserAdapter() {
    return mRecentUserAdapter;
  }

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  @Nullable
  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  /**
   * Drives a different list from setLayoutManager, so the two lists can be laid out independently.
   */
  public abstract void setRecentUserLayoutManager(@Nullable
      RecyclerView.LayoutManager recentUserLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getRecentUserLayoutManager() {
    return mRecentUserLayoutManager;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public AiChatViewModel getVm() {
    return mVm;
  }

  /**
   * Replacing the view model makes the subclass re-read every member it observes and move its
   * observers to the new instance.
   */
  public abstract void setVm(@Nullable AiChatViewModel vm);

  /**
   * Delegates with DataBindingUtil's default component. When attachToRoot is true, the inflated
   * root is added to root as a child.
   */
  @NonNull
  public static FragmentCalmevikAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this call to fragment_calmevik_ai_chat; the generic type only
    // fixes the cast of the result.
    return ViewDataBinding.<FragmentCalmevikAiChatBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_chat, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's XML layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentCalmevikAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, and the caller must
    // add it.
    return ViewDataBinding.<FragmentCalmevikAiChatBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_chat, null, false, component);
  }

  /**
   * The view must be the root of fragment_calmevik_ai_chat, because binding is looked up by that
   * layout id.
   */
  @NonNull
  public static FragmentCalmevikAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view really is this layout's root, as required above.
    return (FragmentCalmevikAiChatBinding)bind(component, view, R.layout.fragment_calmevik_ai_chat);
  }
}
