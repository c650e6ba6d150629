/*
 * Declares the data-binding holder for the dialog_buy_cloud_space layout: three child views plus
 * four bindable variables, namely an adapter, a layout manager, a click listener and a view model.
 * The setters are abstract, and the concrete binding implements them by storing each value in the
 * matching protected field and scheduling a rebind. The getters here read those fields back. Every
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the overload that takes one.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;

public abstract class DialogBuyCloudSpaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBuyCloudSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgree;

  /**
   * Written by the subclass's setAdapter and read when bindings run; getAdapter returns null until
   * it is set.
   */
  @Bindable
  protected BaseQuickAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected BaseDidoViewModel mVm;

  protected DialogBuyCloudSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBuyCloudSpace, RecyclerView recyclerView, TextView tvAgree) {
    // _localFieldCount is the number of observable fields the subclass watches. The three views
    // arrive already resolved by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyCloudSpace = btnBuyCloudSpace;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
  }

  public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);

  @Nullable
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable BaseDidoViewModel Vm);

  @Nullable
  public BaseDidoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogBuyCloudSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyCloudSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding that the data-binding
    // machinery maps to this layout id.
    return ViewDataBinding.<DialogBuyCloudSpaceBinding>inflateInternal(inflater, R.layout.dialog_buy_cloud_space, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyCloudSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyCloudSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBuyCloudSpaceBinding>inflateInternal(inflater, R.layout.dialog_buy_cloud_space, null, false, component);
  }

  public static DialogBuyCloudSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyCloudSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id; the cast relies on the view
    // having been inflated from dialog_buy_cloud_space.
    return (DialogBuyCloudSpaceBinding)bind(component, view, R.layout.dialog_buy_cloud_space);
  }
}
