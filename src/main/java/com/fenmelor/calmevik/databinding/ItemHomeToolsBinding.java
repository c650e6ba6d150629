/*
 * Exposes the item_home_tools layout's two image views and four text views as final fields, with
 * factories that inflate that layout or wrap an already inflated one. The class declares no data
 * variable, so the binding's owner fills the name, description, user count and other views
 * directly. All inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.item_home_tools. bind casts whatever ViewDataBinding.bind returns for that layout.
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

public abstract class ItemHomeToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivToolLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Arguments are stored exactly as passed, so a subclass must supply the six views in this order,
   * which is alphabetical by field name.
   */
  protected ItemHomeToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLevel, ImageView ivToolLogo, TextView tvDescription, TextView tvJoin,
      TextView tvName, TextView tvUserCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.ivToolLogo = ivToolLogo;
    this.tvDescription = tvDescription;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvUserCount = tvUserCount;
  }

  @NonNull
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and so is the usual entry point; the four-argument form it
    // delegates to is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeToolsBinding>inflateInternal(inflater, R.layout.item_home_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached; the caller must attach it and give it layout
    // params elsewhere.
    return ViewDataBinding.<ItemHomeToolsBinding>inflateInternal(inflater, R.layout.item_home_tools, null, false, component);
  }

  public static ItemHomeToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_home_tools layout.
    return (ItemHomeToolsBinding)bind(component, view, R.layout.item_home_tools);
  }
}
