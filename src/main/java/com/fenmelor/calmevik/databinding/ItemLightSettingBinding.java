/*
 * Data-binding holder for the item_light_setting layout, whose only exposed view is the ivPic
 * image view. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id
 * and each bind overload in the base bind with it, the component defaulting to
 * DataBindingUtil.getDefaultComponent() when absent. The abstract class declares no variables; a
 * concrete subclass passes the image view to the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemLightSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * Stores the single image view supplied by the subclass and forwards the rest to
   * ViewDataBinding.
   */
  protected ItemLightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  @NonNull
  public static ItemLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_light_setting under root and attaches only when attachToRoot is true, both
    // passed through unchanged.
    return ViewDataBinding.<ItemLightSettingBinding>inflateInternal(inflater, R.layout.item_light_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the returned binding's root is not in any hierarchy
    // yet.
    return ViewDataBinding.<ItemLightSettingBinding>inflateInternal(inflater, R.layout.item_light_setting, null, false, component);
  }

  public static ItemLightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by the item_light_setting id; the cast expects a view from that
    // layout.
    return (ItemLightSettingBinding)bind(component, view, R.layout.item_light_setting);
  }
}
