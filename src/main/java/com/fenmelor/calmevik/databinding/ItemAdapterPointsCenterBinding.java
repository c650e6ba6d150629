/*
 * Exposes the three text views of item_adapter_points_center as final fields and offers static
 * entry points to them. inflate builds a new tree from this layout, and bind wraps a tree that was
 * already inflated from it. The shorter overloads supply DataBindingUtil's default component and
 * delegate to the deprecated overloads that take an Object. Every path therefore ends in
 * inflateInternal or the library's bind with this layout id, and the subclass constructor fills
 * the fields.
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
 * Data binding for R.layout.item_adapter_points_center, with the views its users reach.
 */
public abstract class ItemAdapterPointsCenterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped for item_points_center.
   */
  @NonNull
  public final TextView itemPointsCenter;

  @NonNull
  public final TextView itemPointsMoney;

  /**
   * Typed as TextView despite its name; the subclass casts the mapped view to TextView to match.
   */
  @NonNull
  public final TextView pointsLl;

  /**
   * Only subclasses call this, passing views already cast from their mapped slots.
   */
  protected ItemAdapterPointsCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPointsCenter,
      TextView itemPointsMoney,
      TextView pointsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPointsCenter = itemPointsCenter;
    this.itemPointsMoney = itemPointsMoney;
    this.pointsLl = pointsLl;
  }

  @NonNull
  public static ItemAdapterPointsCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; when attachToRoot is true the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id, and the binding object returned is the library's choice for it.
    return ViewDataBinding.<ItemAdapterPointsCenterBinding>inflateInternal(inflater, R.layout.item_adapter_points_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterPointsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterPointsCenterBinding>inflateInternal(inflater, R.layout.item_adapter_points_center, null, false, component);
  }

  public static ItemAdapterPointsCenterBinding bind(@NonNull View view) {
    // Uses the default component, for a view tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdapterPointsCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves a binding for view under this layout id, and the cast assumes the tree
    // came from item_adapter_points_center.
    return (ItemAdapterPointsCenterBinding)bind(component, view, R.layout.item_adapter_points_center);
  }
}
