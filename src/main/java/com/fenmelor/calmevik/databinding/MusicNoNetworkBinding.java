/*
 * Declares the data-binding contract for the music_no_network layout: one FrameLayout view,
 * frameEmpty, and one bindable variable holding a BaseDidoViewModel. The subclass decides how
 * setting that variable updates the view; this class only stores the field and offers static entry
 * points. Every inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.music_no_network. They use DataBindingUtil's default component unless one is passed.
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

public abstract class MusicNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameEmpty;

  /**
   * Written by the subclass setter and read back by getBaseDidoViewModel; null until first set.
   */
  @Bindable
  protected BaseDidoViewModel mBaseDidoViewModel;

  protected MusicNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameEmpty = frameEmpty;
  }

  public abstract void setBaseDidoViewModel(@Nullable BaseDidoViewModel baseDidoViewModel);

  @Nullable
  public BaseDidoViewModel getBaseDidoViewModel() {
    return mBaseDidoViewModel;
  }

  @NonNull
  public static MusicNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MusicNoNetworkBinding>inflateInternal(inflater, R.layout.music_no_network, null, false, component);
  }

  @NonNull
  public static MusicNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MusicNoNetworkBinding>inflateInternal(inflater, R.layout.music_no_network, root, attachToRoot, component);
  }

  @NonNull
  public static MusicNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the music_no_network layout, since the result is cast to this type.
    return (MusicNoNetworkBinding)bind(component, view, R.layout.music_no_network);
  }
}
