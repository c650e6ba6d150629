/*
 * Data-binding holder for the item_login_country_code layout, exposing txtCode and txtName text
 * views and one bindable variable, a country-code entry of type UnCodeResult.DataDTO. Callers
 * assign the entry through setData, which the subclass implements, and read it back with getData.
 * The inflate and bind overloads all pass this layout id to ViewDataBinding, using the default
 * component when none is given.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.UnCodeResult;

public abstract class ItemLoginCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtCode;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Set only by the subclass's setData; stays null until the first call, and null is also a legal
   * value.
   */
  @Bindable
  protected UnCodeResult.DataDTO mData;

  /**
   * Zero or more observable fields are handled by the subclass; this constructor only stores the
   * two text views it was given.
   */
  protected ItemLoginCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtCode, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCode = txtCode;
    this.txtName = txtName;
  }

  /**
   * Implementations store the entry, mark the binding dirty and schedule a rebind, so the views
   * update on the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable UnCodeResult.DataDTO data);

  /**
   * Returns whatever setData last stored, or null if it was never called.
   */
  @Nullable
  public UnCodeResult.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static ItemLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged with the item_login_country_code id.
    return ViewDataBinding.<ItemLoginCountryCodeBinding>inflateInternal(inflater, R.layout.item_login_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemLoginCountryCodeBinding>inflateInternal(inflater, R.layout.item_login_country_code, null, false, component);
  }

  public static ItemLoginCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLoginCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_login_country_code.
    return (ItemLoginCountryCodeBinding)bind(component, view, R.layout.item_login_country_code);
  }
}
