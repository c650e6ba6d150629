/*
 * Holds the container and the label of the item_adapter_generate_model layout as final fields.
 * Static inflate and bind factories pass this layout's id to ViewDataBinding helpers, which build
 * the binding subclass for the layout and call the protected constructor with the views they
 * found. When no component is given, the one-argument and three-argument forms supply
 * DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemAdapterGenerateModelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout genreModelLl;

  @NonNull
  public final TextView itemGenerModelTv;

  /**
   * Each view is assigned once. The subclass must pass the container first and the label second,
   * because that is the order of the parameters.
   */
  protected ItemAdapterGenerateModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout genreModelLl, TextView itemGenerModelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreModelLl = genreModelLl;
    this.itemGenerModelTv = itemGenerModelTv;
  }

  /**
   * Pass the parent with attachToRoot false: the parent's layout parameters apply to the root, and
   * the caller keeps control of the add.
   */
  @NonNull
  public static ItemAdapterGenerateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_generate_model, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterGenerateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here is what decides the binding type. A mismatch between the id and
    // this class would fail when the result is cast.
    return ViewDataBinding.<ItemAdapterGenerateModelBinding>inflateInternal(inflater, R.layout.item_adapter_generate_model, root, attachToRoot, component);
  }

  /**
   * Without a parent, any layout_ attributes on the root are dropped.
   */
  @NonNull
  public static ItemAdapterGenerateModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_generate_model, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterGenerateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterGenerateModelBinding>inflateInternal(inflater, R.layout.item_adapter_generate_model, null, false, component);
  }

  /**
   * Accepts only the root of an item_adapter_generate_model inflation, because the lookup is keyed
   * to that layout.
   */
  public static ItemAdapterGenerateModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterGenerateModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterGenerateModelBinding)bind(component, view, R.layout.item_adapter_generate_model);
  }
}
