/*
 * Data-binding base class for the item_ai_brain_search_result layout, holding two TextView
 * references. The inflate and bind factories delegate to ViewDataBinding with this layout id, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). The data-binding
 * library creates the concrete instance; nothing here calls a constructor directly.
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

public abstract class ItemAiBrainSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvResultMeta;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Stores the two views found by the concrete binding; the first three arguments go straight to
   * the base class.
   */
  protected ItemAiBrainSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvResultMeta, TextView tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResultMeta = tvResultMeta;
    this.tvResultTitle = tvResultTitle;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ItemAiBrainSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiBrainSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiBrainSearchResultBinding>inflateInternal(inflater, R.layout.item_ai_brain_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiBrainSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and no attachment, whatever component is passed.
   */
  @NonNull
  @Deprecated
  public static ItemAiBrainSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiBrainSearchResultBinding>inflateInternal(inflater, R.layout.item_ai_brain_search_result, null, false, component);
  }

  public static ItemAiBrainSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiBrainSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned by the base bind to this type.
    return (ItemAiBrainSearchResultBinding)bind(component, view, R.layout.item_ai_brain_search_result);
  }
}
