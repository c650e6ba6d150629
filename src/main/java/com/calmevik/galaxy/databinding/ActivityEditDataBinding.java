/*
 * Declares the bindable variables and the RecyclerView of the activity_edit_data layout, plus
 * static factories that inflate or bind it. Setters are abstract, so the subclass can store the
 * value and schedule view updates; getters just return the stored fields. Overloads without a
 * component pass DataBindingUtil's default component. The other overloads cast what
 * inflateInternal or bind return to this type.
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

import com.calmevik.galaxy.R;

public abstract class ActivityEditDataBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
  @Nullable
  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mAdapter;
  /**
   * The view model is typed as the common base class; the subclass reads only its commonList.
   */
  @Nullable
  @Bindable
  protected com.calmevik.common.base.BaseDidoViewModel mVm;
  @Nullable
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is how many observables the subclass tracks by local id; the RecyclerView
   * comes from the subclass's mapped views.
   */
  protected ActivityEditDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable com.calmevik.common.base.BaseDidoViewModel Vm);

  @Nullable
  public com.calmevik.common.base.BaseDidoViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditDataBinding)inflateInternal(inflater, R.layout.activity_edit_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the layout root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditDataBinding)inflateInternal(inflater, R.layout.activity_edit_data, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_edit_data rather than inflating a new one.
   */
  public static ActivityEditDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditDataBinding)bind(component, view, R.layout.activity_edit_data);
  }
}
