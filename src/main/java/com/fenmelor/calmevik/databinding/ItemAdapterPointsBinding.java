/*
 * Holds typed references to the two labels, the image and the container of the item_adapter_points
 * layout. Every static factory, whether it inflates the layout or wraps an existing root, ends in
 * a ViewDataBinding helper keyed to that layout's id. That helper creates the binding subclass,
 * which passes the found views to the protected constructor. Callers that omit a component receive
 * DataBindingUtil's default.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAdapterPointsBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHomeTv;

  @NonNull
  public final ImageView pointsHomeIv;

  @NonNull
  public final TextView pointsHomeTv;

  @NonNull
  public final LinearLayout pointsLl;

  /**
   * Takes the four views in alphabetical field order and stores each one once in a final field. A
   * subclass that passes them out of order would attach the wrong view to a field.
   */
  protected ItemAdapterPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeTv, ImageView pointsHomeIv, TextView pointsHomeTv, LinearLayout pointsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeTv = itemHomeTv;
    this.pointsHomeIv = pointsHomeIv;
    this.pointsHomeTv = pointsHomeTv;
    this.pointsLl = pointsLl;
  }

  /**
   * Pass the parent with attachToRoot false so the root takes its layout parameters from the
   * parent while the add stays with the caller.
   */
  @NonNull
  public static ItemAdapterPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_points, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterPointsBinding>inflateInternal(inflater, R.layout.item_adapter_points, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the root's layout attributes are not applied.
   */
  @NonNull
  public static ItemAdapterPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_points, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterPointsBinding>inflateInternal(inflater, R.layout.item_adapter_points, null, false, component);
  }

  /**
   * Expects the root of an item_adapter_points inflation, because the binding is looked up by that
   * layout id.
   */
  public static ItemAdapterPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterPointsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterPointsBinding)bind(component, view, R.layout.item_adapter_points);
  }
}
