/*
 * Gives typed access to the item_white_noise layout: a name text view plus one bindable
 * SleepPlayMusicBean variable called data. The variable is held in mData and read back by getData.
 * setData is abstract, so the subclass decides how a new value is stored and how the views get
 * refreshed. The static inflate and bind overloads create or wrap a tree from
 * R.layout.item_white_noise through ViewDataBinding, and the component-less overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;

public abstract class ItemWhiteNoiseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Backing field for data. It is null until a bean is set, and getData returns exactly the
   * reference stored here.
   */
  @Bindable
  protected SleepPlayMusicBean mData;

  protected ItemWhiteNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * A null argument is allowed and is the way to clear the bound bean.
   */
  public abstract void setData(@Nullable SleepPlayMusicBean Data);

  @Nullable
  public SleepPlayMusicBean getData() {
    return mData;
  }

  @NonNull
  public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWhiteNoiseBinding>inflateInternal(inflater, R.layout.item_white_noise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWhiteNoiseBinding>inflateInternal(inflater, R.layout.item_white_noise, null, false, component);
  }

  public static ItemWhiteNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhiteNoiseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWhiteNoiseBinding)bind(component, view, R.layout.item_white_noise);
  }
}
