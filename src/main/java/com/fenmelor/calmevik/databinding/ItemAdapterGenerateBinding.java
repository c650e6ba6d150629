/*
 * Exposes the container and the label of the item_adapter_generate layout. Every static factory,
 * whether it inflates or wraps a root, ends in a ViewDataBinding helper keyed to that layout id.
 * That helper creates the concrete binding, which passes the found views into the protected
 * constructor. Overloads without a component forward DataBindingUtil's default.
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

public abstract class ItemAdapterGenerateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout genreLl;

  @NonNull
  public final TextView itemGenerTv;

  /**
   * Stores the two views it is given. Since both fields are final, each binding keeps referring to
   * the views it was built with.
   */
  protected ItemAdapterGenerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout genreLl, TextView itemGenerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreLl = genreLl;
    this.itemGenerTv = itemGenerTv;
  }

  /**
   * Supply the parent so layout parameters resolve correctly, and keep attachToRoot false when the
   * caller adds the view later.
   */
  @NonNull
  public static ItemAdapterGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_generate, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterGenerateBinding>inflateInternal(inflater, R.layout.item_adapter_generate, root, attachToRoot, component);
  }

  /**
   * The root is inflated with a null parent, so its layout_ attributes are not applied.
   */
  @NonNull
  public static ItemAdapterGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_generate, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterGenerateBinding>inflateInternal(inflater, R.layout.item_adapter_generate, null, false, component);
  }

  /**
   * The argument must be the root view of an item_adapter_generate inflation, because binding is
   * resolved by that layout id.
   */
  public static ItemAdapterGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterGenerateBinding)bind(component, view, R.layout.item_adapter_generate);
  }
}
