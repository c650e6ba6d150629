/*
 * Exposes the three text views of item_adapter_points_expired as final fields for a subclass to
 * supply. Static inflate creates a new tree from this layout, and bind wraps an existing one. Each
 * short overload passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart calls inflateInternal or the library's bind with this layout id.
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
 * Data binding for R.layout.item_adapter_points_expired, with the views its users reach.
 */
public abstract class ItemAdapterPointsExpiredBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so the view under points_expired_ll must be one for the subclass cast to
   * succeed.
   */
  @NonNull
  public final TextView pointsExpiredLl;

  /**
   * Assigned once in the constructor and never replaced afterwards.
   */
  @NonNull
  public final TextView expiredTv;

  @NonNull
  public final TextView pointsExpiredTime;

  /**
   * Parameters arrive in slot order 1 to 3, as the subclass casts them.
   */
  protected ItemAdapterPointsExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointsExpiredLl,
      TextView expiredTv,
      TextView pointsExpiredTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsExpiredLl = pointsExpiredLl;
    this.expiredTv = expiredTv;
    this.pointsExpiredTime = pointsExpiredTime;
  }

  @NonNull
  public static ItemAdapterPointsExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding the library builds for it.
    return ViewDataBinding.<ItemAdapterPointsExpiredBinding>inflateInternal(inflater, R.layout.item_adapter_points_expired, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterPointsExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterPointsExpiredBinding>inflateInternal(inflater, R.layout.item_adapter_points_expired, null, false, component);
  }

  public static ItemAdapterPointsExpiredBinding bind(@NonNull View view) {
    // Forwards with the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdapterPointsExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_adapter_points_expired.
    return (ItemAdapterPointsExpiredBinding)bind(component, view, R.layout.item_adapter_points_expired);
  }
}
