/*
 * Declares the data-binding surface for activity_function_list: four views of the layout plus
 * three bindable variables that the generated subclass pushes onto the RecyclerView. Those
 * variables are a LayoutManager, a BaseQuickAdapter and a RecorderUIViewModel. Callers inflate or
 * bind through the static factories, then set the variables. The getters only return what the last
 * setter stored.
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
import com.fenmelor.calmevik.ui.recorder.RecorderUIViewModel;

public abstract class ActivityFunctionListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvFunctionList;

  @NonNull
  public final TextView tvTipsTop;

  /**
   * Written by the subclass setters; reading it through the getter never triggers a rebind.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecorderUIViewModel mVm;

  protected ActivityFunctionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding includeTitle, ImageView ivTips, RecyclerView rvFunctionList,
      TextView tvTipsTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivTips = ivTips;
    this.rvFunctionList = rvFunctionList;
    this.tvTipsTop = tvTipsTop;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the RecyclerView
   * changes only when bindings next run, not during this call.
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

  public abstract void setVm(@Nullable RecorderUIViewModel vm);

  @Nullable
  public RecorderUIViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, attaching the
    // tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityFunctionListBinding>inflateInternal(inflater, R.layout.activity_function_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so no parent layout params are applied and the root stays
    // detached.
    return ViewDataBinding.<ActivityFunctionListBinding>inflateInternal(inflater, R.layout.activity_function_list, null, false, component);
  }

  public static ActivityFunctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_function_list; the inherited bind looks up
    // the binding for that layout ID and the result is cast here.
    return (ActivityFunctionListBinding)bind(component, view, R.layout.activity_function_list);
  }
}
