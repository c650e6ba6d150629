/*
 * Declares the data-binding contract for fragment_tools_calssify: one RecyclerView field plus
 * three bindable variables that drive it, an adapter, a ToolsClassifyViewModel and a layout
 * manager. The setters are abstract so the concrete binding can record which variable changed and
 * schedule a rebind. The getters only return the last value stored. Every inflate and bind factory
 * passes the layout ID to the framework's inflateInternal or bind and uses the default binding
 * component unless one is given.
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
import com.fenmelor.calmevik.newui.aishop.ToolsClassifyViewModel;

public abstract class FragmentToolsCalssifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the value last passed to setAdapter, or null before any call. The subclass setter writes
   * it and getAdapter reads it.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected ToolsClassifyViewModel mVm;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * _localFieldCount is the number of observable sources the binding may track, and the concrete
   * binding passes 1.
   */
  protected FragmentToolsCalssifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ToolsClassifyViewModel vm);

  @Nullable
  public ToolsClassifyViewModel getVm() {
    return mVm;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static FragmentToolsCalssifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolsCalssifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsCalssifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root together with attachToRoot false returns a detached view tree that the caller
    // must add itself.
    return ViewDataBinding.<FragmentToolsCalssifyBinding>inflateInternal(inflater, R.layout.fragment_tools_calssify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolsCalssifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolsCalssifyBinding>inflateInternal(inflater, R.layout.fragment_tools_calssify, null, false, component);
  }

  public static FragmentToolsCalssifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolsCalssifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_tools_calssify, since that
    // layout ID tells the framework which binding to create for it.
    return (FragmentToolsCalssifyBinding)bind(component, view, R.layout.fragment_tools_calssify);
  }
}
