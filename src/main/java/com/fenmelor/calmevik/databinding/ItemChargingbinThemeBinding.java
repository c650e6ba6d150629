/*
 * Holds the preview image, change button and name text of the item_chargingbin_theme layout. It
 * builds them either by inflating that layout or by binding to a view that already shows it. Each
 * overload without a component fetches DataBindingUtil's default component and delegates to the
 * deprecated overload. That overload passes the layout id to ViewDataBinding, which creates the
 * concrete subclass that supplies the found views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemChargingbinThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreviewView;

  @NonNull
  public final AppCompatButton tvChangeChargingbin;

  @NonNull
  public final TextView tvThemeName;

  /**
   * The views arrive already found and are stored once. Click handling on tvChangeChargingbin is
   * left to whoever holds the binding.
   */
  protected ItemChargingbinThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreviewView, AppCompatButton tvChangeChargingbin, TextView tvThemeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreviewView = ivPreviewView;
    this.tvChangeChargingbin = tvChangeChargingbin;
    this.tvThemeName = tvThemeName;
  }

  @NonNull
  public static ItemChargingbinThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time and forwarded with the caller's parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingbinThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root before this returns. With false,
    // root only takes part in inflation.
    return ViewDataBinding.<ItemChargingbinThemeBinding>inflateInternal(inflater, R.layout.item_chargingbin_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingbinThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingbinThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemChargingbinThemeBinding>inflateInternal(inflater, R.layout.item_chargingbin_theme, null, false, component);
  }

  public static ItemChargingbinThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingbinThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding check that the view came from item_chargingbin_theme
    // before the cast to this type.
    return (ItemChargingbinThemeBinding)bind(component, view, R.layout.item_chargingbin_theme);
  }
}
