/*
 * Holds typed references to the five views of the item_ai_function layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or the base class bind with the layout id.
 * The concrete subclass resolves the views and hands them in through the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

@SuppressWarnings("unused")
public abstract class ItemAiFunctionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutFunction;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVipTip;

  /**
   * The views arrive already resolved from the inflated tree; the constructor only stores them, so
   * each final field keeps the same view for the life of the binding.
   */
  protected ItemAiFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout layoutFunction,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVipTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutFunction = layoutFunction;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVipTip = tvVipTip;
  }

  @NonNull
  public static ItemAiFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With root null and attachToRoot
    // false, the caller must place the view itself.
    return ViewDataBinding.<ItemAiFunctionBinding>inflateInternal(inflater, R.layout.item_ai_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ItemAiFunctionBinding>inflateInternal(inflater, R.layout.item_ai_function, null, false, component);
  }

  public static ItemAiFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding type by the layout id, so the cast holds only for a view
    // inflated from item_ai_function.
    return (ItemAiFunctionBinding)bind(component, view, R.layout.item_ai_function);
  }
}
