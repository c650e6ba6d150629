/*
 * Declares the binding type for the AI chat tab layout: a public recyclerView handle, three
 * bindable variables (layout manager, adapter and AiChatTabViewModel) with getters, and static
 * factories. The setters are abstract, so a concrete subclass stores each value and schedules a
 * rebind. Each inflate and bind overload without a component passes DataBindingUtil's default
 * component to the deprecated overload. That overload does the work against
 * R.layout.fragment_ai_chat_tab.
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
import com.fenmelor.calmevik.ui.chat.view_model.AiChatTabViewModel;

public abstract class FragmentAiChatTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass setters and returned unchanged by the getters below.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected AiChatTabViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The root and the
   * component go to ViewDataBinding.
   */
  protected FragmentAiChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setVm(@Nullable AiChatTabViewModel vm);

  @Nullable
  public AiChatTabViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use the <code>DataBindingUtil</code> class to
   * retrieve the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the typed binding. With attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentAiChatTabBinding>inflateInternal(inflater, R.layout.fragment_ai_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAiChatTabBinding>inflateInternal(inflater, R.layout.fragment_ai_chat_tab, null, false, component);
  }

  @NonNull
  public static FragmentAiChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_ai_chat_tab layout.
    return (FragmentAiChatTabBinding)bind(component, view, R.layout.fragment_ai_chat_tab);
  }
}
