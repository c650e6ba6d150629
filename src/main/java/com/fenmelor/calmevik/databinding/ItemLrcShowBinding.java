/*
 * Data-binding holder for the item_lrc_show layout, exposing its single tvLrc text view. All
 * inflate overloads go to ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads go to the base bind with it, using DataBindingUtil.getDefaultComponent() whenever no
 * component is passed. A concrete subclass hands the text view to the protected constructor.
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

public abstract class ItemLrcShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLrc;

  /**
   * Stores the one text view from the subclass; no lookup or validation happens here.
   */
  protected ItemLrcShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLrc = tvLrc;
  }

  @NonNull
  public static ItemLrcShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLrcShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot unchanged with the item_lrc_show id, so attachment follows the
    // caller's flag.
    return ViewDataBinding.<ItemLrcShowBinding>inflateInternal(inflater, R.layout.item_lrc_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLrcShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLrcShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout params are not resolved against a container and the view
    // stays detached.
    return ViewDataBinding.<ItemLrcShowBinding>inflateInternal(inflater, R.layout.item_lrc_show, null, false, component);
  }

  public static ItemLrcShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLrcShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_lrc_show.
    return (ItemLrcShowBinding)bind(component, view, R.layout.item_lrc_show);
  }
}
