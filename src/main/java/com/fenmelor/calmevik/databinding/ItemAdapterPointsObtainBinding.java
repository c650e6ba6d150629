/*
 * Gives code typed access to the four text views of the item_adapter_points_obtain layout and
 * creates bindings for it. The inflate overloads turn the layout resource into a new view tree
 * plus its binding, while the bind overloads attach a binding to a tree that already exists. The
 * overloads without a component fill in DataBindingUtil's default component and hand off to the
 * deprecated Object-typed forms, which do the work. On either path the subclass constructor
 * supplies the four views, and they stay fixed in final fields.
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
 * Data binding for R.layout.item_adapter_points_obtain, with the views its users reach.
 */
public abstract class ItemAdapterPointsObtainBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it keeps pointing at the same view of this tree for
   * the binding's whole life; the same holds for the three fields below.
   */
  @NonNull
  public final TextView pointsObtainLl;

  @NonNull
  public final TextView obtainTv;

  @NonNull
  public final TextView pointsObtainTime;

  @NonNull
  public final TextView pointsObtainMoney;

  /**
   * Only the generated subclass calls this, passing the views in exactly this parameter order; if
   * that order changed, each field would silently hold a different view.
   */
  protected ItemAdapterPointsObtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointsObtainLl,
      TextView obtainTv,
      TextView pointsObtainTime,
      TextView pointsObtainMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsObtainLl = pointsObtainLl;
    this.obtainTv = obtainTv;
    this.pointsObtainTime = pointsObtainTime;
    this.pointsObtainMoney = pointsObtainMoney;
  }

  @NonNull
  public static ItemAdapterPointsObtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the global default component, so a component installed through
    // DataBindingUtil.setDefaultComponent also applies to bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsObtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root; with
    // attachToRoot true the new tree is also added to root.
    return ViewDataBinding.<ItemAdapterPointsObtainBinding>inflateInternal(inflater, R.layout.item_adapter_points_obtain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterPointsObtainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied and the caller must attach
    // the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsObtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterPointsObtainBinding>inflateInternal(inflater, R.layout.item_adapter_points_obtain, null, false, component);
  }

  public static ItemAdapterPointsObtainBinding bind(@NonNull View view) {
    // Use when the view tree already exists; the default component is supplied the same way as in
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdapterPointsObtainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast only succeeds if view is the root of
    // item_adapter_points_obtain.
    return (ItemAdapterPointsObtainBinding)bind(component, view, R.layout.item_adapter_points_obtain);
  }
}
