/*
 * Declares the data-binding type for the item_product_show layout, exposing an ImageView and a
 * TextView. Being abstract, it is never built here: every inflate and bind overload asks
 * ViewDataBinding for the binding of R.layout.item_product_show and returns it as this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(); those that
 * take one are marked deprecated.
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

public abstract class ItemProductShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final TextView tvDeviceName;

  protected ItemProductShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevicePic, TextView tvDeviceName) {
    // _localFieldCount tells the base class how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevicePic = ivDevicePic;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemProductShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; root and attachToRoot act as
    // they do in LayoutInflater.
    return ViewDataBinding.<ItemProductShowBinding>inflateInternal(inflater, R.layout.item_product_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout root gets no layout params built
    // from a parent.
    return ViewDataBinding.<ItemProductShowBinding>inflateInternal(inflater, R.layout.item_product_show, null, false, component);
  }

  public static ItemProductShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view and casts it; the view should be the root
    // of an item_product_show layout, since that layout id selects the binding.
    return (ItemProductShowBinding)bind(component, view, R.layout.item_product_show);
  }
}
