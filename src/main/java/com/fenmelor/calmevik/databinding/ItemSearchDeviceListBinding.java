/*
 * Gives typed access to the device picture and device name views of the item_search_device_list
 * layout through Android data binding. Every inflate and bind overload ends in a ViewDataBinding
 * call that names this layout id. The library then builds the concrete binding, whose constructor
 * fills the two fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both routes behave the same when no custom component
 * is in use.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemSearchDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Called by the library after it has looked up the views, so both fields are set exactly once
   * and stay final.
   */
  protected ItemSearchDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevicePic, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevicePic = ivDevicePic;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params to the inflated item, and attachToRoot decides whether the item is
    // also added under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_device_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDeviceListBinding>inflateInternal(inflater, R.layout.item_search_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the item gets its layout params only when
    // a container later adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_device_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDeviceListBinding>inflateInternal(inflater, R.layout.item_search_device_list, null, false, component);
  }

  public static ItemSearchDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSearchDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the binding the library builds for item_search_device_list.
    return (ItemSearchDeviceListBinding)bind(component, view, R.layout.item_search_device_list);
  }
}
