/*
 * Declares typed view fields for the item_connected layout on top of the data binding library's
 * ViewDataBinding: a device picture, a select image, five rssiView views, and device name and MAC
 * text. The static methods build nothing themselves. Overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which call
 * inflateInternal or the library bind with the item_connected layout ID and cast the result.
 * Because this class is abstract, the object returned is always a concrete subclass; the
 * constructor only stores the views it is handed.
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

public abstract class ItemConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View rssiView1;

  @NonNull
  public final View rssiView2;

  @NonNull
  public final View rssiView3;

  @NonNull
  public final View rssiView4;

  @NonNull
  public final View rssiView5;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Subclasses must pass the views in exactly this parameter order; the five rssiView parameters
   * share type View, so a swap would compile and bind the wrong views.
   */
  protected ItemConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevicePic, ImageView ivSelect, View rssiView1, View rssiView2, View rssiView3,
      View rssiView4, View rssiView5, TextView tvDeviceMac, TextView tvDeviceName) {
    // _localFieldCount goes to ViewDataBinding, which tracks that many observable fields for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevicePic = ivDevicePic;
    this.ivSelect = ivSelect;
    this.rssiView1 = rssiView1;
    this.rssiView2 = rssiView2;
    this.rssiView3 = rssiView3;
    this.rssiView4 = rssiView4;
    this.rssiView5 = rssiView5;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers never handle the Object-typed component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the library which binding to create, and the type argument fixes the
    // return type.
    return ViewDataBinding.<ItemConnectedBinding>inflateInternal(inflater, R.layout.item_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with the default component, inflating
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * if bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false: the result is
    // detached.
    return ViewDataBinding.<ItemConnectedBinding>inflateInternal(inflater, R.layout.item_connected, null, false, component);
  }

  @NonNull
  public static ItemConnectedBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   */
  @Deprecated
  @NonNull
  public static ItemConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class for the given view; the cast to this type assumes
    // the view was inflated from item_connected.
    return (ItemConnectedBinding)bind(component, view, R.layout.item_connected);
  }
}
