/*
 * Holds the RecyclerView and title text of the item_chargingbin_category_theme layout, built
 * either by inflating that layout or by binding to a view that already shows it. Each overload
 * without a component fetches DataBindingUtil's default and passes it on to the deprecated
 * overload. That overload hands the layout id to ViewDataBinding, which creates the concrete
 * binding that calls the protected constructor with the found views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

public abstract class ItemChargingbinCategoryThemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyTheme;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two views are stored once and never reassigned. Setting up the list's adapter and layout
   * manager is left to whoever holds the binding.
   */
  protected ItemChargingbinCategoryThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyTheme, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyTheme = recyTheme;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChargingbinCategoryThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingbinCategoryThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach choice are forwarded unchanged. With attachToRoot true, the
    // returned root is already a child of root.
    return ViewDataBinding.<ItemChargingbinCategoryThemeBinding>inflateInternal(inflater, R.layout.item_chargingbin_category_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingbinCategoryThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingbinCategoryThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemChargingbinCategoryThemeBinding>inflateInternal(inflater, R.layout.item_chargingbin_category_theme, null, false, component);
  }

  public static ItemChargingbinCategoryThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingbinCategoryThemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding confirm that the view came from
    // item_chargingbin_category_theme before the result is cast to this type.
    return (ItemChargingbinCategoryThemeBinding)bind(component, view, R.layout.item_chargingbin_category_theme);
  }
}
