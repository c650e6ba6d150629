/*
 * Exposes the seven views of the item_ai_subscription_menu layout, one LinearLayout and six
 * TextViews, as final fields for Android data binding. The constructor only stores them. The
 * static inflate and bind overloads resolve a binding component, defaulting to
 * DataBindingUtil.getDefaultComponent(), and let ViewDataBinding inflate or bind by the layout id.
 * ItemAiSubscriptionMenuBindingImpl extends this class and supplies the views from the mapped
 * tree.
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

public abstract class ItemAiSubscriptionMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvCoinType;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUseTime;

  /**
   * The parameter order here fixes which bindings slot a subclass must pass for each field.
   */
  protected ItemAiSubscriptionMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItem, TextView tvActionTime, TextView tvCoinType,
      TextView tvDiscount, TextView tvOldPrice, TextView tvPrice, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvActionTime = tvActionTime;
    this.tvCoinType = tvCoinType;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvUseTime = tvUseTime;
  }

  @NonNull
  public static ItemAiSubscriptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiSubscriptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<ItemAiSubscriptionMenuBinding>inflateInternal(inflater, R.layout.item_ai_subscription_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiSubscriptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiSubscriptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the view is built detached.
    return ViewDataBinding.<ItemAiSubscriptionMenuBinding>inflateInternal(inflater, R.layout.item_ai_subscription_menu, null, false, component);
  }

  public static ItemAiSubscriptionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiSubscriptionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, and the cast assumes the runtime
    // maps the id to this type.
    return (ItemAiSubscriptionMenuBinding)bind(component, view, R.layout.item_ai_subscription_menu);
  }
}
