/*
 * Exposes the six text views of item_adapter_points_details as final fields. A subclass supplies
 * these views after mapping the inflated tree. The static inflate overloads create a new tree from
 * this layout, and the bind overloads wrap an existing one. The forms without a component fill in
 * DataBindingUtil's default and forward to the deprecated Object-taking forms. Those forms call
 * inflateInternal or the library's bind with the layout id.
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
 * Data binding for R.layout.item_adapter_points_details, with the views its users reach.
 */
public abstract class ItemAdapterPointsDetailsBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and keeps the view passed for that id.
   */
  @NonNull
  public final TextView pointsDetailsTv;

  @NonNull
  public final TextView pointsDetailsTime;

  @NonNull
  public final TextView pointsDetailsMoney;

  @NonNull
  public final TextView pointsDetailsNum;

  /**
   * Separate from pointsDetailsNum; it receives the view mapped from p_details_num.
   */
  @NonNull
  public final TextView pDetailsNum;

  /**
   * Declared as TextView, so the layout must use a text view under points_details_ll or the
   * subclass cast fails.
   */
  @NonNull
  public final TextView pointsDetailsLl;

  /**
   * Parameter order matches the slot order 1 to 6 that the subclass casts from.
   */
  protected ItemAdapterPointsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointsDetailsTv,
      TextView pointsDetailsTime,
      TextView pointsDetailsMoney,
      TextView pointsDetailsNum,
      TextView pDetailsNum,
      TextView pointsDetailsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsDetailsTv = pointsDetailsTv;
    this.pointsDetailsTime = pointsDetailsTime;
    this.pointsDetailsMoney = pointsDetailsMoney;
    this.pointsDetailsNum = pointsDetailsNum;
    this.pDetailsNum = pDetailsNum;
    this.pointsDetailsLl = pointsDetailsLl;
  }

  @NonNull
  public static ItemAdapterPointsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true also adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding object the library builds for it.
    return ViewDataBinding.<ItemAdapterPointsDetailsBinding>inflateInternal(inflater, R.layout.item_adapter_points_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is what gives the single-argument form its detached result.
    return ViewDataBinding.<ItemAdapterPointsDetailsBinding>inflateInternal(inflater, R.layout.item_adapter_points_details, null, false, component);
  }

  public static ItemAdapterPointsDetailsBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdapterPointsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_adapter_points_details.
    return (ItemAdapterPointsDetailsBinding)bind(component, view, R.layout.item_adapter_points_details);
  }
}
