/*
 * Declares the settings screen's RecyclerView and exit text view, plus four variables, each kept
 * in a protected field: an adapter, a layout manager, a click listener and vm. The setters are
 * abstract, so a subclass stores each value and decides when it reaches the views. The getters
 * only read the fields back. All inflate and bind overloads route to ViewDataBinding with
 * activity_setting, and the overloads without a component use the default binding component.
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
 * Settings list fed from vm.commonList, with back and sign-out sent to onClick.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView txtExitAccount;

  /**
   * Uses the raw BaseQuickAdapter type, so any item type is accepted and no generic type check
   * applies.
   */
  protected com.chad.library.adapter.base.BaseQuickAdapter mAdapter;

  /**
   * Held separately from the adapter, so either one can be set without the other.
   */
  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

  protected android.view.View.OnClickListener mOnClick;

  protected com.calmevik.galaxy.ui.mine.view_model.SettingViewModel mVm;

  /**
   * Both view arguments must belong to the same inflated activity_setting layout.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView txtExitAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtExitAccount = txtExitAccount;
  }

  /**
   * Accepts null, in which case getAdapter returns null until a new adapter is set.
   */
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

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable com.calmevik.galaxy.ui.mine.view_model.SettingViewModel vm);

  @Nullable
  public com.calmevik.galaxy.ui.mine.view_model.SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the inflated view even if attachToRoot
    // is false.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for activity_setting, so the view must come from
    // that layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
