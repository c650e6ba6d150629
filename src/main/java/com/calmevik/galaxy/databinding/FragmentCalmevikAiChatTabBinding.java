/*
 * Declares the data-binding type for the chat tab layout. The static inflate overloads build a new
 * view tree from R.layout.fragment_calmevik_ai_chat_tab, the bind overloads attach to a tree that
 * already exists, and the protected constructor stores the five views a subclass has resolved.
 * Callers then pass the list's layout manager, its adapter and an AiChatTabViewModel through the
 * setters.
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
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.chat.view_model.AiChatTabViewModel;

import eightbitlab.com.blurview.BlurView;

/**
 * Base for the fragment_calmevik_ai_chat_tab layout. The public fields are its views that have ids,
 * and the m-fields hold layoutManager, adapter and AiChatTabViewModel. Setters are abstract so the
 * subclass can mark changes dirty. Getters return the last value set, and null until then.
 */
public abstract class FragmentCalmevikAiChatTabBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTopMargin;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiChatTabViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass asks the base class to track.
   * Each view argument is stored exactly as received.
   */
  protected FragmentCalmevikAiChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, RecyclerView recyclerView, ConsecutiveScrollerLayout scrollerLayout,
      View vBottom, View vTopMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.vBottom = vBottom;
    this.vTopMargin = vTopMargin;
  }

  /**
   * Null is accepted and removes the bound layout manager.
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

  @Nullable
  public AiChatTabViewModel getVm() {
    return mVm;
  }

  /**
   * Null is accepted and clears the bound view model.
   */
  public abstract void setVm(@Nullable AiChatTabViewModel vm);

  @NonNull
  public static FragmentCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is true, the inflated
    // root is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to fragment_calmevik_ai_chat_tab; the generic type only fixes
    // the cast.
    return ViewDataBinding.<FragmentCalmevikAiChatTabBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentCalmevikAiChatTabBinding>inflateInternal(inflater, R.layout.fragment_calmevik_ai_chat_tab, null, false, component);
  }

  /**
   * The view must be the root of fragment_calmevik_ai_chat_tab, because binding is looked up by that
   * layout id.
   */
  @NonNull
  public static FragmentCalmevikAiChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalmevikAiChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view really is this layout's root.
    return (FragmentCalmevikAiChatTabBinding)bind(component, view, R.layout.fragment_calmevik_ai_chat_tab);
  }
}
