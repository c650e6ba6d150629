/*
 * Holds typed references to the fragment_ai_chat views together with six bindable values: two
 * layout managers, two BaseQuickAdapter instances, an AiChatViewModel and an OnClickEvent. The
 * constructor fixes the view references. Each bindable value sits in a protected field that only a
 * subclass writes through its abstract setter, and the getters just return that field. Static
 * inflate and bind methods resolve the fragment_ai_chat layout; the overloads without a component
 * use DataBindingUtil's default one.
 */
package com.fenmelor.calmevik.databinding;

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
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;

public abstract class FragmentAiChatBinding extends ViewDataBinding {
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
  protected RecyclerView.LayoutManager mRecentUserLayoutManager;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mRecentUserAdapter;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiChatViewModel mVm;

  @Bindable
  protected OnClickEvent mOnClick;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches; the
   * views must be passed in this declared order.
   */
  protected FragmentAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayoutCompat collapsingToolbarLayout, AppCompatEditText etSearch,
      AppCompatImageView ivDelete, AppCompatImageView ivSearch, ConstraintLayout llSearch,
      LinearLayoutCompat llTitle, RecyclerView recyclerView, TabLayout tabLayout, TextView txtTitle,
      ViewPager2 viewPager) {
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
   * Left abstract, so storing the value and scheduling any rebind is up to the subclass; writing
   * the field directly from a subclass skips whatever the setter does.
   */
  public abstract void setRecentUserLayoutManager(
      @Nullable RecyclerView.LayoutManager recentUserLayoutManager);

  /**
   * Returns the field as it stands, which is null until a subclass stores a value.
   */
  public RecyclerView.LayoutManager getRecentUserLayoutManager() {
    return mRecentUserLayoutManager;
  }

  /**
   * The unprefixed manager and adapter pair is separate from the recent-user pair, so each is set
   * on its own and neither replaces the other.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setRecentUserAdapter(@Nullable BaseQuickAdapter recentUserAdapter);

  public BaseQuickAdapter getRecentUserAdapter() {
    return mRecentUserAdapter;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The annotation allows null, so the subclass and any layout expressions reading the view model
   * must handle it being unset.
   */
  public abstract void setVm(@Nullable AiChatViewModel vm);

  public AiChatViewModel getVm() {
    return mVm;
  }

  /**
   * The click handler follows the same rule: null is accepted and is the field's value until
   * something is set.
   */
  public abstract void setOnClick(@Nullable OnClickEvent onClick);

  public OnClickEvent getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps non-deprecated callers off the component-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @deprecated
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built, and the result is returned typed as this
    // abstract class.
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #inflate(LayoutInflater)}.
   * @deprecated
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, null, false, component);
  }

  public static FragmentAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #bind(View)}.
   * @deprecated
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched to a binding through the layout id, so the cast holds only for a view
    // inflated from fragment_ai_chat.
    return (FragmentAiChatBinding)bind(component, view, R.layout.fragment_ai_chat);
  }
}
