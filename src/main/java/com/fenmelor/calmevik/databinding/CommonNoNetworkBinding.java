/*
 * Declares the binding for common_no_network: a FrameLayout named frameEmpty and a bindable
 * BaseDidoViewModel variable, with the setter left abstract for a subclass. The inflate overloads
 * delegate down to inflateInternal with R.layout.common_no_network. bind casts the binding the
 * library returns for a view inflated from that layout.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.BaseDidoViewModel;

public abstract class CommonNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameEmpty;

  @Bindable
  protected BaseDidoViewModel mBaseDidoViewModel;

  protected CommonNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameEmpty) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameEmpty = frameEmpty;
  }

  public abstract void setBaseDidoViewModel(@Nullable BaseDidoViewModel baseDidoViewModel);

  @Nullable
  public BaseDidoViewModel getBaseDidoViewModel() {
    return mBaseDidoViewModel;
  }

  @NonNull
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonNoNetworkBinding>inflateInternal(inflater, R.layout.common_no_network, root, attachToRoot, component);
  }

  @NonNull
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a root with no parent; nothing is attached.
    return ViewDataBinding.<CommonNoNetworkBinding>inflateInternal(inflater, R.layout.common_no_network, null, false, component);
  }

  public static CommonNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing a view from another layout makes this cast fail.
    return (CommonNoNetworkBinding)bind(component, view, R.layout.common_no_network);
  }
}
