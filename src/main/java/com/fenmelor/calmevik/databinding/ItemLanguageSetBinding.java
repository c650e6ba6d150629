/*
 * Data-binding holder for the item_language_set layout, exposing an ivSelect image view, a plain
 * myView view and two text views, tvLang1 and tvLang2. The inflate overloads hand this layout id
 * to ViewDataBinding.inflateInternal and the bind overloads to the base bind, with the default
 * component filled in wherever none is passed. The class is abstract and declares no bindable
 * variables, so a concrete subclass supplies the four views through the protected constructor.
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

public abstract class ItemLanguageSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View myView;

  @NonNull
  public final TextView tvLang1;

  @NonNull
  public final TextView tvLang2;

  /**
   * Stores the four views exactly as the subclass passes them, in the order ivSelect, myView,
   * tvLang1, tvLang2; myView is typed only as View, so no widget-specific calls are available on
   * it.
   */
  protected ItemLanguageSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, View myView, TextView tvLang1, TextView tvLang2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.myView = myView;
    this.tvLang1 = tvLang1;
    this.tvLang2 = tvLang2;
  }

  @NonNull
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to inflateInternal along with the item_language_set
    // id, so attachment follows the caller's flag.
    return ViewDataBinding.<ItemLanguageSetBinding>inflateInternal(inflater, R.layout.item_language_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return ViewDataBinding.<ItemLanguageSetBinding>inflateInternal(inflater, R.layout.item_language_set, null, false, component);
  }

  public static ItemLanguageSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLanguageSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_language_set; the cast assumes the binding found for
    // the view belongs to that layout.
    return (ItemLanguageSetBinding)bind(component, view, R.layout.item_language_set);
  }
}
