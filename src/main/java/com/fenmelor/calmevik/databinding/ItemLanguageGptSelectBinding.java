/*
 * Data-binding holder for the item_language_gpt_select layout, exposing its ivPic image view and
 * tvLang text view. Every inflate overload funnels into ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads go through the base bind with the same id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). Because the class is
 * abstract, any instance returned is a concrete subclass that fills the two fields through the
 * protected constructor.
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

public abstract class ItemLanguageGptSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvLang;

  /**
   * Does no lookup itself; it stores the views handed over by the subclass and forwards the
   * component, root and field count to ViewDataBinding.
   */
  protected ItemLanguageGptSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, TextView tvLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvLang = tvLang;
  }

  @NonNull
  public static ItemLanguageGptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLanguageGptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_language_gpt_select and passes root and attachToRoot through unchanged, so the
    // caller's choice of parent decides which layout params the root view receives.
    return ViewDataBinding.<ItemLanguageGptSelectBinding>inflateInternal(inflater, R.layout.item_language_gpt_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageGptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLanguageGptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout params from XML are not resolved against a
    // container and the caller must add getRoot() somewhere itself.
    return ViewDataBinding.<ItemLanguageGptSelectBinding>inflateInternal(inflater, R.layout.item_language_gpt_select, null, false, component);
  }

  public static ItemLanguageGptSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLanguageGptSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id and casts the result; the view must come from
    // item_language_gpt_select for the cast to hold.
    return (ItemLanguageGptSelectBinding)bind(component, view, R.layout.item_language_gpt_select);
  }
}
