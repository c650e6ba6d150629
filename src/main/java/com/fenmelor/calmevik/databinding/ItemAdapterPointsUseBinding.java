/*
 * Gives code typed access to the five text views of the item_adapter_points_use layout and creates
 * bindings for it. inflate builds a new view tree from the layout resource, while bind wraps a
 * tree that was inflated earlier. Each public overload without a component supplies
 * DataBindingUtil's default component and delegates to a deprecated Object-typed form that does
 * the work. The concrete subclass fills the five final fields through the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.item_adapter_points_use, with the views its users reach.
 */
public abstract class ItemAdapterPointsUseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it and the four fields after it stay tied to
   * the same views of this tree.
   */
  @NonNull
  public final TextView pointsUseLl;

  @NonNull
  public final TextView useTv;

  @NonNull
  public final TextView useTv2;

  @NonNull
  public final TextView pointsUseTime;

  @NonNull
  public final TextView pointsUseMoney;

  /**
   * The subclass passes views in this parameter order, so useTv and useTv2, both TextViews, would
   * swap silently if the order changed.
   */
  protected ItemAdapterPointsUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointsUseLl,
      TextView useTv,
      TextView useTv2,
      TextView pointsUseTime,
      TextView pointsUseMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsUseLl = pointsUseLl;
    this.useTv = useTv;
    this.useTv2 = useTv2;
    this.pointsUseTime = pointsUseTime;
    this.pointsUseMoney = pointsUseMoney;
  }

  @NonNull
  public static ItemAdapterPointsUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so any component set globally also
    // reaches bindings created here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_adapter_points_use and returns the binding for its root; root
    // supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemAdapterPointsUseBinding>inflateInternal(inflater, R.layout.item_adapter_points_use, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterPointsUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add the root view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The fixed null parent and false attach flag mean the new tree is never attached here.
    return ViewDataBinding.<ItemAdapterPointsUseBinding>inflateInternal(inflater, R.layout.item_adapter_points_use, null, false, component);
  }

  public static ItemAdapterPointsUseBinding bind(@NonNull View view) {
    // For a tree that already exists; the component comes from the same default used by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdapterPointsUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_adapter_points_use, since the lookup is
    // keyed by that layout id.
    return (ItemAdapterPointsUseBinding)bind(component, view, R.layout.item_adapter_points_use);
  }
}
